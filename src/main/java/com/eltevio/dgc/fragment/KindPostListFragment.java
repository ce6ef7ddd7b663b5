/*
 * Shows one channel's posts in a pull-to-refresh waterfall list, ten at a time. Each load posts
 * the channel id from the fragment arguments with a page offset. PostListCallback reads isRefresh
 * to decide between replacing and appending items, and it re-enables load-more once a response is
 * parsed. startPost opens the picture post screen for the channel, but sends users with no saved
 * phone number to login first.
 */
package com.eltevio.dgc.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.adapter.WaterfallAdapter;
import com.eltevio.dgc.activity.LoginActivity;
import com.eltevio.dgc.activity.PicPostActivity;
import com.eltevio.dgc.activity.basic.BaseTemplateFragment;
import com.eltevio.dgc.util.http.DialogHttpTask;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.XMultiListView;

import selnotia.hjlly.R;

public class KindPostListFragment extends BaseTemplateFragment implements XMultiListView.IXListViewListener{

    XMultiListView listView;
    WaterfallAdapter adapter;

    /**
     * Starts true so the first load, made from initViews, replaces the adapter contents instead of
     * appending to them.
     */
    boolean isRefresh = true;

    //每页加载的条目数
    private final int pageSize = 10;
    //当前页
    int page;
    //频道id
    String kindId;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.water_fall_flow_layout,parent,false);
    }

    @Override
    public void initViews(View rootView) {
        listView = (XMultiListView) rootView.findViewById(R.id.x_multi_list_view);
        listView.setPullRefreshEnable(true);
        // Load-more stays off until PostListCallback handles a response, so paging cannot begin
        // before the first page arrives.
        listView.setPullLoadEnable(false);

        adapter = new WaterfallAdapter(getHostContext());
        listView.setAdapter(adapter);
        loadPosts(true);

        listView.setXListViewListener(this);

        listView.setOnScrollListener(new PostListScrollListener(this));
    }

    private void loadPosts(boolean isShowPD) {
        // kindId is read again on every load, and startPost checks this same field. Before any
        // load it is null, so startPost takes the error branch.
        kindId = getArguments().getString("kind_id");

        if (TextUtils.isEmpty(kindId) || kindId.equals("")) {
            listView.setDataError("频道Id存在问题");
        } else {
            String url = ImageUrlUtil.getUrl(getHostContext(), R.string.img_bbs_posts);
            DialogHttpTask dialogHttp = new DialogHttpTask(new PostListCallback(this));
            dialogHttp.init(getActivity(), isShowPD, isRefresh);
            // begin is an item offset: page 2 with pageSize 10 sends begin 20 and plen 10.
            dialogHttp.postWithParams(url, true, "id", kindId, "begin", page * pageSize, "plen", pageSize, "need_imgs", "yes", "need_flag", true, "need_whs", "yes");
        }
    }

    @Override
    public void onRefresh() {
        // Goes back to the first page and turns off load-more until the refreshed page comes back.
        page = 0;
        isRefresh = true;
        listView.setPullLoadEnable(false);
        loadPosts(false);
    }

    @Override
    public void onLoadMore() {
        page ++;
        isRefresh = false;
        loadPosts(false);
    }

    public void startPost() {
        if (TextUtils.isEmpty(kindId) || kindId.equals("")) {
            if (listView != null) {
                listView.setDataError("频道Id存在问题");
            }
        } else if (SettingsPrefs.getInstance().getPhoneNum() == null){
            showToast("请先登录");
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Intent intent = new Intent();
            intent.setClass(getActivity(), PicPostActivity.class);
            intent.putExtra("kind_id", kindId);
            intent.putExtra("activity_action", 2);
            startActivity(intent);
        }

    }
}
