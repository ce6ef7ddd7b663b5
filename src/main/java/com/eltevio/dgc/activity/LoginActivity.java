package com.eltevio.dgc.activity;

import android.widget.EditText;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.ActivityEvent;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.entity.event.LoginStatusEvent;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import org.greenrobot.eventbus.EventBus;

import selnotia.hjlly.R;

/**
 * 登录页（导航目标，无参数）：账号、密码，c/login_website；成功后存会话用户（退出登录时清掉的那些），发 login_event 并关闭
 */
public class LoginActivity extends BaseFragmentActivity {
    EditText userEt;
    EditText pwdEt;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initViews() {
        ((OCTitleLayout) findViewById(R.id.custom_title_layout)).setTitleText(getString(R.string.oc_login));
        userEt = (EditText) findViewById(R.id.login_user_et);
        pwdEt = (EditText) findViewById(R.id.login_pwd_et);
        findViewById(R.id.login_btn).setOnClickListener(new LoginSubmitListener(this));
    }

    void login() {
        String user = userEt.getText().toString().trim();
        String pwd = pwdEt.getText().toString();
        if (user.length() == 0 || pwd.length() == 0) {
            showToast(this, "请输入账号和密码");
            return;
        }
        ApiClient.getApiService().loginWebsite(user, pwd, getString(R.string.ibg_kind), SettingsPrefs.getInstance().getSImei(), "")
                .compose(RxSchedulers.<LoginAutoApi>applySchedulers())
                .compose(this.<LoginAutoApi>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new LoginSubscriber(this));
    }

    void onLogin(LoginAutoApi result) {
        SettingsPrefs prefs = SettingsPrefs.getInstance();
        prefs.setSUdid(result.getUid());
        prefs.setSafeMd5(result.getSafe_md5());
        prefs.setSId(result.getSession_id());
        prefs.setUserName(result.getName());
        prefs.setPhoneNum(result.getPhone());
        LoginStatusEvent event = new LoginStatusEvent();
        event.action = "login_event";
        EventBus.getDefault().post(event);
        finish();
    }
}
