package com.eltevio.dgc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eltevio.api.ApiClient;
import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.ActivityEvent;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import selnotia.hjlly.R;

/**
 * 个人资料（我的页为请求 2 打开）：昵称、手机、ID；改昵称（c/mod_user_info）成功后存下并返回
 */
public class PersonalInfoActivity extends BaseFragmentActivity implements View.OnClickListener {
    EditText nameInput;
    String name;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_personal_info);
    }

    @Override
    protected void initViews() {
        SettingsPrefs prefs = SettingsPrefs.getInstance();
        ((OCTitleLayout) findViewById(R.id.custom_title_layout)).setTitleText("个人资料");
        nameInput = (EditText) findViewById(R.id.personal_name_et);
        nameInput.setText(prefs.getUserName());
        ((TextView) findViewById(R.id.personal_phone_tv)).setText(String.format(getString(R.string.oc_me_login_phone), prefs.getPhoneNum()));
        ((TextView) findViewById(R.id.personal_uid_tv)).setText(String.format(getString(R.string.oc_me_login_uid), prefs.getSUdid()));
        findViewById(R.id.personal_save_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        name = nameInput.getText().toString().trim();
        if (name.length() == 0) {
            showToast(this, "昵称不能为空");
            return;
        }
        SettingsPrefs prefs = SettingsPrefs.getInstance();
        ApiClient.getApiService().modifyUserInfo(prefs.getPhoneNum(), name, prefs.getSUdid(), "", getString(R.string.ibg_kind))
                .compose(RxSchedulers.<ResultApi>applySchedulers())
                .compose(this.<ResultApi>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new ModifySubscriber());
    }

    class ModifySubscriber extends ApiSubscriber<ResultApi> {
        @Override
        public void onNext(ResultApi result) {
            if (result.isRet()) {
                SettingsPrefs.getInstance().setUserName(name);
                setResult(RESULT_OK);
                finish();
            } else {
                showToast(PersonalInfoActivity.this, "" + result.getMsg());
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        protected void onError(ApiException e) {
            showToast(PersonalInfoActivity.this, e.getErrorMsg());
        }
    }
}
