package com.eltevio.xiaonei.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.File;

/**
 * 选中一张图片：以 RESULT_OK 返回 file（图片文件）
 */
class ImageClickListener implements View.OnClickListener {
    final FileImageSingleActivity.ImageAdapter adapter;
    final int position;

    ImageClickListener(FileImageSingleActivity.ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Activity activity = (Activity) v.getContext();
        Intent intent = new Intent();
        intent.putExtra("file", new File(adapter.items.get(position).getPath()));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
