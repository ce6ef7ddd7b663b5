package com.eltevio.dgc.activity;

import android.view.View;

import selnotia.hjlly.R;

/**
 * 我的文件：标题右边的编辑/完成，底部的删除
 */
class MyFileClickListener implements View.OnClickListener {
    final MyFileActivity activity;

    MyFileClickListener(MyFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_delete_file) {
            activity.deleteSelected();
        } else {
            activity.toggleEditMode();
        }
    }
}
