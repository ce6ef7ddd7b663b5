package com.eltevio.xiaonei.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * 选文件（本地文件页各分组的导航目标）：files（该组的文件），name（组名）
 */
public class FileSelectActivity extends BaseFragmentActivity {
    ArrayList<File> files;
    String name;

    @Override
    @SuppressWarnings("unchecked")
    protected void initLayout() {
        files = (ArrayList<File>) getIntent().getSerializableExtra("files");
        name = getIntent().getStringExtra("name");
    }
}
