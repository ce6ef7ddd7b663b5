package com.eltevio.dgc.activity.basic;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.eltevio.api.ApiClient;
import com.eltevio.api.ApiService;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.ActivityEvent;
import com.eltevio.dgc.activity.LoginActivity;
import com.eltevio.dgc.entity.api.PostsDetailsApi;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import selnotia.hjlly.R;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * 帖子详情的请求：postDetails 为当前帖子，各请求的结果交给传入的订阅者
 */
public abstract class LbbsRequestBaseActivity extends BaseFragmentActivity {
    /** 置顶、推荐、幻灯片在 top_post_recommend_and_set 里的类别 */
    static final int TYPE_TOP = 1, TYPE_RECOMMEND = 2, TYPE_SLIDE = 3;

    public PostsDetailsApi postDetails;
    public Map<String, Boolean> collectMap = new HashMap<String, Boolean>();
    public Map<String, Boolean> praiseMap = new HashMap<String, Boolean>();
    /** 没有正在进行的点赞请求 */
    public boolean canPraise = true;

    private final CompositeSubscription requests = new CompositeSubscription();

    public Context getContext() {
        return this;
    }

    public void showMessage(String msg) {
        showToast(this, msg);
    }

    /**
     * 未登录时打开登录页
     *
     * @return true 未登录
     */
    public boolean needLogin(Intent intent) {
        if (TextUtils.isEmpty(SettingsPrefs.getInstance().getUserName())) {
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
            return true;
        }
        return false;
    }

    protected void releaseRequests() {
        requests.clear();
    }

    private static ApiService api() {
        return ApiClient.getApiService();
    }

    private static String uid() {
        return SettingsPrefs.getInstance().getSUdid();
    }

    @SuppressWarnings("unchecked")
    private void send(Observable<?> call, ApiSubscriber subscriber) {
        requests.add(((Observable<Object>) call).compose(RxSchedulers.applySchedulers())
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(subscriber));
    }

    protected void requestPostDetails(int len, ApiSubscriber subscriber) {
        send(api().getPostInfo(postDetails.getPost_id(), uid(), true, 0, len, true, "1", "1", "1", "1"), subscriber);
    }

    protected void requestReplies(boolean reverse, int page, int len, ApiSubscriber subscriber) {
        String postId = postDetails.getPost_id();
        send(reverse ? api().getLastPostReplys(postId, page * len, len) : api().getPostReplys(postId, page * len, len), subscriber);
    }

    protected void requestReply(String content, String xid, long xlen, ApiSubscriber subscriber) {
        SettingsPrefs prefs = SettingsPrefs.getInstance();
        send(api().createReply(postDetails.getPost_id(), content, uid(), xid, "audio", xlen,
                prefs.getLongitude(), prefs.getLatitude(), prefs.getAddress()), subscriber);
    }

    protected void requestSubReply(String replyId, String content, ApiSubscriber subscriber) {
        SettingsPrefs prefs = SettingsPrefs.getInstance();
        send(api().createSubReply(replyId, content, uid(), prefs.getLongitude(), prefs.getLatitude(), prefs.getAddress()), subscriber);
    }

    /** 删除帖子 */
    protected void requestDeletePost(ApiSubscriber subscriber) {
        send(api().deletePost(postDetails.getPost_id(), postDetails.getUid()), subscriber);
    }

    /** 当前用户对帖子的赞、收藏 */
    protected void requestUserActs(int actKind, ApiSubscriber subscriber) {
        send(api().getUserActs(postDetails.getPost_id(), uid(), actKind), subscriber);
    }

    /** 点赞 */
    protected void requestPraise(int praiseKind, ApiSubscriber subscriber) {
        SettingsPrefs prefs = SettingsPrefs.getInstance();
        send(api().addPraise(postDetails.getPost_id(), postDetails.getUid(), uid(), praiseKind,
                prefs.getAddress(), prefs.getLongitude(), prefs.getLatitude()), subscriber);
    }

    /** 取消点赞 */
    protected void requestUnpraise(int praiseKind, ApiSubscriber subscriber) {
        send(api().deletePraise(postDetails.getPost_id(), postDetails.getUid(), uid(), praiseKind), subscriber);
    }

    protected void requestCollect(ApiSubscriber subscriber) {
        send(api().addBbsAct(postDetails.getPost_id(), uid(), postDetails.getUid(), 0, "", 1), subscriber);
    }

    protected void requestUncollect(ApiSubscriber subscriber) {
        send(api().deleteBbsAct(postDetails.getPost_id(), uid(), 0, 1), subscriber);
    }

    private void setTop(int type, boolean set, ApiSubscriber subscriber) {
        String postId = postDetails.getPost_id();
        send(set ? api().setTopPostRecommend(postId, uid(), type, 1, 0, postDetails.getSubject(), "", "", "", "", postDetails.getImg_id())
                : api().cancelTopPost(postId, uid(), type), subscriber);
    }

    protected void requestSetTop(int topFlag, ApiSubscriber subscriber) {
        setTop(TYPE_TOP, topFlag == 1, subscriber);
    }

    protected void requestRecommend(boolean cancel, ApiSubscriber subscriber) {
        setTop(TYPE_RECOMMEND, !cancel, subscriber);
    }

    protected void requestSlidePost(boolean slide, ApiSubscriber subscriber) {
        setTop(TYPE_SLIDE, slide, subscriber);
    }

    /** 设为频道模板 */
    public void requestSetTemplate(ApiSubscriber subscriber) {
        send(api().setKindPostTemp(getString(R.string.ibg_kind), uid(), postDetails.getKind_id(), postDetails.getPost_id()), subscriber);
    }
}
