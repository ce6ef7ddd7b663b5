package com.eltevio.dgc.mvp.presenter;

import android.content.Context;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.dgc.entity.api.CommUpImgApi;
import com.eltevio.dgc.mvp.view.MessageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传一张图片（comm/comm_up_img）：成功时 showDialog(图片id, msg)，失败时 showToast(null, msg)
 */
public class UploadPicPresenter {
    final Context context;
    final MessageView view;

    public UploadPicPresenter(Context context, MessageView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * @param type       图片用途，作上传的文件名
     * @param showStatus 上传前先把“上传中”交给 showError
     */
    public void upload(String path, String type, boolean showStatus) {
        if (showStatus) {
            view.showError("上传中...");
        }
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), new File(path));
        ApiClient.getApiService().uploadCommImage(MultipartBody.Part.createFormData("file", type + ".jpg", body))
                .compose(RxSchedulers.<CommUpImgApi>applySchedulers())
                .subscribe(new UploadPicSubscriber(view));
    }
}
