package com.eltevio.dgc.activity.wallet;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 我的钱包（我的页导航目标）：to_uid
 */
public class WalletActivity extends BaseFragmentActivity {
    String toUid;

    @Override
    protected void initLayout() {
        toUid = getIntent().getStringExtra("to_uid");
    }
}
