package com.selnotia.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * 包装一张图片的Drawable，用于文字里的图片
 */
public class BitmapWrapDrawable extends BitmapDrawable {
    public BitmapWrapDrawable(Bitmap bitmap) {
        super(bitmap);
    }
}
