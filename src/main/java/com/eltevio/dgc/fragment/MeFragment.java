package com.eltevio.dgc.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.activity.ActsListActivity;
import com.eltevio.dgc.activity.ChatActivity;
import com.eltevio.dgc.activity.CommListActivity;
import com.eltevio.dgc.activity.HistoryActivity;
import com.eltevio.dgc.activity.InboxMeActivity;
import com.eltevio.dgc.activity.LoginActivity;
import com.eltevio.dgc.activity.MoreInfoWebViewActivity;
import com.eltevio.dgc.activity.MyFileActivity;
import com.eltevio.dgc.activity.SettingActivity;
import com.eltevio.dgc.activity.TopicsActivity;
import com.eltevio.dgc.activity.VisitorInfoListActivity;
import com.eltevio.dgc.activity.basic.BaseFragment;
import com.eltevio.dgc.activity.wallet.WalletActivity;
import com.eltevio.dgc.authcredit.CreditScoreActivity;
import com.eltevio.dgc.channel.date.OrderActivity;
import com.eltevio.dgc.entity.AuthGroupInfo;
import com.eltevio.dgc.entity.DateUnReadCount;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.entity.event.DateRefreshEvent;
import com.eltevio.dgc.entity.event.DynamicInfoEvent;
import com.eltevio.dgc.entity.event.LoginStatusEvent;
import com.eltevio.dgc.mvp.presenter.BasePresenter;
import com.eltevio.dgc.mvp.presenter.ChatPresenter;
import com.eltevio.dgc.mvp.presenter.DynamicPresenter;
import com.eltevio.dgc.mvp.presenter.UploadPicPresenter;
import com.eltevio.dgc.mvp.presenter.WalletPresenter;
import com.eltevio.dgc.mvp.view2.BadgeView;
import com.eltevio.dgc.mvp.view2.ProfileAvatarCallback;
import com.eltevio.dgc.mvp.view2.TextVisibilityView;
import com.eltevio.dgc.util.TextStyleUtil;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.dialog.AlertDialogFragment;
import com.eltevio.xiaonei.widget.FlowLayout;
import com.waychel.tools.log.Logger;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment {

    protected LinearLayout rootLayout;

    protected TextView phoneTv;

    protected RelativeLayout webManagerRl;

    protected FlowLayout tagLayout;

    protected TextView tagTv,tagTvTwo;

    protected List<AuthGroupInfo> authGroups;

    protected TextView pendingCountTv;

    protected int pendingCount;

    protected BasePresenter walletPresenter;

    protected  BasePresenter chatPresenter;

    protected BasePresenter dynamicPresenter;

    private ImageView headImg;

    private TextView nickTv;

    private TextView uidTv;

    private Button logoutBtn;

    private RelativeLayout infoRl;

    private ImageView newVersionHintIv;

    private final int[] menuIds = {

            R.id.me_credit_score_ll,
            R.id.me_my_wallet_ll,
            R.id.me_my_chat_ll,
            R.id.me_web_manager_rl,
            R.id.me_my_dynamic_rl,
            R.id.me_my_topic_rl,
            R.id.me_my_follow_rl,
            R.id.me_my_visitor_rl,
            R.id.me_my_read_rl,
            R.id.me_my_collect_rl,
            R.id.me_my_file_rl,
            R.id.me_about_rl,
            R.id.me_setting_rl,
            R.id.rl_order
    };

    private final Class[] menuClasses = {
            CreditScoreActivity.class,//信用分
            WalletActivity.class,//我的钱包
            ChatActivity.class,//聊天列表
            MoreInfoWebViewActivity.class,//网站管理
            InboxMeActivity.class,//动态
            TopicsActivity.class,//话题
            CommListActivity.class,//关注
            VisitorInfoListActivity.class,//访问我的
            HistoryActivity.class,//浏览历史
            ActsListActivity.class,//收藏
            MyFileActivity.class,//个人档案
            MoreInfoWebViewActivity.class,
            SettingActivity.class,
            OrderActivity.class//生活圈订单
    };

    String userName;

    private void loadUserInfo(String userId){

        ApiClient.getApiService().getUserInfo(userId, "not").compose(this.<LoginAutoApi>bindToLifecycle()).compose(RxSchedulers.<LoginAutoApi>applySchedulers()).subscribe(new LoginInfoSubscriber(this, userId));

    }

    public void loadPendingCount(){
        ApiClient.getApiService().getUnreadCount(SettingsPrefs.getInstance().getSUdid()).compose(this.<DateUnReadCount>bindUntilEvent(LifecycleEvent.DESTROY_VIEW)).compose(RxSchedulers.<DateUnReadCount>applySchedulers()).subscribe(new UnReadCountSubscriber(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootLayout = (LinearLayout) inflater.inflate(R.layout.fragment_me_new, container, false);
        authGroups = new ArrayList();

        rootLayout.setOnClickListener(new PindaoRefreshClickListener(this));

        initViews();
        return rootLayout;
    }

    protected void initViews() {

        headImg = (ImageView) rootLayout.findViewById(R.id.touxiang);
        nickTv = (TextView) rootLayout.findViewById(R.id.me_nick);
        uidTv = (TextView) rootLayout.findViewById(R.id.me_uid);
        phoneTv = (TextView)rootLayout.findViewById(R.id.me_phone);
        logoutBtn = (Button) rootLayout.findViewById(R.id.user_home_logout_btn);
        pendingCountTv = (TextView)rootLayout.findViewById(R.id.tv_unread_count);
        infoRl = (RelativeLayout)rootLayout.findViewById(R.id.me_info);

        webManagerRl = (RelativeLayout) rootLayout.findViewById(R.id.me_web_manager_rl);
        webManagerRl.setVisibility(View.GONE);
        tagLayout = (FlowLayout) rootLayout.findViewById(R.id.flowlayout);
        tagTv = new TextView(getActivity());
        tagTvTwo = new TextView(getActivity());

        for(int i=0; i<menuIds.length; i++){
            rootLayout.findViewById(menuIds[i]).setOnClickListener(new MenuClickListener(menuClasses[i]));
        }

        ((TextView)rootLayout.findViewById(R.id.me_my_follow_tv)).setText(getString(R.string.oc_me_)+SettingsPrefs.getInstance().getPindaoName());

        rootLayout.findViewById(R.id.me_about_rl).setOnLongClickListener(new AboutLongClickListener(this));

        rootLayout.findViewById(R.id.me_setting_rl).setOnLongClickListener(new LogStateLongClickListener(this));
        walletPresenter = new WalletPresenter(new BadgeView((TextView) rootLayout.findViewById(R.id.me_my_wallet_hint_tv)));
        chatPresenter = new ChatPresenter(new BadgeView((TextView)rootLayout.findViewById(R.id.me_my_chat_hint_tv)));
        dynamicPresenter = new DynamicPresenter(new TextVisibilityView((TextView) rootLayout.findViewById(R.id.me_my_dynamic_hint_tv)));
        newVersionHintIv=(ImageView)rootLayout.findViewById(R.id.new_ver_hint_iv);

        refreshUserInfo(true);

        if(SettingsPrefs.getInstance().getPhoneNum()!=null){
            loadUserInfo(SettingsPrefs.getInstance().getSUdid());
            loadPendingCount();
        }


    }

    public void refreshUserInfo(boolean loadAvatar) {
        userName = SettingsPrefs.getInstance().getUserName();
        String uid = SettingsPrefs.getInstance().getSUdid();
        String phone = SettingsPrefs.getInstance().getPhoneNum();
        onEventMainThread(new DynamicInfoEvent());

        if (userName != null && userName.length() > 0) {
            userName = userName == null ? "" : userName;
            phone = phone == null ? "" : phone;
            nickTv.setText(userName);
            tagLayout.removeAllViews();
            TextStyleUtil.applyStyle(getActivity(), tagTv, 17, 1, 0, "");
            tagTv.setText(userName);
            tagTv.setTextColor(Color.parseColor("#323232"));
            tagLayout.addView(tagTv, TextStyleUtil.createLayoutParams(getActivity()));
            uidTv.setText(""+String.format(getString(R.string.oc_me_login_uid),uid));
            phoneTv.setText(""+String.format(getString(R.string.oc_me_login_phone),phone));
            logoutBtn.setText(getString(R.string.oc_me_logout));
            if (loadAvatar == true) {
                loadHead(SettingsPrefs.getInstance().getUserImgId());
            }
        } else {
            nickTv.setText(getString(R.string.oc_me_un_login_hint_one));
            tagLayout.removeAllViews();
            TextStyleUtil.applyStyle(getActivity(), tagTv, 17, 1, 0, "");
            tagTv.setText(getString(R.string.oc_me_un_login_hint_one));
            tagTv.setTextColor(Color.parseColor("#323232"));
            tagLayout.addView(tagTv, TextStyleUtil.createLayoutParams(getActivity()));
            phoneTv.setText(getString(R.string.oc_me_un_login_hint_two));
            uidTv.setText("");
            logoutBtn.setText(getString(R.string.oc_me_login));
            headImg.setImageDrawable(getResources().getDrawable(R.drawable.default_head));
        }

    }

    private void loadHead(String headImgId){

        String url;
        if (headImg != null) {
            if(TextUtils.isEmpty(headImgId)||headImgId.equals("0")){
                headImg.setImageDrawable(getResources().getDrawable(R.drawable.default_head));
            }else {
                url = ImageUrlUtil.getImageUrl(getActivity(),R.string.comm_cut_img_url, headImgId);
                if(MainApplication.appContext != null){
                    Glide.with(MainApplication.appContext).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.default_head).into(headImg);
                }
            }
        }else{
            headImg.setImageDrawable(getResources().getDrawable(R.drawable.default_head));
        }
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logoutBtn.setOnClickListener(new LogoutClickListener(this));
        infoRl.setOnClickListener(new PersonalInfoClickListener(this));
        headImg.setOnClickListener(new AvatarClickListener(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DateRefreshEvent refreshEvent) {

        if(refreshEvent.isRefresh) {

            loadPendingCount();

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onResume() {

        super.onResume();
        onEventMainThread(new DynamicInfoEvent());
    }

    public void showLogoutDialog() {
        new AlertDialogFragment.AlertDialogBuilder(getActivity()).setTitle("提示").setMessage("确认退出登录？").setPositiveButton("确认", new LogoutConfirmListener(this)).setNegativeButton("取消", null).show(getActivity().getSupportFragmentManager());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginStatusEvent event){
        Logger.debug("-LoginStatusEvent"+event);
        refreshUserInfo(true);
        if(event.action!=null&&(event.action.equals("login_event")||event.action.equals("register_event"))){
            Logger.debug("-LoginStatusEvent"+event.action);
            loadUserInfo(SettingsPrefs.getInstance().getSUdid());
        }
        ScrollView scrollView = (ScrollView)rootLayout.findViewById(R.id.me_slv);
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("requestCode:" + requestCode + "resultCode:" + resultCode);

        if (requestCode == 1 && resultCode == 79) {  //If chooser dialog return head photo
            String headPhotoData = data.getStringExtra("chosen_head_photo_data");
            ProfileAvatarCallback callback = new ProfileAvatarCallback(getHostContext(), headImg);
            UploadPicPresenter presenter = new UploadPicPresenter(getActivity(), callback);
            presenter.upload(headPhotoData, "user", false);
        }

        if (requestCode == 2) {  //If NEED Refresh in personal info activity
            refreshUserInfo(false);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DynamicInfoEvent event){

        try {
            int oldVer=SettingsPrefs.getInstance().getSIbgVer();
            int newVer=SettingsPrefs.getInstance().getNewAppVer();
            Logger.info("接收应用版本："+newVer+" 应用版本："+oldVer);
            if(oldVer>0&&newVer>0&&newVer>oldVer){
                if(newVersionHintIv!=null) {
                    newVersionHintIv.setVisibility(View.VISIBLE);
                }
            }else{
                if(newVersionHintIv!=null) {
                    newVersionHintIv.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        if(walletPresenter==null||chatPresenter==null||dynamicPresenter==null){
            return;
        }
        walletPresenter.refresh();
        chatPresenter.refresh();
        dynamicPresenter.refresh();
    }

    private class MenuClickListener implements View.OnClickListener{

        private Class targetClass;

        public MenuClickListener(Class targetClass){
            this.targetClass = targetClass;
        }
        @Override
        public void onClick(View v) {

            if(targetClass != null){
                Intent intent = new Intent();
                if((SettingsPrefs.getInstance().getUserName()!=null&&SettingsPrefs.getInstance().getUserName().length()>0)||(v.getId()!=R.id.me_credit_score_ll&&v.getId()!=R.id.me_my_wallet_ll&&v.getId()!=R.id.me_my_dynamic_rl&&v.getId()!=R.id.me_my_chat_ll&&v.getId()!=R.id.me_my_topic_rl&&v.getId()!=R.id.rl_order)){
                    intent.setClass(v.getContext(), targetClass);
                    intent.putExtra("to_uid", SettingsPrefs.getInstance().getSUdid());
                    if(targetClass == VisitorInfoListActivity.class){
                        intent.putExtra("from", "from_personal_main_visitor");
                    }
                    if(targetClass == MyFileActivity.class){
                        intent.putExtra("can_edit", true);
                    }
                    if (v.getId() == R.id.me_web_manager_rl){
                        Bundle bundle = new Bundle();
                        bundle.putString("load_url", "http://links.example/FrfFE");
                        intent.putExtra("data", bundle);
                    }
                    if (targetClass == OrderActivity.class){
                        intent.putExtra("unRead",pendingCount);
                    }

                    if(dynamicPresenter!=null&&v.getId()==R.id.me_my_dynamic_rl)
                    {
                        dynamicPresenter.markRead();
                    }
                    else if(chatPresenter!=null&&v.getId()==R.id.me_my_chat_ll)
                    {
                        chatPresenter.markRead();
                    }
                }else{
                    intent.setClass(v.getContext(), LoginActivity.class);
                }
                startActivity(intent);
            }
        }
    }


    public static MeFragment newInstance(Bundle bundle) {
        MeFragment meFragment = new MeFragment();
        meFragment.setArguments(bundle);
        return meFragment;
    }
}
