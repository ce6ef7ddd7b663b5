package com.eltevio.xiaonei.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.activity.SectionMainActivity;
import com.eltevio.dgc.entity.api.SectionMainApi;

import selnotia.hjlly.R;

/**
 * 频道主页帖子列表的头部：频道头像、名称、简介、成员与帖子数；频道管理员可编辑频道
 */
public class SectionMainHeadLayout extends LinearLayout {
    private final ImageView logoView;
    private final TextView nameView;
    private final TextView descView;
    private final TextView countView;
    Channel channel;

    public SectionMainHeadLayout(Context context) {
        super(context);
        inflate(context, R.layout.xn_section_main_head, this);
        logoView = (ImageView) findViewById(R.id.section_head_logo);
        nameView = (TextView) findViewById(R.id.section_head_name);
        descView = (TextView) findViewById(R.id.section_head_desc);
        countView = (TextView) findViewById(R.id.section_head_count);
        View editView = findViewById(R.id.section_head_edit);
        if (context instanceof SectionMainActivity && ((SectionMainActivity) context).canManagePosts()) {
            editView.setVisibility(VISIBLE);
            editView.setOnClickListener(new EditChannelClickListener(this));
        }
    }

    public void bindChannel(Channel channel) {
        this.channel = channel;
        nameView.setText(channel.getTitle());
        descView.setText(channel.getDesc());
        if (TextUtils.isEmpty(channel.getImg_id()) || channel.getImg_id().equals("0")) {
            logoView.setImageResource(R.drawable.section_channel_logo);
        } else {
            Glide.with(getContext()).load(ImageUrlUtil.getImageUrl(getContext(), R.string.comm_cut_img_url, channel.getImg_id()))
                    .error(R.drawable.section_channel_logo).into(logoView);
        }
    }

    public void bindSection(Channel channel, SectionMainApi sectionApi) {
        countView.setText(getContext().getString(R.string.xn_section_head_count, sectionApi.getUser_num(), sectionApi.getPost_num()));
    }

    public void updateChannelInfo(Channel channel) {
        this.channel = channel;
    }
}
