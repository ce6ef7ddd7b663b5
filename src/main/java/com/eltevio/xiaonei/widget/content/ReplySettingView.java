package com.eltevio.xiaonei.widget.content;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.eltevio.api.ApiClient;
import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.api.RxSchedulers;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.entity.api.MoveChannelApi;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import selnotia.hjlly.R;

import java.util.List;

/**
 * 帖子设置：type 1 转移到其他频道（同类频道列表里选一个），type 2 举报（选原因）
 */
public class ReplySettingView implements DialogInterface.OnClickListener {

    public interface OnChangedListener {
        void onChanged();
    }

    final Activity activity;
    final int type;
    final String postId;
    private OnChangedListener listener;
    private int kindStatus;
    private String appKind;
    private String kindId;
    private List<Channel> channels;
    private String[] reasons;

    public ReplySettingView(Activity activity, int type, String postId) {
        this.activity = activity;
        this.type = type;
        this.postId = postId;
    }

    public void setOnChangedListener(OnChangedListener listener) {
        this.listener = listener;
    }

    public void setKindStatus(int kindStatus, String appKind, String kindId) {
        this.kindStatus = kindStatus;
        this.appKind = appKind;
        this.kindId = kindId;
    }

    public void setKindId(String kindId) {
        this.kindId = kindId;
    }

    public void showAt(View anchor) {
        if (type == 1) {
            ApiClient.getApiService().getKindByStatus(kindStatus, appKind, kindId)
                    .compose(RxSchedulers.<MoveChannelApi>applySchedulers()).subscribe(new Result<MoveChannelApi>());
        } else {
            reasons = activity.getResources().getStringArray(R.array.oc_report_item);
            new AlertDialog.Builder(activity).setTitle(R.string.oc_report_reason).setItems(reasons, this).show();
        }
    }

    void showChannels(List<Channel> list) {
        channels = list;
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getKind();
        }
        new AlertDialog.Builder(activity).setItems(names, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (type == 1) {
            ApiClient.getApiService().movePost(postId, kindId, appKind, channels.get(which).getKind_id())
                    .compose(RxSchedulers.<ResultApi>applySchedulers()).subscribe(new Result<ResultApi>());
        } else {
            ApiClient.getApiService().addBbsAct(postId, SettingsPrefs.getInstance().getSUdid(), "", 1, reasons[which], 1)
                    .compose(RxSchedulers.<ResultApi>applySchedulers()).subscribe(new Result<ResultApi>());
        }
    }

    class Result<T extends ResultApi> extends ApiSubscriber<T> {
        @Override
        public void onNext(T result) {
            if (!result.isRet()) {
                Toast.makeText(activity, "" + result.getMsg(), Toast.LENGTH_SHORT).show();
            } else if (result instanceof MoveChannelApi) {
                showChannels(((MoveChannelApi) result).getList());
            } else {
                Toast.makeText(activity, R.string.oc_posts_details_operator_flag_success, Toast.LENGTH_SHORT).show();
                if (listener != null && type == 1) {
                    listener.onChanged();
                }
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        protected void onError(ApiException e) {
            Toast.makeText(activity, e.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
