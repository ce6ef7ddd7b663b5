package com.eltevio.dgc.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.dgc.entity.api.DynamicMsgApi;
import com.eltevio.dgc.entity.event.DynamicInfoEvent;
import com.eltevio.dgc.entity.event.LoginStatusEvent;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import selnotia.hjlly.R;

/**
 * 用户状态：登录时（启动、登录后）取未读数与刷新间隔存入SettingsPrefs，发DynamicInfoEvent；允许轮询时每freq_cnt秒再取
 */
public class UserStatusPresenter implements Runnable {
    final Handler handler = new Handler(Looper.getMainLooper());
    final Context context;
    Subscription subscription;

    public UserStatusPresenter(Context context) {
        this.context = context;
    }

    public void start() {
        EventBus.getDefault().register(this);
        fetch();
    }

    public void stop() {
        EventBus.getDefault().unregister(this);
        handler.removeCallbacks(this);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void run() {
        fetch();
    }

    void fetch() {
        handler.removeCallbacks(this);
        if (TextUtils.isEmpty(SettingsPrefs.getInstance().getUserName())) {
            return;
        }
        subscription = ApiClient.getApiService().getUserStatusAll(context.getString(R.string.ibg_kind), SettingsPrefs.getInstance().getSUdid())
                .compose(RxSchedulers.<DynamicMsgApi>applySchedulers()).subscribe(new UserStatusSubscriber(this));
    }

    void save(DynamicMsgApi status) {
        SettingsPrefs prefs = SettingsPrefs.getInstance();
        prefs.setPersonalMsgCnt(status.getPersonal_msg_cnt());
        prefs.setReplyCnt(status.getReply_cnt());
        prefs.setPraiseCnt(status.getPraise_cnt());
        prefs.setWalletNew(status.getWallet_new());
        prefs.setUmsgNew(status.getUmsg_new());
        prefs.setNmCnt(status.getNm_cnt());
        prefs.setFreqCnt(status.getFreq_cnt());
        prefs.setAllowPoll(status.isIs_allow_poll());
        EventBus.getDefault().post(new DynamicInfoEvent());
    }

    void schedule() {
        if (SettingsPrefs.getInstance().isAllowPoll() && SettingsPrefs.getInstance().getFreqCnt() > 0) {
            handler.postDelayed(this, SettingsPrefs.getInstance().getFreqCnt() * 1000L);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginStatusEvent event) {
        if ("login_event".equals(event.action)) {
            fetch();
        }
    }
}
