/*
 * Builds a three-page ViewPager screen tied to a DiscoverSquareTopTabLayout. onCreateView inflates
 * the layout, and initViews then wires up the tabs, the adapter and the page-change listener. The
 * pages are one HomeHotFragment and two ContentFragment instances, served by a SquarePagerAdapter.
 */
package com.eltevio.dgc.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltevio.dgc.ContentFragment;
import com.eltevio.dgc.MainActivity;
import com.eltevio.dgc.activity.basic.BaseFragment;
import com.eltevio.dgc.adapter.SquarePagerAdapter;
import com.eltevio.dgc.fragment.hot.HotTopicsFragment;
import com.eltevio.xiaonei.channel.HomeHotFragment;
import com.eltevio.xiaonei.channel.PostsCollectionFragment;
import com.eltevio.xiaonei.widget.DiscoverSquareTopTabLayout;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.List;

public class SquareFragment extends BaseFragment {
    SquarePagerAdapter pagerAdapter;
    DiscoverSquareTopTabLayout tabLayout;

    public static SquareFragment newInstance() {
        Bundle args = new Bundle();
        SquareFragment fragment = new SquareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_square, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View v) {
        ViewPager viewPager = (ViewPager) v.findViewById(R.id.viewpager);
        tabLayout = (DiscoverSquareTopTabLayout) v.findViewById(R.id.sq_top_tab_layout);
        // ViewPager takes this margin in pixels, not dp.
        viewPager.setPageMargin(20);//设置页面间的间距
        // With three pages, a limit of 3 on each side keeps all of them alive instead of
        // recreating them during swipes.
        viewPager.setOffscreenPageLimit(3);//同时保持在内存中的页面数量
        tabLayout.setItemClick(viewPager);
        tabLayout.setTVColor(0);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(HomeHotFragment.newInstance());
        fragmentList.add(new ContentFragment());
        fragmentList.add(new ContentFragment());
        // Inside MainActivity the pages are nested children of this fragment; in any other host
        // they go into the activity's own fragment manager.
        FragmentManager manager = (getActivity() instanceof MainActivity) ?
                getChildFragmentManager() : getActivity().getSupportFragmentManager();
        pagerAdapter = new SquarePagerAdapter(manager, fragmentList);
        viewPager.setAdapter(pagerAdapter);

        // The listener receives its own raw list. Only index 0 is the same HomeHotFragment the
        // adapter shows; PostsCollectionFragment and HotTopicsFragment are new instances that are
        // not added to the pager.
        List fragments = new ArrayList();
        fragments.add(fragmentList.get(0));
        fragments.add(new PostsCollectionFragment());
        fragments.add(new HotTopicsFragment());
        viewPager.setOnPageChangeListener(new SquarePageChangeListener(this, fragments));
    }
}
