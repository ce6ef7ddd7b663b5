package com.eltevio.dgc.mvp.accessory;

import com.eltevio.db.bean.AccessoryFile;
import com.eltevio.dgc.entity.content.UploadFileResult;
import com.eltevio.dgc.util.ChannelDao;

import java.io.File;

import rx.functions.Func1;

/**
 * 上传成功：把文件记入附件表（file_type 1，带服务器的文件id）
 */
class SaveUploadedFunc implements Func1<UploadFileResult, AccessoryFile> {
    final ChannelDao daoProvider;
    final File file;

    SaveUploadedFunc(ChannelDao daoProvider, File file) {
        this.daoProvider = daoProvider;
        this.file = file;
    }

    @Override
    public AccessoryFile call(UploadFileResult result) {
        if (!result.isRet()) {
            throw new IllegalStateException(result.getMsg());
        }
        AccessoryFile accessoryFile = new AccessoryFile();
        accessoryFile.setPath(file.getAbsolutePath());
        accessoryFile.setFile_id(result.getFile_id());
        accessoryFile.setFile_name(file.getName());
        accessoryFile.setSave_time(System.currentTimeMillis());
        accessoryFile.setFile_type(1);
        accessoryFile.setFile_size(file.length());
        daoProvider.getDao().insertOrReplace(accessoryFile);
        return accessoryFile;
    }
}
