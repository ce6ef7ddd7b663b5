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
 * 上传一张图片（comm/comm_up_img）：成功时 view.showDialog(图片id, 提示)，失败时 view.showToast(null, 原因)
 */
public class UploadPicPresenter {
    final Context context;
    final MessageView view;

    public UploadPicPresenter(Context context, MessageView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * @param path 本地图片路径
     * @param type 图片用途：user 头像，pindao 频道图标，post_pre_n 帖子图片
     */
    public void upload(String path, String type, boolean isPostImage) {
        File file = new File(path);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        ApiClient.getApiService().uploadCommImage(part).compose(RxSchedulers.<CommUpImgApi>applySchedulers()).subscribe(new UploadPicSubscriber(this));
    }
}
