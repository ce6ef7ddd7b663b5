/*
 * Glide request callback for String-model images: once an image finishes loading, it gives the
 * target ImageView a white background, and on failure it does nothing. Both callbacks return
 * false, so Glide still hands the drawable or the error to the target itself.
 */
package com.eltevio.xiaonei.anim;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import selnotia.hjlly.R;

class ImageLoadListener implements RequestListener<String, GlideDrawable> {
    final PostContentView owner;
    final ImageView imageView;

    ImageLoadListener(PostContentView owner, ImageView imageView) {
        this.owner = owner;
        this.imageView = imageView;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        // The white backing shows only behind images that actually loaded.
        imageView.setBackgroundResource(R.color.white);
        return false;
    }
}
