package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 编辑频道（导航目标）：频道在以本类名为键的 extra 中，频道主页按同一键读取改好的频道
 */
public class EditChannelActivity extends BaseFragmentActivity {
    @Override
    protected void initLayout() {
    }
}
