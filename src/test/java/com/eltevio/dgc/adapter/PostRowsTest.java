package com.eltevio.dgc.adapter;

import static com.eltevio.dgc.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.eltevio.api.ApiClient;
import com.eltevio.dgc.activity.SectionMainActivity;
import com.eltevio.dgc.adapter.base.PostAndFlagAdapter;
import com.eltevio.dgc.adapter.base.PostListAdapter;
import com.eltevio.dgc.entity.ItemEntity;
import com.eltevio.dgc.entity.api.PostsCollectionApi;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.xiaonei.adapter.CirclePostsAdapter;
import com.google.gson.Gson;
import com.waychel.tools.util.ScreenUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import selnotia.hjlly.R;
import selnotia.lbbs.LbbsPostViewActivity;
import standin.server.HomeActions;
import standin.server.LbbsActions;
import standin.server.ManageActions;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PostRowsTest {
    LbbsActions lbbs;
    String postId;
    SectionMainActivity activity;
    ListView parent;

    @Before
    public void setUp() {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        SettingsPrefs.getInstance().setSUdid("rowadmin");
        SettingsPrefs.getInstance().setSPm(0);
        ManageActions.shared().setRole("rowadmin", 0);
        lbbs = LbbsActions.shared();
        postId = HomeActions.shared().addHotPost("author", "行帖子", "正文");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SectionMainActivity.class).putExtra("kind_id", "7");
        activity = Robolectric.buildActivity(SectionMainActivity.class, intent).setup().get();
        parent = new ListView(activity);
    }

    PostsCollectionApi hotPosts() {
        return ApiClient.getApiService().getHotPosts2("hjlly", 30, "", 0, 20, "yes", true, "yes").toBlocking().first();
    }

    <T extends PostAndFlagAdapter> T load(T adapter) {
        PostsCollectionApi api = hotPosts();
        adapter.replaceItems(api.getList(), api.getAct_flag());
        assertEquals(postId, ((PostsSimpleInfo) adapter.getItem(0)).getPost_id());
        return adapter;
    }

    ListView longPressMenu(SocialHotPostsAdapter adapter) {
        adapter.getView(0, null, parent).performLongClick();
        return (ListView) ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView().findViewById(R.id.pop_list_view);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void socialRowPraisesCollectsReportsSetsTopAndDeletes() {
        SocialHotPostsAdapter adapter = load((SocialHotPostsAdapter) PostAndFlagAdapter.create2(activity));
        View row = adapter.getView(0, null, parent);
        row.findViewById(R.id.hot_item_good_ll).performClick();
        waitFor(() -> text(row, R.id.hot_item_good).equals("1"));
        assertTrue(lbbs.isPraised(postId, "rowadmin"));
        assertEquals("1", text(load(adapter).getView(0, null, parent), R.id.hot_item_good));

        ListView menu = longPressMenu(adapter);
        assertEquals(5, menu.getCount());
        menu.performItemClick(null, 3, 3);
        waitFor(() -> lbbs.isFavourite(postId, "rowadmin"));
        waitFor(() -> ((ItemEntity) longPressMenu(load(adapter)).getItemAtPosition(3)).getItemName().equals("已收藏"));

        longPressMenu(adapter).performItemClick(null, 4, 4);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(() -> ((ItemEntity) longPressMenu(adapter).getItemAtPosition(4)).getItemName().equals("已举报"));
        assertEquals("广告", StandInServer.shared().lastRequest("lbbs/bbs_act_add").fields.get("reason"));

        longPressMenu(adapter).performItemClick(null, 0, 0);
        waitFor(() -> ((Number) lbbs.post(postId).get("flag")).intValue() == 1);
        waitFor(() -> activity.getString(R.string.oc_posts_top_success_toast).equals(ShadowToast.getTextOfLatestToast()));

        int count = adapter.getCount();
        longPressMenu(adapter).performItemClick(null, 1, 1);
        waitFor(() -> adapter.getCount() == count - 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(HomeActions.shared().isHot(postId));
    }

    @Test
    public void rowStaysWhenTheServerRefusesTheDelete() {
        SettingsPrefs.getInstance().setSUdid("guest");
        SettingsPrefs.getInstance().setSPm(0);
        SocialHotPostsAdapter adapter = load((SocialHotPostsAdapter) PostAndFlagAdapter.create2(activity));
        int count = adapter.getCount();
        longPressMenu(adapter).performItemClick(null, 1, 1);
        waitFor(() -> "没有权限".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(count, adapter.getCount());
        assertTrue(HomeActions.shared().isHot(postId));
    }

    @Test
    public void aRefreshWithNoPostsEmptiesTheShownList() {
        for (PostAndFlagAdapter<?, ?> adapter : new PostAndFlagAdapter<?, ?>[]{load(PostAndFlagAdapter.create2(activity)), load(new HotPostsAdapter(activity))}) {
            parent.setAdapter(adapter);
            layOut(parent);
            assertTrue(parent.getChildCount() > 0);
            adapter.replaceItems(null, null);
            layOut(parent);
            assertEquals(0, parent.getChildCount());
        }
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anActivityRowsTimeTagIsWrittenInTenSp() {
        PostListAdapter<PostsSimpleInfo> adapter = PostListAdapter.create(activity);
        adapter.replaceItems(Collections.singletonList(new Gson().fromJson("{\"subject\":\"郊游\",\"act_time_info\":\"进行中\"}", PostsSimpleInfo.class)));
        Spanned title = (Spanned) ((TextView) adapter.getView(0, null, parent).findViewById(R.id.common_posts_title)).getText();
        Drawable tag = title.getSpans(0, 3, ImageSpan.class)[0].getDrawable();
        assertTrue(tag.getIntrinsicHeight() < 2 * ScreenUtil.spToPx(activity, 10));
    }

    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    @Test
    public void classicRowPraisesAndCollectsFromItsMorePopup() {
        HotPostsAdapter adapter = load(new HotPostsAdapter(activity));
        View row = adapter.getView(0, null, parent);
        popup(row).findViewById(R.id.hot_more_pop_zan_ll).performClick();
        waitFor(() -> text(row, R.id.hot_item_good).equals("赞1"));
        assertEquals("1", String.valueOf(lbbs.post(postId).get("praise_num")));

        popup(row).findViewById(R.id.hot_more_pop_favorite_ll).performClick();
        waitFor(() -> text(popup(row), R.id.hot_more_add_text).equals("已收藏"));
        assertTrue(lbbs.isFavourite(postId, "rowadmin"));
        popup(row).findViewById(R.id.hot_more_pop_zan_ll).performClick();
        waitFor(() -> text(row, R.id.hot_item_good).equals("赞0"));
        assertEquals("已收藏", text(popup(row), R.id.hot_more_add_text));
    }

    static View popup(View row) {
        row.findViewById(R.id.hot_item_more_rl).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void circleRowShowsThePostAndOpensIt() {
        CirclePostsAdapter adapter = load(new CirclePostsAdapter(activity));
        View row = adapter.getView(0, null, parent);
        assertTrue(texts(row).contains("行帖子"));
        row.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LbbsPostViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(postId, opened.getStringExtra("post_id"));
    }

    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i))).append('\n');
            }
        }
        return all.toString();
    }
}
