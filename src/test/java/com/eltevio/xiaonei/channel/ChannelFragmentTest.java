package com.eltevio.xiaonei.channel;

import static com.eltevio.dgc.TestWait.waitFor;
import static com.eltevio.dgc.TestWait.waitForBackgroundEvents;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eltevio.api.ApiClient;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.MainActivity;
import com.eltevio.dgc.activity.SectionMainActivity;
import com.eltevio.dgc.entity.event.ChannelClassInfo;
import com.eltevio.dgc.entity.event.LoginStatusEvent;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import selnotia.hjlly.R;
import selnotia.util.ServicePathManager;
import standin.server.ChannelActions;
import standin.server.HomeActions;
import standin.server.StandInServer;
import standin.server.UserActions;

@RunWith(RobolectricTestRunner.class)
public class ChannelFragmentTest {
    static final String USER = "chan7";
    ChannelActions channels;
    ActivityController<MainActivity> controller;
    MainActivity activity;
    ChannelFragment channelTab;

    @Before
    public void setUp() {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        SettingsPrefs.getInstance().setSUdid(USER);
        SettingsPrefs.getInstance().setUserName("频道用户");
        channels = ChannelActions.shared();
        channels.addChannel("c71", "摄影", "拍照的人", "1", false);
        channels.addChannel("c72", "骑行", "一起骑车", "1", false);
        channels.addChannel("c73", "读书", "好书分享", "2", false);
        ApiClient.getApiService().saveUserChannelList(USER,
                "{\"ibg_udid\":\"" + USER + "\",\"list\":[{\"id\":\"c71\",\"title\":\"摄影\"},{\"id\":\"c73\",\"title\":\"读书\"}]}")
                .toBlocking().first();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ((ViewGroup) activity.findViewById(R.id.main_tab_layout)).getChildAt(1).performClick();
        channelTab = (ChannelFragment) activity.getSupportFragmentManager().getFragments().get(1);
        waitFor(() -> titles().equals("摄影,读书,"));
        waitForBackgroundEvents();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    ListView myChannels() {
        return (ListView) channelTab.pagerAdapter.getItem(0).getView().findViewById(R.id.section_list_view);
    }

    String titles() {
        StringBuilder titles = new StringBuilder();
        ListAdapter adapter = myChannels().getAdapter();
        for (int i = myChannels().getHeaderViewsCount(); i < adapter.getCount() - myChannels().getFooterViewsCount(); i++) {
            titles.append(((Channel) adapter.getItem(i)).getTitle()).append(',');
        }
        return titles.toString();
    }

    String news(int position) {
        return ((TextView) myRow(position).findViewById(R.id.me_my_wallet_hint_tv)).getText().toString();
    }

    View myRow(int position) {
        return myChannels().getAdapter().getView(position + myChannels().getHeaderViewsCount(), null, myChannels());
    }

    @Test
    public void featuredChannelsByClassAreFollowedIntoMyChannels() {
        channelTab.selectSecondPage();
        FeaturedChannelFragment featured = (FeaturedChannelFragment) channelTab.pagerAdapter.getItem(1);
        waitFor(() -> featured.featuredAdapter != null && find(featured, "骑行") >= 0);
        assertEquals("本地", ((ChannelClassInfo) featured.classAdapter.getItem(0)).getClass_name());
        TextView followed = (TextView) featured.featuredAdapter.getView(find(featured, "摄影"), null, featured.listView).findViewById(R.id.gz_text);
        assertEquals("已关注", followed.getText().toString());
        TextView follow = (TextView) featured.featuredAdapter.getView(find(featured, "骑行"), null, featured.listView).findViewById(R.id.gz_text);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        assertEquals("已关注", follow.getText().toString());
        waitFor(() -> String.valueOf(HomeActions.shared().channelListOf(USER)).contains("\"id\":\"c72\""));

        featured.classListView.performItemClick(null, 1, 1);
        waitFor(() -> find(featured, "读书") >= 0 && find(featured, "骑行") < 0);

        channelTab.pagerAdapter.getItem(0).setUserVisibleHint(true);
        featured.setUserVisibleHint(false);
        waitFor(() -> titles().equals("摄影,读书,骑行,"));
        waitFor(() -> !SettingsPrefs.getInstance().isUploadChannel());
    }

    @Test
    public void featuredChannelsLoadThePageAFailedLoadMoreMissed() {
        for (int i = 0; i < 12; i++) {
            channels.addChannel("c38" + i, "书友" + i, "读书会", "2", false);
        }
        channelTab.selectSecondPage();
        FeaturedChannelFragment featured = (FeaturedChannelFragment) channelTab.pagerAdapter.getItem(1);
        waitFor(() -> featured.classAdapter != null && find(featured, "骑行") >= 0);
        featured.classListView.performItemClick(null, 1, 1);
        waitFor(() -> find(featured, "读书") >= 0 && find(featured, "骑行") < 0);
        assertEquals(10, featured.featuredAdapter.getCount());
        ListAdapter rows = featured.listView.getAdapter();
        TextView footer = (TextView) rows.getView(rows.getCount() - 1, null, featured.listView);

        new ServicePathManager(activity, activity.getString(R.string.remote_host_server_path_sec))
                .savePath(activity.getString(R.string.remote_service_path), "http://localhost:1/");
        footer.performClick();
        waitFor(() -> "查看更多".equals(footer.getText().toString()));
        StandInServer.shared().pointAppAt(activity);
        footer.performClick();
        waitFor(() -> "没有更多数据了".equals(footer.getText().toString()));
        assertEquals(13, featured.featuredAdapter.getCount());
    }

    static int find(FeaturedChannelFragment featured, String title) {
        for (int i = 0; i < featured.featuredAdapter.getCount(); i++) {
            if (title.equals(((Channel) featured.featuredAdapter.getItem(i)).getTitle())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void myChannelRowsOpenShowNewsAndUnfollowFromTheMenu() {
        myRow(0).findViewById(R.id.section_channel_item_ll).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SectionMainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("c71", opened.getStringExtra("kind_id"));

        channels.addPost("c71", "author", "新照片");
        LoginStatusEvent login = new LoginStatusEvent();
        login.action = "login_event";
        EventBus.getDefault().post(login);
        waitFor(() -> "1".equals(news(0)));
        assertEquals(View.VISIBLE, myRow(0).findViewById(R.id.me_my_wallet_hint_tv).getVisibility());
        channels.addPost("c71", "author", "又一张");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(UserActions.POLL_SECONDS));
        waitFor(() -> "2".equals(news(0)));

        myRow(0).findViewById(R.id.section_channel_item_ll).performLongClick();
        ListView menu = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.pop_list_view);
        menu.performItemClick(null, 1, 1);
        assertEquals("读书,", titles());
        waitFor(() -> !HomeActions.shared().channelListOf(USER).contains("c71") && !SettingsPrefs.getInstance().isUploadChannel());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
