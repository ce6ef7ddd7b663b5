package com.eltevio.xiaonei.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 按目录选存储卡上的文件（本地文件页的导航目标，无参数）
 */
public class FilePathSelectActivity extends BaseFragmentActivity {
    @Override
    protected void initLayout() {
    }
}
