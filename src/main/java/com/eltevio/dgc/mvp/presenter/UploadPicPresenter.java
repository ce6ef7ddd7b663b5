package com.eltevio.dgc.mvp.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.dgc.entity.api.CommUpImgApi;
import com.eltevio.dgc.mvp.view.MessageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传一张图片（comm/comm_up_img）：成功时 onUploadSuccess(图片id, msg)，失败时 onUploadFailure(null, msg)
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
     * @param showStatus 上传前先把“上传中”交给 onUploading
     */
    public void upload(String path, String type, boolean showStatus) {
        if (showStatus) {
            view.onUploading("上传中...");
        }
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), new File(path));
        ApiClient.getApiService().uploadCommImage(MultipartBody.Part.createFormData("file", type + ".jpg", body))
                .compose(RxSchedulers.<CommUpImgApi>applySchedulers())
                .subscribe(new UploadPicSubscriber(view));
    }

    /**
     * @param original 发原图；否则先缩到长边不超过 1280 像素
     */
    public void upload(String path, String type, boolean showStatus, boolean original) {
        upload(original ? path : shrink(path), type, showStatus);
    }

    String shrink(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
            sample *= 2;
        }
        if (sample == 1) {
            return path;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        File shrunk = new File(context.getCacheDir(), "up_" + new File(path).getName());
        try (FileOutputStream out = new FileOutputStream(shrunk)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            return shrunk.getPath();
        } catch (IOException e) {
            return path;
        }
    }
}
