package com.eltevio.dgc.channel.date;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 生活圈订单（我的页导航目标）：to_uid，unRead 待处理数
 */
public class OrderActivity extends BaseFragmentActivity {

    @Override
    protected void initLayout() {
    }
}
