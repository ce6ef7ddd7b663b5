package com.eltevio.dgc.mvp.view;

import com.eltevio.db.bean.AccessoryFile;
import com.eltevio.dgc.mvp.accessory.AccessoryFileModel;

import java.util.List;

/**
 * 展示本地文件,缓存文件,附件
 */
public interface AccessoryView {
    /**
     * 显示消息
     */
    void showMessage(String msg);

    /**
     * 显示扫描得到的文件分组
     */
    void showScanResult(List<AccessoryFileModel.FileGroup> files);

    /**
     * 显示本地文件
     */
    void showFiles(List<AccessoryFile> files, int mode);

    /**
     * 显示文件删除结果
     */
    void showDeleteResult(List<AccessoryFile> result);

    /**
     * 显示缓存文件
     */
    void showCachedFiles(List<AccessoryFile> files);
}
