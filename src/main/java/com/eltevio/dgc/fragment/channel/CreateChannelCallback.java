/*
 * Handles the server reply to the create-channel POST sent by CreateChannelFragment.submitChannel.
 * A failure shows the error text plus the message. A success is parsed as ResultApi; if it cannot
 * be parsed, a JSON error toast is shown. When ret is true, the form fields and the logo are reset
 * and the server message is shown; the host activity is also finished when the inner version
 * contains "qin". When ret is false, only the message is shown.
 */
package com.eltevio.dgc.fragment.channel;

import android.widget.Toast;

import com.google.gson.Gson;
import com.eltevio.dgc.entity.Constants;
import com.eltevio.dgc.entity.api.ResultApi;
import com.waychel.tools.exception.HttpException;
import com.waychel.tools.http.ResponseInfo;
import com.waychel.tools.http.callback.RequestCallBack;
import com.waychel.tools.log.Logger;

import selnotia.hjlly.R;

class CreateChannelCallback extends RequestCallBack<String> {
    final CreateChannelFragment fragment;

    CreateChannelCallback(CreateChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Toast.makeText(fragment.getHostContext(), fragment.getString(R.string.oc_create_channel_error) + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        Logger.info("频道创建是否成功？？？" + response.result);
        Gson gson = new Gson();
        ResultApi resultApi;
        // Any parse exception is treated the same as a null result.
        try {
            resultApi = gson.fromJson(response.result, ResultApi.class);
        } catch (Exception e) {
            resultApi = null;
        }
        if (resultApi == null) {
            Toast.makeText(fragment.getHostContext(), fragment.getString(R.string.oc_json_error), Toast.LENGTH_SHORT).show();
            return;
        }
        if (resultApi.isRet()) {
            // Clearing the image tag makes submitChannel reject the next submit until a new logo
            // is uploaded.
            fragment.logoView.setTag(R.id.tag_img_id, null);
            fragment.nameInput.setText("");
            fragment.locationText.setText("");
            fragment.summaryInput.setText("");
            fragment.logoView.setImageDrawable(fragment.getResources().getDrawable(R.drawable.section_channel_logo));
            Toast.makeText(fragment.getHostContext(), "" + resultApi.getMsg(), Toast.LENGTH_SHORT).show();
            if(Constants.XQ_INNER_VER.contains("qin")){
                fragment.getActivity().finish();
            }
        } else {
            Toast.makeText(fragment.getHostContext(), "" + resultApi.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
