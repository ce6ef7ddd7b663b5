package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.widget.custom.OCTitleLayout;
import com.waychel.tools.widget.listview.XListView;

import selnotia.hjlly.R;
import selnotia.lbbs.LbbsPostReplyInfo;
import selnotia.lbbs.SubReplyAdapter;

/**
 * 一条回复的全部评论（导航目标）：lbbs_posted_reply、position；标题是回复内容，下面列出它的评论
 */
public class SubReplyActivity extends BaseFragmentActivity {
    LbbsPostReplyInfo reply;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_list_with_title);
        reply = getIntent().getParcelableExtra("lbbs_posted_reply");
    }

    @Override
    protected void initViews() {
        ((OCTitleLayout) findViewById(R.id.custom_title_layout)).setTitleText(reply.userName + "：" + reply.content);
        XListView listView = (XListView) findViewById(R.id.list_view);
        listView.setPullRefreshEnable(false);
        listView.setAdapter(new SubReplyAdapter(this, reply.subList));
    }
}
