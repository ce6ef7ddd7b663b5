package com.selnotia.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * 图片缓存：按键保存软引用的图片，size为图片边长
 */
public class ImageUtil {
    static final HashMap<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();

    final Context context;
    public int size;
    public Bitmap loadingBitmap;
    public int loadingResId;

    public ImageUtil(Context context, int width, int height) {
        this.context = context;
        size = width;
    }

    public Context getContext() {
        return context;
    }

    public Bitmap getResBitmap(int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public SoftReference<Bitmap> cacheBitmap(String key, Bitmap bitmap) {
        SoftReference<Bitmap> ref = new SoftReference<Bitmap>(bitmap);
        synchronized (cache) {
            cache.put(key, ref);
        }
        return ref;
    }

    public Bitmap getCachedBitmap(String key) {
        synchronized (cache) {
            SoftReference<Bitmap> ref = cache.get(key);
            return ref == null ? null : ref.get();
        }
    }
}
