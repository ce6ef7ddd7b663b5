package com.eltevio.xiaonei.channel;

import static com.eltevio.dgc.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.eltevio.dgc.activity.SectionMainActivity;
import com.eltevio.dgc.activity.SectionSearchActivity;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import selnotia.hjlly.R;
import selnotia.lbbs.LbbsPostViewActivity;
import selnotia.util.ServicePathManager;
import standin.server.ChannelActions;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SectionSearchTest {
    FragmentActivity activity;
    KindSearchFragment kinds;
    PostsListFragment posts;

    @Before
    public void setUp() {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        SettingsPrefs.getInstance().setSUdid("search17");
        ChannelActions.shared().addChannel("k171", "星轨摄影社", "拍照", "1", false);
        ChannelActions.shared().addChannel("k172", "美食", "吃", "1", false);
        activity = Robolectric.buildActivity(SectionSearchActivity.class).setup().get();
        kinds = (KindSearchFragment) activity.getSupportFragmentManager().getFragments().get(0);
        posts = (PostsListFragment) activity.getSupportFragmentManager().getFragments().get(1);
    }

    void search(String keyword) {
        ((EditText) activity.findViewById(R.id.search_et)).setText(keyword);
        activity.findViewById(R.id.search_btn).performClick();
    }

    static TextView footerView(BaseListFragment<?> list) {
        ListAdapter adapter = list.listView.getAdapter();
        return (TextView) adapter.getView(adapter.getCount() - 1, null, list.listView);
    }

    static String footer(BaseListFragment<?> list) {
        return footerView(list).getText().toString();
    }

    @Test
    public void channelsAndPostsAreFoundByKeywordAndOpen() {
        ChannelActions.shared().addPost("k171", "search17", "拍星轨的夜晚");
        search("星轨");
        waitFor(() -> kinds.kindAdapter.getCount() == 1 && posts.adapter.getCount() == 1);
        View channel = kinds.kindAdapter.getView(0, null, kinds.listView);
        assertEquals("星轨摄影社", ((TextView) channel.findViewById(R.id.channel_name)).getText().toString());
        channel.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SectionMainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("k171", opened.getStringExtra("kind_id"));

        activity.findViewById(R.id.search_posts_tab).performClick();
        View post = posts.adapter.getView(0, null, posts.listView);
        Spanned title = (Spanned) ((TextView) post.findViewById(R.id.hot_item_title_tv)).getText();
        assertEquals("拍星轨的夜晚", title.toString());
        ForegroundColorSpan mark = title.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
        assertEquals(1, title.getSpanStart(mark));
        post.performClick();
        assertEquals(LbbsPostViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLoadMoreThatFailedIsShownAndLoadsItsPageWhenTriedAgain() {
        ChannelActions.shared().addPost("k172", "search17", "美食地图");
        search("美食");
        waitFor(() -> kinds.kindAdapter.getCount() == 1 && posts.adapter.getCount() == 1);
        new ServicePathManager(activity, activity.getString(R.string.remote_host_server_path_sec))
                .savePath(activity.getString(R.string.remote_service_path), "http://localhost:1/");
        footerView(kinds).performClick();
        footerView(posts).performClick();
        waitFor(() -> footer(kinds).equals("查看更多") && footer(posts).equals("查看更多"));
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());

        StandInServer.shared().pointAppAt(activity);
        footerView(kinds).performClick();
        footerView(posts).performClick();
        waitFor(() -> footer(kinds).equals("没有更多数据了") && footer(posts).equals("没有更多数据了"));
        assertEquals("10", StandInServer.shared().lastRequest("lbbs/kind_search").fields.get("begin"));
        assertEquals("10", StandInServer.shared().lastRequest("lbbs/post_search2").fields.get("begin"));
    }

    @Test
    public void aSecondPageOfPostsLeavesTheListReadyForMore() {
        for (int i = 0; i < 11; i++) {
            ChannelActions.shared().addPost("k172", "search17", "长夜" + i);
        }
        search("长夜");
        waitFor(() -> posts.adapter.getCount() == 10);
        footerView(posts).performClick();
        waitFor(() -> posts.adapter.getCount() == 11);
        assertEquals("查看更多", footer(posts));
    }

    @Test
    public void emptyKeywordIsRefusedAndASearchWithNoResultEmptiesTheLists() {
        search("美食");
        waitFor(() -> kinds.kindAdapter.getCount() == 1);
        search("  ");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertEquals("美食", StandInServer.shared().lastRequest("lbbs/kind_search").fields.get("title"));

        search("没有这个词");
        waitFor(() -> footer(kinds).equals("没有更多数据了") && footer(posts).equals("没有更多数据了"));
        assertEquals(0, kinds.kindAdapter.getCount());
        assertEquals(0, posts.adapter.getCount());
    }
}
