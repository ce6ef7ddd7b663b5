/*
 * Reports an upload of the logo picture. A loading dialog opens at construction, and success
 * closes it, records the image id on the logo view and loads the image from its URL. Failure
 * closes it and shows the message as a toast.
 */
package com.eltevio.dgc.mvp.view2;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.mvp.view.MessageView;
import com.eltevio.dgc.widget.custom.LoadingDialog;

import selnotia.hjlly.R;

public class PinDaoLogoCallback implements MessageView {
    private Context context;
    private ImageView logoView;
    private LoadingDialog progressDialog;

    public PinDaoLogoCallback(Context context, ImageView logoView) {
        this.context = context;
        this.logoView = logoView;
        this.progressDialog = new LoadingDialog(context);
        // The dialog opens here, so build this object only when the upload begins.
        progressDialog.showLoading(context.getString(R.string.oc_me_uploading_pictures));
    }

    @Override
    public void onUploading(String message) {
        progressDialog.showLoading(message);
    }

    @Override
    public void onUploadSuccess(String imageId, String msg) {
        progressDialog.dismiss();
        // The id is stored under the create_pindao_logo tag key so it can be read back from the
        // view.
        logoView.setTag(R.id.create_pindao_logo, imageId);
        String url_logo = ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, imageId);
        Glide.with(context).load(url_logo).into(logoView);
    }

    @Override
    public void onUploadFailure(String imageId, String msg) {
        progressDialog.dismiss();
        // The logo view and its tag are left as they were.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
