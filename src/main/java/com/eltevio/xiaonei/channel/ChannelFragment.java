/*
 * Hosts a two-page channel pager whose tab strip lives in the host activity's top bar, and
 * triggers background channel-list work through EventBus. onCreate registers this instance and at
 * once posts a refresh event, which the same instance receives on a background thread and turns
 * into a presenter pre-init call. onCreateView inflates the layout and wires the pager to the
 * activity's tab layout. ChannelPageListener then moves the tab indicator and, on reaching page 1,
 * swaps in a featured-channel page. Event registration lasts until onDestroy.
 */
package com.eltevio.xiaonei.channel;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.eltevio.dgc.ContentFragment;
import com.eltevio.dgc.activity.basic.BaseFragment;
import com.eltevio.dgc.adapter.SquarePagerAdapter;
import com.eltevio.dgc.entity.event.LoginStatusEvent;
import com.eltevio.dgc.entity.event.PindaoListEvent;
import com.eltevio.dgc.fragment.SectionFragment;
import com.eltevio.dgc.mvp.PinDaoListPresenter;
import com.eltevio.xiaonei.widget.ChannelTopTabLayout;
import com.waychel.tools.log.Logger;

import selnotia.hjlly.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 频道
 */
public class ChannelFragment extends BaseFragment {
    /**
     * Package-visible so ChannelPageListener can move its indicator; stays null when the activity
     * has no top tab bar.
     */
    ChannelTopTabLayout tabLayout;
    SquarePagerAdapter pagerAdapter;

    private FrameLayout rootLayout;
    private ViewPager viewPager;
    /**
     * Page to open after setup: only 1 has an effect, and any other value leaves page 0. It is
     * read in initTabs, so it must be set before onCreateView runs.
     */
    private int initialTab = 0;

    public static ChannelFragment newInstance() {
        return new ChannelFragment();
    }

    public void setInitialTab(int tab) {
        initialTab = tab;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before posting lets the refresh event below reach this instance's own
        // handler.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new PindaoListEvent("pin_dao_refresh"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootLayout = (FrameLayout) inflater.inflate(R.layout.xn_channel_layout, container, false);
        initTabs();
        return rootLayout;
    }

    /**
     * The tab layout is looked up in the activity, not in this fragment's view. If the activity or
     * its top bar is missing, nothing is wired: viewPager stays null and the pager gets no
     * adapter.
     */
    private void initTabs() {
        if (getActivity() != null) {
            View topTab = getActivity().findViewById(R.id.main_top_tab_layout);
            if (topTab != null) {
                tabLayout = (ChannelTopTabLayout) topTab.findViewById(R.id.channel_top_tab_layout);
                viewPager = (ViewPager) rootLayout.findViewById(R.id.viewpager);
                viewPager.setPageMargin(20);
                // With a limit of 2, both pages are kept alive instead of being rebuilt on each
                // swipe.
                viewPager.setOffscreenPageLimit(2);

                tabLayout.setItemClick(viewPager);
                List<Fragment> fragments = new ArrayList<>();
                fragments.add(SectionFragment.newInstance());
                fragments.add(ContentFragment.newInstance());

                // The child fragment manager nests both pages inside this fragment.
                pagerAdapter = new SquarePagerAdapter(getChildFragmentManager(), fragments);
                viewPager.setAdapter(pagerAdapter);
                viewPager.setOnPageChangeListener(new ChannelPageListener(this));

                // This runs after setAdapter, so setCurrentItem(1) has a second page to move to.
                if (initialTab == 1) {
                    selectSecondPage();
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Does nothing when initTabs never wired the pager.
     */
    public void selectSecondPage() {
        if (viewPager != null) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // 置空 mChildFragmentManager
        try {
            // Sets the support Fragment's private mChildFragmentManager field to null through
            // reflection. Any failure, such as the field not existing, is logged and swallowed, so
            // detach never throws from here.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 关注频道的上传、动态、重新初始化，在后台线程进行
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(PindaoListEvent event) {
        // Runs on EventBus's background thread, so the presenter calls stay off the main thread;
        // actions other than these three are ignored.
        if (event.action.equals("pin_dao_upload_now")) {
            PinDaoListPresenter.INSTANCE.syncChannels();
        } else if (event.action.equals("pin_dao_update")) {
            PinDaoListPresenter.INSTANCE.fetchSectionNews();
        } else if (event.action.equals("pin_dao_refresh")) {
            PinDaoListPresenter.INSTANCE.runPreInit();
        }
    }

    /**
     * 登录后换成该用户的关注频道（退出登录另发 pin_dao_refresh）
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(LoginStatusEvent event) {
        // Other login-status actions are ignored here.
        if ("login_event".equals(event.action)) {
            PinDaoListPresenter.INSTANCE.runPreInit();
        }
    }
}
