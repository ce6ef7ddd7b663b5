package com.eltevio.dgc.activity;

import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

import java.util.List;

/**
 * 搜索频道（导航目标）：pin_dao_list 为已关注的频道
 */
public class SectionSearchActivity extends BaseFragmentActivity {
    List<Channel> followedChannels;

    @Override
    protected void initLayout() {
        followedChannels = getIntent().getParcelableArrayListExtra("pin_dao_list");
    }
}
