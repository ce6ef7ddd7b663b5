package com.eltevio.xiaonei.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.eltevio.db.bean.AccessoryFile;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.adapter.list.AccessoryFileAdapter;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import selnotia.hjlly.R;

/**
 * 选文件（本地文件页各分组的导航目标）：files（该组的文件），name（组名）；点一个文件，以 RESULT_OK 在 file 中交回
 */
public class FileSelectActivity extends BaseFragmentActivity implements AccessoryFileAdapter.OnItemActionListener {
    OCTitleLayout titleLayout;
    AccessoryFileAdapter adapter;
    List<File> files = new ArrayList<>();

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_file_select);
    }

    @Override
    protected void initViews() {
        titleLayout = (OCTitleLayout) findViewById(R.id.custom_title_layout);
        titleLayout.setTitleText(getIntent().getStringExtra("name"));
        RecyclerView listView = (RecyclerView) findViewById(R.id.rv_recycler_view);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AccessoryFileAdapter(this);
        adapter.setListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        List<File> given = (List<File>) getIntent().getSerializableExtra("files");
        showFiles(given == null ? new ArrayList<File>() : given);
    }

    void showFiles(List<File> files) {
        this.files = files;
        List<AccessoryFile> rows = new ArrayList<>();
        for (File file : files) {
            AccessoryFile row = new AccessoryFile();
            row.setPath(file.getPath());
            row.setFile_name(file.getName());
            row.setFile_size(file.length());
            row.setSave_time(file.lastModified());
            rows.add(row);
        }
        adapter.setFiles(rows);
        adapter.notifyDataSetChanged();
    }

    void pick(File file) {
        setResult(RESULT_OK, new Intent().putExtra("file", file));
        finish();
    }

    @Override
    public void onGroupClick(View v, int position) {
        pick(files.get(position));
    }

    @Override
    public void onPreviewClick(View v, int position) {
    }
}
