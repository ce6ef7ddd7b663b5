package com.eltevio.dgc.authcredit;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 信用分（我的页导航目标）：to_uid
 */
public class CreditScoreActivity extends BaseFragmentActivity {

    @Override
    protected void initLayout() {
    }
}
