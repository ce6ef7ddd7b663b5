package com.eltevio.dgc.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltevio.api.ApiClient;
import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.ActivityEvent;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.api.PersonalMainApi;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import selnotia.hjlly.R;

/**
 * 个人主页（导航目标）：user_id；回复作者另带 name、tx_id。显示带来的名字和头像，并向服务器取这位用户的主页（sns/get_user_info_xq，记一次访问），显示应答的名字和头像
 */
public class PersonalMainActivity extends BaseFragmentActivity {
    String userId;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_personal_main);
        userId = getIntent().getStringExtra("user_id");
    }

    @Override
    protected void initViews() {
        ((OCTitleLayout) findViewById(R.id.custom_title_layout)).setTitleText("个人主页");
        showUser(getIntent().getStringExtra("name"), getIntent().getStringExtra("tx_id"));
    }

    void showUser(String name, String txId) {
        ((TextView) findViewById(R.id.personal_name_tv)).setText(name == null ? "" : name);
        ImageView avatar = (ImageView) findViewById(R.id.personal_avatar_iv);
        if (txId == null || txId.equals("0")) {
            avatar.setImageResource(R.drawable.default_head);
        } else {
            Glide.with(this).load(ImageUrlUtil.getImageUrl(this, R.string.comm_cut_img_url, txId)).error(R.drawable.default_head).into(avatar);
        }
    }

    @Override
    protected void initData() {
        SettingsPrefs prefs = SettingsPrefs.getInstance();
        ApiClient.getApiService().getUserInfoDetail(prefs.getSUdid(), userId, prefs.getLongitude(), prefs.getLatitude(), prefs.getAddress())
                .compose(RxSchedulers.<PersonalMainApi>applySchedulers())
                .compose(this.<PersonalMainApi>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new UserPageSubscriber());
    }

    class UserPageSubscriber extends ApiSubscriber<PersonalMainApi> {
        @Override
        public void onNext(PersonalMainApi result) {
            if (!result.isRet()) {
                showToast(PersonalMainActivity.this, "" + result.getMsg());
            } else {
                showUser(result.getName(), result.getTx_id());
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        protected void onError(ApiException e) {
            showToast(PersonalMainActivity.this, e.getErrorMsg());
        }
    }
}
