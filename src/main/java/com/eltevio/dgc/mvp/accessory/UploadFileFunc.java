package com.eltevio.dgc.mvp.accessory;

import com.eltevio.api.ApiClient;
import com.eltevio.api.ProgressRequestBody;
import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.entity.content.UploadFileResult;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import selnotia.hjlly.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Func1;

/**
 * 上传文件（upload/files）：文件体带进度，另附超级圈kind、用户id、文件名和md5
 */
class UploadFileFunc implements Func1<File, Observable<UploadFileResult>> {
    final ProgressRequestBody.ProgressListener listener;

    UploadFileFunc(ProgressRequestBody.ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Observable<UploadFileResult> call(File file) {
        MediaType text = MediaType.parse("text/plain");
        RequestBody body = new ProgressRequestBody(RequestBody.create(MediaType.parse("application/octet-stream"), file), listener);
        try {
            return ApiClient.getApiService().uploadFile(MultipartBody.Part.createFormData("file", file.getName(), body),
                    RequestBody.create(text, MainApplication.getContext().getString(R.string.ibg_kind)),
                    RequestBody.create(text, SettingsPrefs.getInstance().getSUdid()),
                    RequestBody.create(text, file.getName()),
                    RequestBody.create(text, md5(file)));
        } catch (IOException | NoSuchAlgorithmException e) {
            return Observable.error(e);
        }
    }

    static String md5(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return String.format("%032x", new BigInteger(1, digest.digest()));
    }
}
