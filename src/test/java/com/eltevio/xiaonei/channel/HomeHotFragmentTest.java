package com.eltevio.xiaonei.channel;

import static com.eltevio.dgc.TestWait.waitFor;
import static com.eltevio.dgc.TestWait.waitForBackgroundEvents;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltevio.cache.ApiRequest;
import com.eltevio.dgc.MainActivity;
import com.eltevio.dgc.entity.api.PostsCollectionApi;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import selnotia.hjlly.R;
import selnotia.lbbs.LbbsPostViewActivity;
import standin.server.ChannelActions;
import standin.server.HomeActions;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeHotFragmentTest {
    HomeActions server;
    List<String> ids = new ArrayList<>();
    MainActivity activity;
    HomeHotFragment hot;

    @Before
    public void setUp() {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        SettingsPrefs.getInstance().setSUdid("me");
        SettingsPrefs.getInstance().setUserName("我");
        server = HomeActions.shared();
        ChannelActions.shared().addChannel("7", "话题", "", "1", false).put("img_id", "12");
        for (int i = 0; i < 12; i++) {
            ids.add(server.addHotPost("author", "热帖" + i, "正文" + i));
        }
        server.addHomeImage(ids.get(0), "轮播一", "9");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        hot = (HomeHotFragment) activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0);
        waitFor(() -> hot.adapter.getCount() == 10);
    }

    String subject(int position) {
        return ((PostsSimpleInfo) hot.adapter.getItem(position)).getSubject();
    }

    @Test
    public void homeShowsCarouselAndHotPostsPagesCachesAndGoesOffline() {
        assertEquals("热帖11", subject(0));
        ViewGroup carousel = (ViewGroup) hot.listView.findViewById(R.id.img_scroll_layout);
        assertEquals("轮播一", ((TextView) carousel.getChildAt(1)).getText().toString());
        ((ViewGroup) carousel.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("imagesInfo_page", shadowOf(activity).getNextStartedActivity().getStringExtra("page"));

        hot.onLoadMore();
        waitFor(() -> hot.adapter.getCount() > 10);
        assertEquals("热帖1", subject(10));
        String key = activity.getString(R.string.huashuo_main_tj_post_url) + "me";
        PostsCollectionApi cached = ApiRequest.readCache(true, key, PostsCollectionApi.class).toBlocking().first();
        assertEquals("热帖11", cached.getList().get(0).getSubject());

        server.addHotPost("author", "新热帖", "正文");
        hot.onRefresh();
        waitFor(() -> "新热帖".equals(subject(0)) && hot.adapter.getCount() == 10);

        hot.adapter.getView(1, null, hot.listView).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LbbsPostViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(ids.get(11), opened.getStringExtra("post_id"));

        int headers = hot.listView.getHeaderViewsCount();
        setConnected(false);
        assertEquals(headers + 1, hot.listView.getHeaderViewsCount());
        hot.netErrorView.performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        setConnected(true);
        assertEquals(headers, hot.listView.getHeaderViewsCount());
    }

    void setConnected(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, connected));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> connected != "No".equals(SettingsPrefs.getInstance().getSNetStatus()));
    }

    @Test
    public void recommendedRowFollowsItsChannel() {
        waitForBackgroundEvents();
        View row = hot.adapter.getView(0, null, hot.listView);
        TextView follow = (TextView) row.findViewById(R.id.gz_text);
        waitFor(() -> "关注".equals(follow.getText().toString()));
        assertEquals(View.VISIBLE, follow.getVisibility());

        follow.performClick();
        waitFor(() -> follow.getVisibility() == View.GONE);
        waitFor(() -> String.valueOf(server.channelListOf("me")).contains("\"id\":\"7\""));
        assertTrue(server.channelListOf("me").contains("\"img_id\":\"12\""));
        TextView again = (TextView) hot.adapter.getView(0, null, hot.listView).findViewById(R.id.gz_text);
        waitFor(() -> again.getVisibility() == View.GONE);
    }
}
