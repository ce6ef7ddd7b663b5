/*
 * Shows the channel list from PinDaoListPresenter in an XListView that cannot scroll, with an
 * empty view whose hint and button text depend on whether a user name is stored. The fragment
 * registers with EventBus in onCreate and unregisters in onDestroy. A PindaoListEvent with
 * "pin_dao_load" or "pin_dao_upload" triggers refreshData, and a SkinEvent reapplies the button
 * background. A DynamicInfoEvent posts "pin_dao_update" only while the page is visible, and
 * becoming visible while resumed and added posts "pin_dao_upload_now".
 */
package com.eltevio.dgc.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltevio.dgc.activity.basic.BaseTemplateFragment;
import com.eltevio.dgc.adapter.SectionChannelAdapter;
import com.eltevio.dgc.entity.event.DynamicInfoEvent;
import com.eltevio.dgc.entity.event.PindaoListEvent;
import com.eltevio.dgc.entity.event.SkinEvent;
import com.eltevio.dgc.mvp.PinDaoListPresenter;
import com.eltevio.dgc.util.DrawableUtil;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.waychel.tools.log.Logger;
import com.waychel.tools.widget.listview.XListView;

import selnotia.hjlly.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 频道页
 */
public class SectionFragment extends BaseTemplateFragment {

    private SectionChannelAdapter adapter;
    private XListView listView;
    private LinearLayout emptyView;
    private TextView emptyHintView;
    private TextView loginButton;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.info("isVisibleToUser:" + isVisibleToUser);
        // The hint can arrive before the fragment is added or resumed, and in that case nothing is
        // posted; the post needs all three conditions at once.
        if (isVisibleToUser && isResumed() && isAdded()) {
            EventBus.getDefault().post(new PindaoListEvent("pin_dao_upload_now"));
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events arrive for the whole fragment
        // lifetime, not only while its view is on screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_section, container, false);
    }

    @Override
    public void initViews(View view) {
        listView = (XListView) view.findViewById(R.id.section_list_view);
        // Pull-to-load, pull-to-refresh and scrolling are all switched off, so the list changes
        // only through refreshData.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setEnableScroll(false);
        emptyView = (LinearLayout) view.findViewById(R.id.empty_view_ll);
        // The empty view appears whenever the adapter holds no channels, so the hint and login
        // texts set in refreshData are what the user sees then.
        listView.setEmptyView(emptyView);
        emptyHintView = (TextView) view.findViewById(R.id.empty_hint_tv);
        loginButton = (TextView) view.findViewById(R.id.login_btn);
        loginButton.setBackgroundDrawable(DrawableUtil.getDrawable("oc_common_btn_selector"));
        loginButton.setOnClickListener(new LoginClickListener(SectionFragment.this));
        this.adapter = new SectionChannelAdapter(getActivity());
        listView.setAdapter(adapter);
    }

    @Override
    public void refreshData() {
        adapter.setChannels(PinDaoListPresenter.INSTANCE.getChannels());
        // A stored user name selects the signed-in hint and button text; a null name selects the
        // login prompt.
        if (SettingsPrefs.getInstance().getUserName() != null) {
            emptyHintView.setText(getString(R.string.xn_channel_hint_one_string));
            loginButton.setText(getString(R.string.xn_channel_hint_three_string));
        } else {
            emptyHintView.setText(getString(R.string.xn_channel_hint_two_string));
            loginButton.setText(getString(R.string.oc_login));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PindaoListEvent event) {
        // Other actions, including "pin_dao_update" and "pin_dao_upload_now" that this class posts
        // itself, are ignored here.
        if (event.action.equals("pin_dao_load") || event.action.equals("pin_dao_upload")) {
            refreshData();
        }
    }

    /**
     * 动态信息更新消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DynamicInfoEvent event) {
        if (getUserVisibleHint()) {
            EventBus.getDefault().post(new PindaoListEvent("pin_dao_update"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SkinEvent event) {
        // The button is null until initViews has run, so a skin change before that is skipped;
        // initViews then applies the current drawable itself.
        if (loginButton != null) {
            loginButton.setBackgroundDrawable(DrawableUtil.getDrawable("oc_common_btn_selector"));
        }
    }


    public static SectionFragment newInstance() {
        return new SectionFragment();
    }
}
