package selnotia.lbbs;

import static com.eltevio.dgc.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eltevio.dgc.MainActivity;
import com.eltevio.dgc.audio.AudioPlayer;
import com.eltevio.dgc.activity.BaiduMapOverlayActivity;
import com.eltevio.dgc.activity.LoginActivity;
import com.eltevio.dgc.activity.PersonalMainActivity;
import com.eltevio.dgc.activity.SectionMainActivity;
import com.eltevio.dgc.activity.SubReplyActivity;
import com.eltevio.dgc.activity.wallet.WalletActivity;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.entity.event.LoginStatusEvent;
import com.eltevio.dgc.util.ChannelDao;
import com.eltevio.dgc.util.PathUtil;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.custom.AudioPlayLayout;
import com.eltevio.xiaonei.widget.content.ReplyActionDialog;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import selnotia.hjlly.R;
import selnotia.hjlly.wxapi.WXEntryActivity;
import standin.server.LbbsActions;
import standin.server.MediaActions;
import standin.server.StandInServer;
import standin.server.UserActions;

@RunWith(RobolectricTestRunner.class)
public class LbbsPostViewActivityTest {
    LbbsActions server;
    String postId;

    @Before
    public void setUp() {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        server = LbbsActions.shared();
        server.addUser("author", "作者");
        server.addUser("me", "我");
        postId = server.addPost("author", "标题一", "正文内容");
        server.addReply(postId, "author", "第一条回复");
        login("我");
    }

    static void login(String name) {
        SettingsPrefs.getInstance().setSUdid("me");
        SettingsPrefs.getInstance().setUserName(name);
    }

    static Intent postIntent(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), LbbsPostViewActivity.class).putExtra("post_id", id);
    }

    static LbbsPostViewActivity open(Intent intent) {
        LbbsPostViewActivity activity = Robolectric.buildActivity(LbbsPostViewActivity.class, intent).setup().get();
        waitFor(() -> activity.replyAdapter != null);
        return activity;
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static View row(LbbsPostViewActivity activity, int position) {
        ListView list = activity.listView;
        list.setSelection(position + list.getHeaderViewsCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getChildAt(position + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
    }

    static void send(LbbsPostViewActivity activity, String text) {
        EditText edit = (EditText) activity.commentControl.findViewById(R.id.comment_edit);
        edit.setText(text);
        shadowOf(activity).setCurrentFocus(edit);
        activity.commentControl.findViewById(R.id.comment_send).performClick();
    }

    @Test
    public void opensPostFromListWithContentAndHeaderLinks() {
        server.post(postId).put("content", "看图[img:55]听[yy:9:3000]");
        server.post(postId).put("addr", "南京");
        PostsSimpleInfo row = new Gson().fromJson("{\"post_id\":\"" + postId + "\",\"kind_id\":\"7\",\"bbs_kind\":\"话题\"}", PostsSimpleInfo.class);
        LbbsPostViewActivity activity = open(postIntent(null).putExtra("page", "hotInfo_page").putExtra("hotInfo", row));

        assertEquals("标题一", activity.subjectView.getText().toString());
        LinearLayout content = (LinearLayout) activity.headerView.findViewById(R.id.dynamic_view);
        assertEquals("看图", ((TextView) content.getChildAt(0)).getText().toString());
        assertTrue(content.getChildAt(1) instanceof ImageView);
        assertEquals("55", activity.imageInfos.get(0).getText());
        assertEquals("▶ 3\"", ((AudioPlayLayout) content.getChildAt(3)).getText().toString());
        assertEquals(1, activity.replyAdapter.getCount());

        activity.avatarView.performClick();
        assertEquals("author", next(activity).getStringExtra("user_id"));
        activity.headerView.findViewById(R.id.post_top).performClick();
        Intent section = next(activity);
        assertEquals(SectionMainActivity.class.getName(), section.getComponent().getClassName());
        assertEquals("7", section.getStringExtra("kind_id"));
        activity.locationLayout.performClick();
        Intent map = next(activity);
        assertEquals(BaiduMapOverlayActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("南京", map.getStringExtra("loc_addr"));
    }

    @Test
    public void voiceClipThatCannotBePlayedLetsItsPlayerGo() {
        String clip = MediaActions.shared().addAudio("author", new byte[]{7, 7}, 3000);
        ShadowMediaPlayer.addException(DataSource.toDataSource(new File(PathUtil.getCachePath(), clip + ".mp3").getAbsolutePath()),
                new IOException("无法解码"));
        server.post(postId).put("content", "听[yy:" + clip + ":3000]");
        LbbsPostViewActivity activity = open(postIntent(postId));
        AudioPlayLayout audio = (AudioPlayLayout) ((LinearLayout) activity.headerView.findViewById(R.id.dynamic_view)).getChildAt(1);

        audio.performClick();
        waitFor(() -> "播放失败:无法解码".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ReflectionHelpers.<AudioPlayer>getField(audio, "player").player);
    }

    @Test
    public void deepLinkGoesThroughMainAndNewIntentShowsOtherPost() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("hjlly://post/" + postId));
        LbbsPostViewActivity linked = Robolectric.buildActivity(LbbsPostViewActivity.class, link).setup().get();
        assertTrue(linked.isFinishing());
        Intent main = next(linked);
        assertTrue(main.getBooleanExtra("START_POSTS_DETAILS_ACTIVITY", false));
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals(postId, next(mainActivity).getStringExtra("post_id"));

        String other = server.addPost("author", "标题二", "别的帖子");
        ActivityController<LbbsPostViewActivity> controller = Robolectric.buildActivity(LbbsPostViewActivity.class, postIntent(postId)).setup();
        LbbsPostViewActivity activity = controller.get();
        waitFor(() -> activity.replyAdapter != null);
        controller.newIntent(postIntent(other));
        waitFor(() -> "标题二".equals(activity.subjectView.getText().toString()));
        assertEquals(0, activity.replyList.size());
    }

    @Test
    public void repliesLoadMoreOnFooterAndReverseOrder() {
        for (int i = 2; i <= 12; i++) {
            server.addReply(postId, "author", "回复" + i);
        }
        LbbsPostViewActivity activity = open(postIntent(postId));
        assertEquals(10, activity.replyList.size());

        activity.loadingStatus.performClick();
        waitFor(() -> activity.replyList.size() == 12);
        assertEquals("回复12", activity.replyList.get(11).content);

        activity.headerView.findViewById(R.id.iv_sequence).performClick();
        waitFor(() -> activity.replyList != null && activity.replyList.size() == 10);
        assertEquals("回复12", activity.replyList.get(0).content);
        assertEquals(12, activity.replyList.get(0).layer);
    }

    @Test
    public void subRepliesShowTwoAndMoreOpensTheirScreen() {
        String replyId = firstReplyId();
        for (int i = 1; i <= 3; i++) {
            server.addSubReply(replyId, "me", "评论" + i);
        }
        LbbsPostViewActivity activity = open(postIntent(postId));
        View row = row(activity, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        PostReplyAdapter.ViewHolder holder = (PostReplyAdapter.ViewHolder) row.getTag();
        assertEquals(2, activity.replyList.get(0).listAdapter.getCount());
        assertEquals("更多1条回复", holder.moreSubText.getText().toString());

        holder.moreSubView.performClick();
        Intent sub = next(activity);
        assertEquals(SubReplyActivity.class.getName(), sub.getComponent().getClassName());
        SubReplyActivity all = Robolectric.buildActivity(SubReplyActivity.class, sub).setup().get();
        ListView list = (ListView) all.findViewById(R.id.list_view);
        assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        View third = list.getAdapter().getView(list.getHeaderViewsCount() + 2, null, list);
        assertTrue(((TextView) third.findViewById(R.id.content)).getText().toString().startsWith("我：评论3"));
        third.findViewById(R.id.del_text).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);
        assertEquals(2, server.post(postId).get("subr_num"));
    }

    @Test
    public void subReplyNameLinkCoversTheShownName() {
        server.addUser("tj", "Tom &amp; Jerry");
        server.addSubReply(firstReplyId(), "tj", "好");
        LbbsPostViewActivity activity = open(postIntent(postId));
        row(activity, 0);
        View sub = activity.replyList.get(0).listAdapter.getView(0, null, null);
        Spanned text = (Spanned) ((TextView) sub.findViewById(R.id.content)).getText();
        ClickableSpan name = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("Tom & Jerry：", text.subSequence(0, text.getSpanEnd(name)).toString());
    }

    String firstReplyId() {
        return (String) ((java.util.List<java.util.Map<String, Object>>) server.post(postId).get("list")).get(0).get("reply_id");
    }

    @Test
    public void commentOnPostThenReplyToAReply() {
        LbbsPostViewActivity activity = open(postIntent(postId));
        activity.findViewById(R.id.posted_rl).performClick();
        assertEquals(View.VISIBLE, activity.commentControl.getVisibility());
        send(activity, "好帖");
        waitFor(() -> activity.replyList.size() == 2);
        assertEquals("好帖", activity.replyList.get(1).content);
        assertEquals(2, server.post(postId).get("reply_num"));

        row(activity, 0).findViewById(R.id.content).performClick();
        assertEquals(2, activity.commentControl.getReplyLevel());
        send(activity, "同意");
        waitFor(() -> activity.replyList.get(0).subList.size() == 1);
        assertEquals("同意", activity.replyList.get(0).subList.get(0).content);
        assertEquals(1, server.post(postId).get("subr_num"));
    }

    @Test
    public void praiseAndUnpraiseThePost() {
        LbbsPostViewActivity activity = open(postIntent(postId));
        activity.zanLayout.performClick();
        waitFor(() -> "1".equals(activity.zanCountView.getText().toString()) && activity.canPraise);
        assertEquals(1, server.post(postId).get("praise_num"));
        activity.zanLayout.performClick();
        waitFor(() -> "0".equals(activity.zanCountView.getText().toString()));
        assertEquals(0, server.post(postId).get("praise_num"));
    }

    @Test
    public void praiseAReply() {
        LbbsPostViewActivity activity = open(postIntent(postId));
        View row = row(activity, 0);
        row.findViewById(R.id.post_zan_ly).performClick();
        waitFor(() -> "1".equals(((TextView) row.findViewById(R.id.reply_zan_text)).getText().toString()));
        assertEquals("1", server.reply(firstReplyId()).get("praise_num"));
    }

    @Test
    public void collectAndUncollectThePost() {
        LbbsPostViewActivity activity = open(postIntent(postId));
        activity.collectView.performClick();
        waitFor(() -> Boolean.TRUE.equals(activity.collectMap.get(postId)));
        assertTrue(server.isFavourite(postId, "me"));
        activity.collectView.performClick();
        waitFor(() -> Boolean.FALSE.equals(activity.collectMap.get(postId)));
        assertFalse(server.isFavourite(postId, "me"));
    }

    @Test
    public void replyRewardShowsOnTheMePageAndInTheWallet() {
        UserActions.shared().addUser("me", "138me", "pw", 3, "120");
        SettingsPrefs.getInstance().setPhoneNum("138me");
        LbbsPostViewActivity activity = open(postIntent(postId));
        activity.findViewById(R.id.posted_rl).performClick();
        send(activity, "好帖");
        waitFor(() -> activity.replyList.size() == 2);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(2).performClick();
        TextView exp = (TextView) main.findViewById(R.id.me_dj_exp);
        waitFor(() -> "122".equals(exp.getText().toString()));
        main.findViewById(R.id.me_my_wallet_ll).performClick();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, next(main)).setup().get();
        ListView rows = (ListView) wallet.findViewById(R.id.list);
        waitFor(() -> rows.getAdapter().getCount() == 2);
        assertEquals("1", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.wallet_item_num_tv)).getText().toString());
    }

    @Test
    public void shareToAPickedPlatformGivesPointsOnce() {
        LbbsPostViewActivity activity = open(postIntent(postId));
        activity.findViewById(R.id.iv_share).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Wechat", picker.getItems()[0].toString());
        picker.clickOnItem(2);
        waitFor(() -> StandInServer.shared().lastRequest("c/share_post") != null);
        assertEquals(postId, StandInServer.shared().lastRequest("c/share_post").fields.get("post_id"));
        assertTrue(StandInServer.shared().lastRequest("post_wap/share_post") != null);

        Intent wx = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtra("wx_message", new WXMediaMessage(new WXAppExtendObject("来自微信")));
        Robolectric.buildActivity(WXEntryActivity.class, wx).setup();
        assertEquals("来自微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteOwnReplyFromLongPressAndOpenItsAuthor() {
        server.addReply(postId, "me", "我的回复");
        LbbsPostViewActivity activity = open(postIntent(postId));
        row(activity, 0).findViewById(R.id.content).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReplyActionDialog others = (ReplyActionDialog) activity.getSupportFragmentManager().findFragmentByTag("");
        assertEquals(View.GONE, others.getView().findViewById(R.id.reply_action_delete).getVisibility());
        others.dismiss();

        View mine = row(activity, 1);
        mine.findViewById(R.id.content).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReplyActionDialog dialog = (ReplyActionDialog) activity.getSupportFragmentManager().findFragmentByTag("");
        View delete = dialog.getView().findViewById(R.id.reply_action_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        waitFor(() -> activity.replyList.size() == 1);
        assertEquals(1, server.post(postId).get("reply_num"));

        row(activity, 0).findViewById(R.id.touxiang).performClick();
        Intent author = next(activity);
        assertEquals(PersonalMainActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("作者", author.getStringExtra("name"));
    }

    @Test
    public void openedPostIsSavedInHistory() {
        LbbsPostViewActivity activity = open(postIntent(postId));
        waitFor(() -> {
            try (Cursor c = ChannelDao.getDaoSession(activity, "me").getReadableDatabase()
                    .rawQuery("SELECT subject FROM history WHERE comm_id = ?", new String[]{postId})) {
                return c.moveToFirst() && "标题一".equals(c.getString(0));
            }
        });
    }

    @Test
    public void unsentCommentIsKeptAsADraft() {
        LbbsPostViewActivity activity = open(postIntent(postId));
        activity.openComment();
        ((EditText) activity.commentControl.findViewById(R.id.comment_edit)).setText("还没写完");
        activity.onBackPressed();
        LbbsPostViewActivity again = open(postIntent(postId));
        again.openComment();
        assertEquals("还没写完", ((EditText) again.commentControl.findViewById(R.id.comment_edit)).getText().toString());
    }

    @Test
    public void editorResultUpdatesThePostOrClosesIt() {
        LbbsPostViewActivity activity = open(postIntent(postId));
        activity.onActivityResult(89, 89, new Intent().putExtra("subject", "改过的标题").putExtra("content", "改过的正文"));
        assertEquals("改过的标题", activity.subjectView.getText().toString());
        activity.onActivityResult(89, 90, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loggedOutActionsOpenLoginAndLoginReloadsState() {
        login("");
        LbbsPostViewActivity activity = open(postIntent(postId));
        for (View view : new View[]{activity.zanLayout, activity.collectView, activity.findViewById(R.id.posted_rl)}) {
            view.performClick();
            assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
        }
        assertEquals(View.GONE, activity.commentControl.getVisibility());

        login("我");
        EventBus.getDefault().post(new LoginStatusEvent());
        waitFor(() -> activity.collectMap.containsKey(postId));
        activity.collectView.performClick();
        waitFor(() -> server.isFavourite(postId, "me"));
    }
}
