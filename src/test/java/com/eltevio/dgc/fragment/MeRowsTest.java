package com.eltevio.dgc.fragment;

import static com.eltevio.dgc.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eltevio.api.ApiClient;
import com.eltevio.dgc.MainActivity;
import com.eltevio.dgc.activity.CommListActivity;
import com.eltevio.dgc.activity.HistoryActivity;
import com.eltevio.dgc.activity.PersonalInfoActivity;
import com.eltevio.dgc.activity.SectionMainActivity;
import com.eltevio.dgc.activity.TopicsActivity;
import com.eltevio.dgc.activity.VisitorInfoListActivity;
import com.eltevio.dgc.adapter.ImageRowsTest;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.fragment.chat.FriendMsgActivityTest;
import com.eltevio.dgc.util.ChannelDao;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import selnotia.hjlly.R;
import selnotia.lbbs.LbbsPostViewActivity;
import standin.server.LbbsActions;
import standin.server.MediaActions;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MeRowsTest {
    MainActivity main;
    View page;

    @Before
    public void setUp() {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        LbbsActions.shared().addUser("au24", "作者");
    }

    /** The Me tab of the main screen for a signed-in user, once it shows the user's name. */
    void openMe(String uid, String name) {
        MeFragmentTest.logIn(uid, name);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(2).performClick();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MeFragment) {
                page = fragment.getView();
            }
        }
        waitFor(() -> name.equals(text(page, R.id.me_nick)));
    }

    /** Clicks a Me-page row and opens the screen it starts. */
    <T extends Activity> T openRow(int row, Class<T> type) {
        page.findViewById(row).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static ListView list(Activity activity, int id, int count) {
        ListView list = (ListView) activity.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == count);
        return list;
    }

    static View row(ListView list, int position) {
        return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
    }

    /** Clicks a row and returns the post id of the post page it opens. */
    static String clickRow(Activity activity, ListView list, int position) {
        list.performItemClick(row(list, position), position + list.getHeaderViewsCount(), 0);
        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals(LbbsPostViewActivity.class.getName(), post.getComponent().getClassName());
        return post.getStringExtra("post_id");
    }

    static int viewed(String uid) {
        try (ChannelDao dao = ChannelDao.getDaoSession(RuntimeEnvironment.getApplication(), uid)) {
            return dao.getHistoryDao().queryAll().size();
        }
    }

    @Test
    public void historyListsTheViewedPostsNewestFirstAndOpensOne() {
        MeFragmentTest.logIn("h24", "看客");
        String first = LbbsActions.shared().addPost("au24", "先看的帖", "");
        String second = LbbsActions.shared().addPost("au24", "后看的帖", "");
        for (String postId : new String[]{first, second}) {
            int seen = viewed("h24");
            Robolectric.buildActivity(LbbsPostViewActivity.class, new Intent().putExtra("post_id", postId)).setup();
            waitFor(() -> viewed("h24") == seen + 1);
        }
        openMe("h24", "看客");

        HistoryActivity history = openRow(R.id.me_my_read_rl, HistoryActivity.class);
        ListView list = list(history, R.id.list, 2);
        assertEquals("后看的帖", text(row(list, 0), android.R.id.text1));
        assertEquals("先看的帖", text(row(list, 1), android.R.id.text1));
        assertTrue(text(row(list, 0), android.R.id.text2).length() > 0);
        assertEquals(first, clickRow(history, list, 1));
    }

    @Test
    public void followRowListsTheFollowedChannelsAndOpensOne() {
        ApiClient.getApiService().saveUserChannelList("f24", "{\"list\":[{\"id\":\"c241\",\"title\":\"甲频道\"},{\"id\":\"c242\",\"title\":\"乙频道\"}]}")
                .toBlocking().first();
        openMe("f24", "关注者");

        CommListActivity follows = openRow(R.id.me_my_follow_rl, CommListActivity.class);
        ListView list = list(follows, R.id.list, 2);
        assertEquals("乙频道", text(row(list, 1), R.id.sub_section_item_tv));
        row(list, 0).performClick();
        Intent channel = shadowOf(follows).getNextStartedActivity();
        assertEquals(SectionMainActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals("c241", channel.getStringExtra("kind_id"));
    }

    @Test
    public void recycledChannelAndVisitorRowsShowTheDefaultForOneWithoutAPicture() throws Exception {
        String img = MediaActions.shared().addImage("f35", FriendMsgActivityTest.png(40, 40));
        ApiClient.getApiService().saveUserChannelList("f35", "{\"list\":[{\"id\":\"c351\",\"title\":\"甲\",\"img_id\":\"" + img + "\"},{\"id\":\"c352\",\"title\":\"乙\"}]}")
                .toBlocking().first();
        CommListActivity follows = Robolectric.buildActivity(CommListActivity.class, new Intent().putExtra("to_uid", "f35")).setup().get();
        ListView channels = list(follows, R.id.list, 2);
        assertEquals(R.drawable.section_channel_logo, ImageRowsTest.shownRes(ImageRowsTest.rebind((BaseAdapter) channels.getAdapter(), channels, R.id.sub_section_item_riv)));

        MeFragmentTest.logIn("f35", "主人");
        MeFragmentTest.logIn("v35a", "先来的");
        ApiClient.getApiService().saveTxImageId("v35a", img).toBlocking().first();
        MeFragmentTest.logIn("v35b", "后来的");
        for (String visitor : new String[]{"v35b", "v35a"}) {
            ApiClient.getApiService().getUserInfoDetail(visitor, "f35", "", "", "").toBlocking().first();
        }
        VisitorInfoListActivity visitors = Robolectric.buildActivity(VisitorInfoListActivity.class,
                new Intent().putExtra("from", "from_personal_main_visitor").putExtra("to_uid", "f35")).setup().get();
        ListView list = list(visitors, R.id.list, 2);
        assertEquals(R.drawable.default_head, ImageRowsTest.shownRes(ImageRowsTest.rebind((BaseAdapter) list.getAdapter(), list, R.id.support_user_tx)));
    }

    @Test
    public void topicRowPagesTheUsersOwnPostsAndOpensOne() {
        LbbsActions lbbs = LbbsActions.shared();
        String older = lbbs.addPost("t24", "旧话题", "");
        lbbs.addPost("au24", "别人的帖", "");
        String newer = lbbs.addPost("t24", "新话题", "");
        openMe("t24", "话题人");

        TopicsActivity topics = openRow(R.id.me_my_topic_rl, TopicsActivity.class);
        ListView list = list(topics, R.id.list_view, 2);
        assertEquals("新话题", text(row(list, 0), R.id.posts_title_tv));
        assertEquals("旧话题", text(row(list, 1), R.id.posts_title_tv));
        assertEquals(newer, clickRow(topics, list, 0));
        topics.onLoadMore();
        waitFor(() -> "2".equals(StandInServer.shared().lastRequest("lbbs/user_posts").fields.get("begin")));
        assertEquals(older, ((PostsSimpleInfo) list.getAdapter().getItem(1 + list.getHeaderViewsCount())).getPost_id());
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    @Test
    public void visitorRowListsWhoOpenedTheUsersPageNewestFirst() {
        LbbsActions.shared().addUser("v24a", "先来的");
        LbbsActions.shared().addUser("v24b", "后来的");
        openMe("v24", "主人");
        for (String visitor : new String[]{"v24a", "v24b"}) {
            ApiClient.getApiService().getUserInfoDetail(visitor, "v24", "", "", "").toBlocking().first();
        }

        VisitorInfoListActivity visitors = openRow(R.id.me_my_visitor_rl, VisitorInfoListActivity.class);
        ListView list = list(visitors, R.id.list, 2);
        assertEquals("后来的", text(row(list, 0), R.id.support_user_name));
        assertEquals("先来的", text(row(list, 1), R.id.support_user_name));
        assertTrue(text(row(list, 0), R.id.support_time).length() > 0);
    }

    @Test
    public void personalInfoShowsTheUserAndSavesTheNewName() {
        openMe("p24", "旧名");
        page.findViewById(R.id.me_info).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(2, opened.requestCode & 0xffff);
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class, opened.intent).setup().get();
        assertEquals("旧名", text(info.getWindow().getDecorView(), R.id.personal_name_et));
        assertEquals("手机：138p24", text(info.getWindow().getDecorView(), R.id.personal_phone_tv));
        assertEquals("ID：p24", text(info.getWindow().getDecorView(), R.id.personal_uid_tv));

        ((EditText) info.findViewById(R.id.personal_name_et)).setText("新名");
        info.findViewById(R.id.personal_save_btn).performClick();
        waitFor(info::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        assertEquals("新名", ApiClient.getApiService().getUserInfo("p24", "not").toBlocking().first().getName());
        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_OK, null);
        assertEquals("新名", text(page, R.id.me_nick));
    }

    @Test
    public void personalInfoRefusesAnEmptyName() {
        MeFragmentTest.logIn("p24e", "有名");
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        ((EditText) info.findViewById(R.id.personal_name_et)).setText(" ");
        info.findViewById(R.id.personal_save_btn).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("p24e", SettingsPrefs.getInstance().getUserName());
    }
}
