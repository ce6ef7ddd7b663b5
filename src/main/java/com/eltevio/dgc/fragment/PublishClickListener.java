/*
 * Validates and submits the second step of a trade post. An option value must be selected, and
 * every photo that has a path must have an uploaded image id. The listener then builds image tags
 * and passes TradePostActivity.submitPost the option, the text with the tags, the tags alone and
 * the count choice.
 */
package com.eltevio.dgc.fragment;

import android.text.TextUtils;
import android.view.View;

import com.eltevio.dgc.activity.TradePostActivity;
import com.eltevio.dgc.util.text.FileDownloadUtil;

import selnotia.hjlly.R;

class PublishClickListener implements View.OnClickListener {
    final TradePostNextFragment fragment;
    final String hintText;

    PublishClickListener(TradePostNextFragment fragment, String hintText) {
        this.fragment = fragment;
        this.hintText = hintText;
    }

    @Override
    public void onClick(View v) {
        Object objValue = fragment.optionLayout.getSelectedValue();
        if(objValue == null) {
            // hintText is the value worked out in TradePostNextFragment.initViews. It fills the
            // placeholder in the toast's format string.
            fragment.showToast(String.format(fragment.getString(R.string.oc_post_need_count_toast_tv), hintText));
            return;
        }

        // Photos with an empty path have nothing to upload, so they are left out before the count
        // is compared with imgIdMap. With three photos, one of them without a path, two map
        // entries pass the check and one map entry shows the error toast.
        if (null != fragment.selectedPhotos && fragment.selectedPhotos.size() > 0 && fragment.selectedPhotos.size() != fragment.pictureAdapter.imgIdMap.size()) {
            int localIcoCount = 0;
            for (int m = 0; m < fragment.selectedPhotos.size(); m++) {
                String imgUrl = fragment.selectedPhotos.get(m).getPath();
                if (TextUtils.isEmpty(imgUrl)) {
                    localIcoCount++;
                }
            }
            if (fragment.selectedPhotos.size() - localIcoCount != fragment.pictureAdapter.imgIdMap.size()) {
                fragment.showToast(fragment.getString(R.string.oc_post_check_picture_error_toast));
                return;
            }
        }


        if(fragment.getActivity() instanceof TradePostActivity) {
            StringBuilder imgIdBuilder = new StringBuilder();
            for (int i = 0; i < fragment.selectedPhotos.size(); i++) {
                // imgIdMap is keyed by photo path. A photo with no uploaded id falls back to its
                // own image id, and it is skipped if that is empty too.
                String imgId = fragment.pictureAdapter.imgIdMap.get(fragment.selectedPhotos.get(i).getPath());
                if (null != imgId) {
                    imgIdBuilder.append(FileDownloadUtil.wrapImageTag(imgId));
                } else {
                    String localImg = fragment.selectedPhotos.get(i).getImageId();
                    if (!TextUtils.isEmpty(localImg)) {
                        imgIdBuilder.append(FileDownloadUtil.wrapImageTag(localImg));
                    }
                }
            }
            ((TradePostActivity) v.getContext()).submitPost(objValue, fragment.contentEdit.getText().toString() + imgIdBuilder.toString(), imgIdBuilder.toString(), fragment.countChoiceView.getResult());
        }
    }
}
