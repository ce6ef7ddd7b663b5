/*
 * Glide bitmap target bound to one chat row. When the bitmap arrives, it sizes the row's image
 * view from the bitmap's pixel size times the adapter's imageScale, then shows the bitmap. Very
 * tall or very wide images get their short side tripled.
 */
package com.eltevio.dgc.activity.message.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

class ImageTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final MessageAdapter adapter;
    final MessageAdapter.MessageViewHolder holder;
    ImageTarget(MessageAdapter adapter, int width, int height, MessageAdapter.MessageViewHolder holder) {
        super(width, height);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation animation) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        ByteArrayInputStream input = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(input);

        ViewGroup.LayoutParams parames = holder.image.getLayoutParams();
        // This uses an integer ratio, so only a height at least four times the width takes this
        // branch. 100x400 gives 4 > 3, so width = 300*scale and height = 400*scale. 100x350 gives
        // 3 and falls through to plain scaling.
        if (bitmap.getHeight() / bitmap.getWidth() > 3) {
            parames.width = Math.round(bitmap.getWidth() * 3 * adapter.imageScale);
            parames.height = Math.round(bitmap.getHeight() * adapter.imageScale);
        } else if (bitmap.getWidth() / bitmap.getHeight() > 3) {
            parames.width = Math.round(bitmap.getWidth() * adapter.imageScale);
            parames.height = Math.round(bitmap.getHeight() * 3 * adapter.imageScale);
        } else {
            parames.width = Math.round(bitmap.getWidth() * adapter.imageScale);
            parames.height = Math.round(bitmap.getHeight() * adapter.imageScale);
        }
        holder.image.setLayoutParams(parames);
        holder.image.setImageBitmap(bitmap);
    }
}
