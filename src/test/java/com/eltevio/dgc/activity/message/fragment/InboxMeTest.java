package com.eltevio.dgc.activity.message.fragment;

import static com.eltevio.dgc.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltevio.api.ApiClient;
import com.eltevio.cache.ApiRequest;
import com.eltevio.dgc.activity.InboxMeActivity;
import com.eltevio.dgc.activity.PersonalMainActivity;
import com.eltevio.dgc.activity.message.custom.MessageSpan;
import com.eltevio.dgc.entity.SystemInfo;
import com.eltevio.dgc.entity.SystemInfoApi;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import selnotia.hjlly.R;
import selnotia.lbbs.LbbsPostViewActivity;
import standin.server.LbbsActions;
import standin.server.MessageActions;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class InboxMeTest {
    InboxMeActivity activity;

    @Before
    public void setUp() {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        LbbsActions.shared().addUser("inbox16f", "阿福");
    }

    void open(String uid) {
        SettingsPrefs.getInstance().setSUdid(uid);
        activity = Robolectric.buildActivity(InboxMeActivity.class).setup().get();
    }

    /** The page of a tab, once the tab has been tapped. */
    <T extends Fragment> T tab(int index, Class<T> type) {
        ((ViewGroup) activity.findViewById(R.id.inbox_tab_layout)).getChildAt(index).performClick();
        waitFor(() -> activity.getSupportFragmentManager().getFragments().size() > index);
        return type.cast(activity.getSupportFragmentManager().getFragments().get(index));
    }

    String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void repliesAndPraisesOfMyPostsOpenThePost() {
        String post = LbbsActions.shared().addPost("inbox16", "我的帖子", "正文");
        LbbsActions.shared().addReply(post, "inbox16f", "说得好[img:55][yy:77:3000]");
        LbbsActions.shared().addReply(post, "inbox16", "谢谢");
        ApiClient.getApiService().addPraise(post, "inbox16", "inbox16f", 1, "", "", "").toBlocking().first();
        open("inbox16");

        TrendsFragment replies = tab(0, TrendsFragment.class);
        waitFor(() -> replies.adapter.getCount() == 1);
        View row = replies.adapter.getView(0, null, replies.listView);
        assertEquals("阿福", text(row, R.id.trends_user_name));
        assertEquals("说得好[图片]", text(row, R.id.trends_content));
        assertEquals("我的帖子", text(row, R.id.trends_title));
        assertEquals(View.VISIBLE, row.findViewById(R.id.trend_img_ly).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.audio_play).getVisibility());
        row.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LbbsPostViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(post, opened.getStringExtra("post_id"));
        assertEquals("inbox_me", opened.getStringExtra("page"));

        TrendsFragment praises = tab(1, TrendsFragment.class);
        waitFor(() -> praises.adapter.getCount() == 1);
        row = praises.adapter.getView(0, null, praises.listView);
        assertEquals("赞了你的帖子", text(row, R.id.trends_content));
        assertEquals(View.GONE, row.findViewById(R.id.audio_play).getVisibility());
        assertEquals("inbox16", StandInServer.shared().lastRequest("c/user_praise_aware").fields.get("uid"));
    }

    @Test
    public void aRecycledReplyRowShowsOnlyItsOwnPictures() {
        String post = LbbsActions.shared().addPost("inbox35", "图帖", "正文");
        LbbsActions.shared().addReply(post, "inbox16f", "一张[img:57]");
        LbbsActions.shared().addReply(post, "inbox16f", "两张[img:55][img:56]");
        open("inbox35");
        TrendsFragment replies = tab(0, TrendsFragment.class);
        waitFor(() -> replies.adapter.getCount() == 2);
        View row = replies.adapter.getView(0, null, replies.listView);
        assertEquals(View.VISIBLE, row.findViewById(R.id.trend_img2).getVisibility());
        replies.adapter.getView(1, row, replies.listView);
        assertEquals(View.VISIBLE, row.findViewById(R.id.trend_img1).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.trend_img2).getVisibility());
    }

    @Test
    public void systemMessagesLinkTheirTagsPageAndComeFromTheCacheFirst() {
        for (int i = 0; i < 10; i++) {
            MessageActions.shared().addSystemMessage("inbox16s", "通知" + i);
        }
        MessageActions.shared().addSystemMessage("inbox16s", "[user:4021:阿福]赞了[post:1203:好帖]，奖励[currency:12:积分]");
        open("inbox16s");

        SystemMsgFragment system = tab(2, SystemMsgFragment.class);
        waitFor(() -> system.adapter.getCount() == 10);
        TextView content = (TextView) system.adapter.getView(0, null, system.listView).findViewById(R.id.message_content_tv);
        Spanned spanned = (Spanned) content.getText();
        assertEquals("阿福赞了好帖，奖励积分", spanned.toString());
        assertEquals(3, spanned.getSpans(0, spanned.length(), MessageSpan.class).length);
        spanned.getSpans(0, 2, MessageSpan.class)[0].onClick(content);
        Intent user = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalMainActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("4021", user.getStringExtra("user_id"));
        spanned.getSpans(4, 6, MessageSpan.class)[0].onClick(content);
        assertEquals("1203", shadowOf(activity).getNextStartedActivity().getStringExtra("post_id"));

        String key = activity.getString(R.string.xn_sys_info_url) + "inbox16s";
        assertEquals(10, ApiRequest.readCache(true, key, SystemInfoApi.class).toBlocking().first().getList().size());
        system.onLoadMore();
        waitFor(() -> system.adapter.getCount() == 11);
        assertEquals("10", StandInServer.shared().lastRequest("sys_info/user_sys_info_list").fields.get("begin"));
        system.onLoadMore();
        waitFor(() -> "没有更多数据了".equals(footer(system)));

        MessageActions.shared().addSystemMessage("inbox16s", "新通知");
        system.onRefresh();
        waitFor(() -> system.adapter.getCount() == 10 && "新通知".equals(((SystemInfo) system.adapter.getItem(0)).getContent()));
    }

    @Test
    public void aSystemMessageLinksEachOfTwoTagsOfOneKind() {
        MessageActions.shared().addSystemMessage("inbox35s", "[post:11:甲帖]和[post:12:乙帖]上了热门");
        open("inbox35s");
        SystemMsgFragment system = tab(2, SystemMsgFragment.class);
        waitFor(() -> system.adapter.getCount() == 1);
        TextView content = (TextView) system.adapter.getView(0, null, system.listView).findViewById(R.id.message_content_tv);
        Spanned spanned = (Spanned) content.getText();
        assertEquals("甲帖和乙帖上了热门", spanned.toString());
        spanned.getSpans(0, 2, MessageSpan.class)[0].onClick(content);
        assertEquals("11", shadowOf(activity).getNextStartedActivity().getStringExtra("post_id"));
        spanned.getSpans(3, 5, MessageSpan.class)[0].onClick(content);
        assertEquals("12", shadowOf(activity).getNextStartedActivity().getStringExtra("post_id"));
    }

    String footer(BaseListFragment fragment) {
        return ((TextView) fragment.listView.getAdapter().getView(fragment.listView.getCount() - 1, null, fragment.listView)).getText().toString();
    }

    @Test
    public void anEmptyMessageListSaysThereIsNothingMore() {
        open("inbox16e");
        SystemMsgFragment system = tab(2, SystemMsgFragment.class);
        waitFor(() -> "没有更多数据了".equals(footer(system)));
        assertEquals(0, system.adapter.getCount());
    }
}
