package com.eltevio.xiaonei.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.activity.EditChannelActivity;

/**
 * 打开编辑频道，结果（请求码 1）由频道主页交给帖子列表
 */
class EditChannelClickListener implements View.OnClickListener {
    final SectionMainHeadLayout head;

    EditChannelClickListener(SectionMainHeadLayout head) {
        this.head = head;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), EditChannelActivity.class);
        intent.putExtra(EditChannelActivity.class.getName(), head.channel);
        ((Activity) v.getContext()).startActivityForResult(intent, 1);
    }
}
