package com.eltevio.dgc.channel.date;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 生活圈订单（我的页导航目标）：to_uid，unRead 待处理数
 */
public class OrderActivity extends BaseFragmentActivity {
    String toUid;
    int unRead;

    @Override
    protected void initLayout() {
        toUid = getIntent().getStringExtra("to_uid");
        unRead = getIntent().getIntExtra("unRead", 0);
    }
}
