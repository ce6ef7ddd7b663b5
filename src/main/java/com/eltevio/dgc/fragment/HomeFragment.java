/*
 * Hosts a top tab strip over a three-page ViewPager. initViews fills the adapter with a hot page
 * and two ContentFragment placeholders. It also builds a second list, fragments, whose entries
 * HomePageChangeListener swaps into the adapter when a page is selected. Index 0 is the same hot
 * page, and indexes 1 and 2 become a SquareFragment and a CollectionFragment. The fragment
 * registers with EventBus in onCreate, unregisters in onDestroy, and drops its child fragment
 * manager on detach.
 */
package com.eltevio.dgc.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.eltevio.dgc.ContentFragment;
import com.eltevio.dgc.activity.basic.BaseFragment;
import com.eltevio.dgc.adapter.SquarePagerAdapter;
import com.eltevio.dgc.entity.event.SkinEvent;
import com.eltevio.xiaonei.channel.HomeHotFragment;
import com.eltevio.xiaonei.widget.MainTopTabLayout;
import com.waychel.tools.log.Logger;

import selnotia.hjlly.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {

    private LinearLayout rootLayout;

    MainTopTabLayout topTabLayout;

    private ViewPager viewPager;

    SquarePagerAdapter pagerAdapter;

    List<Fragment> fragments = new ArrayList<>();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (pagerAdapter != null && viewPager != null) {
            try {
                pagerAdapter.getItem(viewPager.getCurrentItem()).setUserVisibleHint(isVisibleToUser);
            } catch (Exception e) {

            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootLayout = (LinearLayout) inflater.inflate(R.layout.fragment_home, container, false);
        initViews();
        return rootLayout;
    }

    private void initViews() {
        topTabLayout = (MainTopTabLayout) rootLayout.findViewById(R.id.home_top_tab_layout);
        viewPager = (ViewPager) rootLayout.findViewById(R.id.viewpager);
        viewPager.setPageMargin(20);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        List<Fragment> pageFragments = new ArrayList<>();
        pageFragments.add(HomeHotFragment.newInstance());
        pageFragments.add(new ContentFragment());
        pageFragments.add(new ContentFragment());

        pagerAdapter = new SquarePagerAdapter(getChildFragmentManager(), pageFragments);
        viewPager.setAdapter(pagerAdapter);
        topTabLayout.setItemClick(viewPager);
        // Indexes here must match the pager's pages, since HomePageChangeListener looks up
        // fragments.get(position).
        fragments.add(pageFragments.get(0));
        fragments.add(SquareFragment.newInstance());
        fragments.add(CollectionFragment.newInstance());

        viewPager.setOnPageChangeListener(new HomePageChangeListener(this));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // clear the child fragment manager so it is recreated on the next attach
        try {
            // Failures of this reflective lookup or write are only logged, and detaching goes on
            // either way.
            Field field = Fragment.class.getDeclaredField("mChildFragmentManager");
            field.setAccessible(true);
            field.set(this, null);
        } catch (NoSuchFieldException e) {
            Logger.error(e.getMessage(), e);
        } catch (IllegalAccessException e) {
            Logger.error(e.getMessage(), e);
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SkinEvent skin) {

    }


}
