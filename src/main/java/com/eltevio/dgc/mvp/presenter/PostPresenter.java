package com.eltevio.dgc.mvp.presenter;

import android.content.Context;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.dgc.entity.ActFlag;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.entity.content.NetRequestResult;
import com.eltevio.dgc.mvp.view.SwitchView;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import java.util.LinkedHashMap;

import rx.Observable;

/**
 * 帖子行的点赞：显示是否已赞和赞数，点击赞或取消赞
 */
public class PostPresenter {
    final Context context;
    final SwitchView view;
    final PostsSimpleInfo post;
    final LinkedHashMap<String, ActFlag> flags;

    public PostPresenter(Context context, SwitchView view, PostsSimpleInfo post, LinkedHashMap<String, ActFlag> flags) {
        this.context = context;
        this.view = view;
        this.post = post;
        this.flags = flags;
    }

    public void bind() {
        view.setChecked(isPraised());
        view.setCount(String.valueOf(getPraiseNum()));
    }

    public void toggleGood() {
        SettingsPrefs prefs = SettingsPrefs.getInstance();
        boolean praised = isPraised();
        Observable<NetRequestResult> request = praised
                ? ApiClient.getApiService().deletePraise(post.getPost_id(), post.getUid(), prefs.getSUdid(), 1)
                : ApiClient.getApiService().addPraise(post.getPost_id(), post.getUid(), prefs.getSUdid(), 1,
                prefs.getAddress(), prefs.getLongitude(), prefs.getLatitude());
        request.compose(RxSchedulers.<NetRequestResult>applySchedulers())
                .subscribe(new GoodSubscriber(this, !praised));
    }

    void onGoodChanged(boolean praised) {
        ActFlag flag = flags.get(post.getPost_id());
        if (flag == null) {
            flag = new ActFlag();
            flag.setPost_id(post.getPost_id());
            flags.put(post.getPost_id(), flag);
        }
        flag.setPraise(praised);
        post.setPraise_num(String.valueOf(getPraiseNum() + (praised ? 1 : -1)));
        bind();
    }

    boolean isPraised() {
        ActFlag flag = flags.get(post.getPost_id());
        return flag != null && flag.isPraise();
    }

    int getPraiseNum() {
        try {
            return Integer.parseInt(post.getPraise_num());
        } catch (Exception e) {
            return 0;
        }
    }
}
