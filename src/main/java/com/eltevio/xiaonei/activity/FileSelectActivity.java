package com.eltevio.xiaonei.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 选文件（本地文件页各分组的导航目标）：files（该组的文件），name（组名）
 */
public class FileSelectActivity extends BaseFragmentActivity {
    @Override
    protected void initLayout() {
    }
}
