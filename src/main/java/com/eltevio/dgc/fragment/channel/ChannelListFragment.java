/*
 * Shows a paged, pull-to-refresh list of channels, with an optional side list of channel classes.
 * The "from" argument picks the mode: 0 gives fromType 1, which loads the class list when the view
 * is built, and any other value gives fromType 2, which loads channels directly in onViewCreated.
 * The paging fields page, firstPage and classIndex are shared between the list callbacks and
 * requestChannels, which asks for 10 rows starting at page * 10. Network replies go to
 * PinDaoListCallback and ChannelClassListCallback, which are handed this fragment. The static
 * cachedChannels is read from PinDaoListPresenter and cleared in onDestroy.
 */
package com.eltevio.dgc.fragment.channel;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.adapter.ChannelListAdapter;
import com.eltevio.dgc.adapter.ChannelClassAdapter;
import com.eltevio.dgc.activity.basic.BaseFragment;
import com.eltevio.dgc.entity.event.ChannelClassInfo;
import com.eltevio.dgc.mvp.PinDaoListPresenter;
import com.eltevio.dgc.util.http.DialogHttpTask;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.ImageUrlUtil;
import com.waychel.tools.http.RequestParams;
import com.waychel.tools.widget.listview.XListView;

import selnotia.hjlly.R;

import java.util.List;

public class ChannelListFragment extends BaseFragment implements XListView.XListViewListener {

    XListView listView;
    ChannelListAdapter channelAdapter;
    /**
     * Static, so every instance shares one list, and onDestroy of any instance sets it to null for
     * all of them.
     */
    static List<Channel> cachedChannels;
    private LinearLayout rootLayout;

    /**
     * Zero-based page counter, sent as a row offset: page 2 gives begin 20 with plen 10.
     */
    int page;
    int fromType;
    String classId; //频道类型ID
    private ListView classListView;
    ChannelClassAdapter classAdapter;
    List<ChannelClassInfo> classes;
    /**
     * When true and classes is set, onLoadMore moves to the next class instead of the next page.
     */
    boolean classFullyLoaded;
    /**
     * Position of the highlighted class in both classes and classAdapter; it starts at 0 to match
     * the selection made in showClasses.
     */
    int classIndex = 0;
    /**
     * Passed to DialogHttpTask.init. It is true on first load and refresh, and false once
     * onLoadMore has asked for a later page.
     */
    boolean firstPage = true;

    public static ChannelListFragment newInstance(int from) {
        ChannelListFragment fragment = new ChannelListFragment();
        Bundle args = new Bundle();
        args.putInt("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments bundle set in newInstance; "from" 0 selects class mode (fromType 1),
        // any other value selects fromType 2.
        if (getArguments().getInt("from") == 0) {
            fromType = 1;
        } else {
            fromType = 2;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootLayout = (LinearLayout) inflater.inflate(R.layout.posts_collection, container, false);
        initViews();

        // In class mode only the class list is requested here; onViewCreated skips loadChannels
        // for fromType 1.
        if (fromType == 1) {
            loadClasses(true);
        }
        return rootLayout;
    }

    private void initViews() {
        if (getActivity() != null) {
            listView = (XListView) rootLayout.findViewById(R.id.posts_collection_lv);
            // Pull-to-load starts off; showClasses turns on auto-load once classes are shown.
            listView.setPullLoadEnable(false);
            cachedChannels = PinDaoListPresenter.INSTANCE.getChannels();
            // The title bar belongs to the host activity, so it is looked up through getActivity
            // rather than rootLayout.
            getActivity().findViewById(R.id.custom_title_layout)
                    .setOnClickListener(new SearchClickListener(ChannelListFragment.this));

            channelAdapter = new ChannelListAdapter(getActivity(), fromType, cachedChannels);
            listView.setAdapter(channelAdapter);
            listView.setXListViewListener(this);
            listView.setOnItemClickListener(new ChannelItemClickListener(this));
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (fromType != 1) {
            loadChannels();
        }
    }


    void showClasses(List<ChannelClassInfo> result) {
        if (getActivity() != null) {
            listView.setAutoLoad(true, 10);
            classListView = (ListView) rootLayout.findViewById(R.id.channel_class_lv);
            classListView.setVisibility(View.VISIBLE);
            classAdapter = new ChannelClassAdapter(getActivity(), result);
            classListView.setAdapter(classAdapter);
            // Highlights the first class so the selection agrees with classIndex 0.
            classAdapter.setSelectedPosition(0);
            classAdapter.notifyDataSetInvalidated();
            classListView.setOnItemClickListener(new ChannelClassClickListener(ChannelListFragment.this, result));
        }
    }

    final void loadChannels() {
        requestChannels(true);
    }


    /**
     * Uses the class endpoint only in class mode with the class setting on, sending classId.
     * Otherwise it sends app kind, uid and a day value of 30. In both cases page 3 sends begin 30,
     * plen 10.
     */
    private void requestChannels(boolean need_dialog) {
        String url = "";
        int api_url = R.string.bbs_kinds_nearby2_url;
        RequestParams params = new RequestParams();
        String uid = SettingsPrefs.getInstance().getSUdid();
        if (fromType == 1 && SettingsPrefs.getInstance().isChannelClassify()) {
            api_url = R.string.bbs_class_api_url;
            params.addParams("op", "class_kinds", "class_id", classId, "begin", page * 10, "plen", 10);
        } else {
            if (getArguments() != null) {
                api_url = R.string.bbs_kinds_new2_url; //频道最新
            }
            params.addParams("app_kind", getHostContext().getString(R.string.ibg_kind), "uid", uid, "day", 30, "begin", page * 10, "plen", 10);
        }
        url = ImageUrlUtil.getUrl(getHostContext(), api_url);

        PinDaoListCallback callback = new PinDaoListCallback(ChannelListFragment.this);
        DialogHttpTask task = new DialogHttpTask(callback);
        task.init(getActivity(), need_dialog, firstPage);
        task.post(url, params, true);
    }

    /**
     * Does not reset page itself; onLoadMore sets page to 0 before calling this. The adapter is
     * given null before the new request is sent.
     */
    void selectClass(String id) {
        //选择了频道的分类，重新请求该分类下的频道
        classId = null;
        classId = id;
        channelAdapter.setChannels(null);
        requestChannels(true);
    }

    /**
     * Posts op=class_list for this app kind; the reply goes to ChannelClassListCallback.
     */
    private void loadClasses(boolean need_dialog) {
        String url = ImageUrlUtil.getUrl(getHostContext(), R.string.bbs_class_api_url);
        DialogHttpTask task = new DialogHttpTask(new ChannelClassListCallback(ChannelListFragment.this));
        task.init(getActivity(), need_dialog, firstPage);
        task.postWithParams(url, true, "op", "class_list", "app_kind", getHostContext().getString(R.string.ibg_kind));
    }


    @Override
    public void onRefresh() {
        // Refresh restarts at offset 0 and marks the first page, without a dialog.
        page = 0;
        firstPage = true;
        requestChannels(false);
    }

    @Override
    public void onLoadMore() {
        // With 3 classes and classIndex 2, the index becomes 3, which is not less than 3, so only
        // the footer hint is cleared and nothing is requested. From index 0 it becomes 1: page
        // resets, class 1 is highlighted and requested, and the side list scrolls to it.
        if (classFullyLoaded && classes != null) {
            classIndex++;
            if (classIndex >= classes.size()) {
                listView.setFooterHint("", false);
            } else {
                page = 0;
                classAdapter.setSelectedPosition(classIndex);
                classAdapter.notifyDataSetInvalidated();
                selectClass(classes.get(classIndex).getClass_id());
                classListView.setSelection(classIndex);
            }
        } else {
            // Plain paging: the next offset is page * 10, and firstPage turns false.
            page++;
            firstPage = false;
            requestChannels(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cachedChannels = null;
    }

    //支持刷新频道列表
    public void refreshChannels() {
        // channelAdapter is null until initViews has run with an attached activity.
        if (channelAdapter != null) {
            channelAdapter.updateFollowedChannels(cachedChannels);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When request 0 returns, the channel list is read again from the presenter; a null list
        // keeps the current cache.
        if (requestCode == 0) {
            List<Channel> channels = PinDaoListPresenter.INSTANCE.getChannels();
            if (channels != null) {
                cachedChannels = channels;
                refreshChannels();
            }
        }
    }
}
