package com.eltevio.dgc.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.eltevio.db.bean.AccessoryFile;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.adapter.list.FragmentTitleAdapter;
import com.eltevio.dgc.fragment.accessory.BaseFileFragment;
import com.eltevio.dgc.fragment.accessory.DownloadFragment;
import com.eltevio.dgc.fragment.accessory.LocalFileFragment;
import com.eltevio.dgc.fragment.accessory.UploadFragment;
import com.eltevio.dgc.mvp.accessory.AccessoryFileModel;
import com.eltevio.dgc.mvp.view.AccessoryView;
import com.eltevio.dgc.util.ChannelDao;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.custom.OCTitleLayout;
import com.eltevio.xiaonei.anim.NotificationHelper;

import selnotia.hjlly.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * 我的文件：本地文件、已下载、已上传三页；to_uid，can_edit（可进入编辑，选中后删除）。
 * 本地文件页选出的文件（请求 77 返回 file）作为附件上传
 */
public class MyFileActivity extends BaseFragmentActivity implements AccessoryView, BaseFileFragment.FileSelectListener,
        DownloadFragment.DownloadListener, UploadFragment.UploadListener, LocalFileFragment.LocalFileListener {
    boolean canEdit;
    int listStyle = 1;
    final AccessoryFileModel model = new AccessoryFileModel();
    ChannelDao dao;
    LocalFileFragment localFragment;
    DownloadFragment downloadFragment;
    UploadFragment uploadFragment;
    ViewPager pager;
    OCTitleLayout titleLayout;
    Button deleteButton;

    @Override
    protected void initLayout() {
        canEdit = getIntent().getBooleanExtra("can_edit", false);
        setContentView(R.layout.activity_my_file);
    }

    @Override
    protected void initViews() {
        titleLayout = (OCTitleLayout) findViewById(R.id.custom_title);
        titleLayout.setTitleText(getString(R.string.oc_my_file));
        MyFileClickListener clickListener = new MyFileClickListener(this);
        if (canEdit) {
            titleLayout.getRightBtn().setText(R.string.oc_edit);
            titleLayout.getRightBtn().setOnClickListener(clickListener);
        }
        deleteButton = (Button) findViewById(R.id.btn_delete_file);
        deleteButton.setOnClickListener(clickListener);
        localFragment = LocalFileFragment.newInstance();
        downloadFragment = DownloadFragment.newInstance(listStyle);
        uploadFragment = UploadFragment.newInstance(listStyle);
        List<BaseFileFragment> fragments = Arrays.asList(localFragment, downloadFragment, uploadFragment);
        pager = (ViewPager) findViewById(R.id.vp_file_pager);
        pager.setOffscreenPageLimit(fragments.size() - 1);
        pager.setAdapter(new FragmentTitleAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    protected void initData() {
        dao = ChannelDao.getDaoSession(this, SettingsPrefs.getInstance().getSUdid());
    }

    /**
     * 浏览（1，可预览）和编辑（2，可选中）之间切换
     */
    void toggleEditMode() {
        listStyle = listStyle == 1 ? 2 : 1;
        titleLayout.getRightBtn().setText(listStyle == 2 ? R.string.oc_finish : R.string.oc_edit);
        for (BaseFileFragment fragment : Arrays.asList(downloadFragment, uploadFragment)) {
            fragment.setListStyle(listStyle);
            fragment.refreshAdapter();
        }
        deleteButton.setVisibility(View.GONE);
    }

    /**
     * 删除当前页选中的文件：已下载的连文件一起删，已上传的只删记录
     */
    void deleteSelected() {
        BaseFileFragment fragment = pager.getCurrentItem() == 2 ? uploadFragment : downloadFragment;
        if (fragment.getFiles() != null) {
            model.deleteFiles(new AccessoryFilesSubscriber(this, 2), dao, fragment.getFiles(), fragment == uploadFragment ? 1 : 0);
        }
    }

    @Override
    public void onLocalFileViewReady() {
        model.scanAll(new ScanResultSubscriber(this), this);
    }

    @Override
    public void onDownloadViewReady() {
        model.loadLocalFiles(new AccessoryFilesSubscriber(this, 0));
    }

    @Override
    public void loadUploadedFiles(ChannelDao dao) {
        model.loadCachedFiles(new AccessoryFilesSubscriber(this, 1), dao);
    }

    @Override
    public void onFilesSelected(List<AccessoryFile> files) {
        boolean checked = false;
        for (AccessoryFile file : files) {
            checked |= file.isCheck();
        }
        deleteButton.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 77 && resultCode == RESULT_OK && data != null && data.getSerializableExtra("file") != null) {
            File file = (File) data.getSerializableExtra("file");
            NotificationHelper.getInstance().showNotification(this, MyFileActivity.class, getString(R.string.oc_uploading_file), file.getName());
            model.uploadFile(new UploadFileSubscriber(this), dao, file, new UploadProgressListener(getApplicationContext(), file.getName()));
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(this, msg);
    }

    @Override
    public void showScanResult(List<AccessoryFileModel.FileGroup> files) {
        localFragment.showGroupStats(files);
    }

    @Override
    public void showFiles(List<AccessoryFile> files, int mode) {
        downloadFragment.showFiles(files);
    }

    @Override
    public void showDeleteResult(List<AccessoryFile> result) {
        deleteButton.setVisibility(View.GONE);
        if (pager.getCurrentItem() == 2) {
            uploadFragment.showFiles(result);
        } else {
            downloadFragment.showFiles(result);
        }
    }

    @Override
    public void showCachedFiles(List<AccessoryFile> files) {
        uploadFragment.showFiles(files);
    }

    @Override
    protected void onDestroy() {
        model.unsubscribeAll();
        dao.close();
        super.onDestroy();
    }
}
