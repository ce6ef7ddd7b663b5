package com.eltevio.dgc.fragment;

import static com.eltevio.dgc.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eltevio.dgc.MainActivity;
import com.eltevio.dgc.activity.MoreInfoWebViewActivity;
import com.eltevio.dgc.entity.DiscoverEntity;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.xiaonei.activity.DiscoverEventActivity;
import com.eltevio.xiaonei.activity.DiscoverSquareActivity;
import com.eltevio.xiaonei.channel.PostsCollectionFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import selnotia.hjlly.R;
import selnotia.lbbs.LbbsPostViewActivity;
import selnotia.util.ServicePathManager;
import standin.server.HomeActions;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SquareFragmentTest {

    @BeforeClass
    public static void addLinks() {
        HomeActions.shared().addLink("8", "网页", "一个网页", "cs", "http://web.example/page");
        HomeActions.shared().addLink("1", "活动", "近期活动", "ys", "");
        HomeActions.shared().addLink("3", "广场", "大家的广场", "ys", "");
    }

    @Test
    public void squareShowsPostsCollectionAndDiscoverOpensItsTargets() {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        SettingsPrefs.getInstance().setSUdid("me");
        String postId = HomeActions.shared().addHotPost("author", "广场帖子", "正文");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView posts = postsCollection(activity);
        ListAdapter rows = posts.getAdapter();
        assertEquals("广场帖子", ((PostsSimpleInfo) rows.getItem(1)).getSubject());
        posts.performItemClick(null, 1, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LbbsPostViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(postId, opened.getStringExtra("post_id"));

        CollectionFragment discover = discover(activity);
        waitFor(() -> discover.adapter != null && discover.adapter.getCount() >= 3);
        int last = discover.adapter.getCount() - 1;
        View pair = discover.adapter.getView(last - 1, null, discover.listView);
        View single = discover.adapter.getView(last, null, discover.listView);
        pair.findViewById(R.id.xn_discover_item_1_rl).performClick();
        assertEquals("http://web.example/page", next(activity, MoreInfoWebViewActivity.class).getBundleExtra("data").getString("load_url"));
        pair.findViewById(R.id.xn_discover_item_2_rl).performClick();
        assertEquals("活动", next(activity, DiscoverEventActivity.class).getStringExtra(CollectionFragment.class.getName()));
        single.findViewById(R.id.xn_discover_item_2_rl).performClick();
        Intent squareIntent = next(activity, DiscoverSquareActivity.class);

        DiscoverSquareActivity squareActivity = Robolectric.buildActivity(DiscoverSquareActivity.class, squareIntent).setup().get();
        waitFor(() -> squareActivity.getSupportFragmentManager().findFragmentById(R.id.content_fl) instanceof SquareFragment);
    }

    @Test
    public void postsCollectionLoadsThePageAFailedLoadMoreMissed() {
        Context app = RuntimeEnvironment.getApplication();
        StandInServer.shared().pointAppAt(app);
        SettingsPrefs.getInstance().setSUdid("me");
        HomeActions.shared().addHotPost("author", "广场帖子", "正文");
        ListView posts = postsCollection(Robolectric.buildActivity(MainActivity.class).setup().get());
        TextView footer = (TextView) posts.getAdapter().getView(posts.getAdapter().getCount() - 1, null, posts);

        new ServicePathManager(app, app.getString(R.string.remote_host_server_path_sec))
                .savePath(app.getString(R.string.remote_service_path), "http://localhost:1/");
        footer.performClick();
        waitFor(() -> "查看更多".equals(footer.getText().toString()));
        StandInServer.shared().pointAppAt(app);
        footer.performClick();
        waitFor(() -> !"0".equals(StandInServer.shared().lastRequest("lbbs/hot_posts2").fields.get("begin")));
        assertEquals("20", StandInServer.shared().lastRequest("lbbs/hot_posts2").fields.get("begin"));
    }

    /** The square's posts collection tab, once its posts are listed. */
    static ListView postsCollection(MainActivity activity) {
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ((ViewGroup) home.getView().findViewById(R.id.home_top_tab_layout)).getChildAt(1).performClick();
        SquareFragment square = (SquareFragment) home.pagerAdapter.getItem(1);
        waitFor(() -> square.getView() != null);
        ((ViewGroup) square.getView().findViewById(R.id.sq_top_tab_layout)).getChildAt(1).performClick();
        PostsCollectionFragment collection = (PostsCollectionFragment) square.pagerAdapter.getItem(1);
        waitFor(() -> collection.getView() != null);
        ListView posts = (ListView) collection.getView().findViewById(R.id.posts_collection_lv);
        waitFor(() -> posts.getAdapter().getCount() > 2);
        return posts;
    }

    static CollectionFragment discover(MainActivity activity) {
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ((ViewGroup) home.getView().findViewById(R.id.home_top_tab_layout)).getChildAt(2).performClick();
        return (CollectionFragment) home.pagerAdapter.getItem(2);
    }

    @Test
    public void discoverFillsItsCachedCellsWithTheNetworkOff() {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        SettingsPrefs.getInstance().setSUdid("me");
        CollectionFragment online = discover(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitFor(() -> online.adapter != null && online.adapter.getCount() > 0);
        int cells = online.adapter.getCount();

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        CollectionFragment offline = discover(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitFor(() -> offline.adapter != null && offline.adapter.getCount() == cells);
        View cell = offline.adapter.getView(cells - 1, null, offline.listView);
        assertEquals("广场", ((TextView) cell.findViewById(R.id.xn_discover_item_2_tv)).getText().toString());
    }

    @Test
    public void discoverRowsShowTheirEntriesInRecycledViews() {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        SettingsPrefs.getInstance().setSUdid("me");
        CollectionFragment discover = discover(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitFor(() -> discover.adapter != null && discover.adapter.getCount() == 3);
        View recycled = discover.adapter.getView(0, null, discover.listView);
        recycled = discover.adapter.getView(2, recycled, discover.listView);
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.rl).getVisibility());
        recycled = discover.adapter.getView(1, recycled, discover.listView);
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.xn_discover_item_1_rl).getVisibility());

        View single = discover.adapter.getView(2, null, discover.listView);
        discover.adapter.updateEntities(new ArrayList<>(Arrays.asList((DiscoverEntity) discover.adapter.getItem(0), (DiscoverEntity) discover.adapter.getItem(1))));
        View pair = discover.adapter.getView(1, single, discover.listView);
        assertEquals(View.VISIBLE, pair.findViewById(R.id.xn_discover_item_1_rl).getVisibility());
        assertEquals("网页", ((TextView) pair.findViewById(R.id.xn_discover_item_1_tv)).getText().toString());
    }

    static Intent next(MainActivity activity, Class<?> target) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
