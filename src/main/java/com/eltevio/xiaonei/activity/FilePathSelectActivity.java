package com.eltevio.xiaonei.activity;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import selnotia.hjlly.R;

/**
 * 按目录选存储卡上的文件（本地文件页的导航目标，无参数）：点目录进去、返回键回上一级，点文件交回
 */
public class FilePathSelectActivity extends FileSelectActivity {
    File root;
    File folder;

    @Override
    protected void initData() {
        root = Environment.getExternalStorageDirectory();
        open(root);
    }

    void open(File folder) {
        this.folder = folder;
        titleLayout.setTitleText(folder.equals(root) ? getString(R.string.oc_memory_card) : folder.getName());
        File[] children = folder.listFiles();
        List<File> list = children == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(children));
        Collections.sort(list);
        showFiles(list);
    }

    @Override
    void pick(File file) {
        if (file.isDirectory()) {
            open(file);
        } else {
            super.pick(file);
        }
    }

    @Override
    public void onBackPressed() {
        if (folder.equals(root)) {
            super.onBackPressed();
        } else {
            open(folder.getParentFile());
        }
    }
}
