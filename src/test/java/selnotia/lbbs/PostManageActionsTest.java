package selnotia.lbbs;

import static com.eltevio.dgc.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static selnotia.lbbs.LbbsPostViewActivityTest.next;
import static selnotia.lbbs.LbbsPostViewActivityTest.open;
import static selnotia.lbbs.LbbsPostViewActivityTest.postIntent;
import static selnotia.lbbs.LbbsPostViewActivityTest.row;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eltevio.dgc.activity.EditPostActivity;
import com.eltevio.dgc.activity.EditTradePostActivity;
import com.eltevio.dgc.activity.PayHistoryActivity;
import com.eltevio.dgc.activity.VisitorInfoListActivity;
import com.eltevio.dgc.entity.ItemEntity;
import com.eltevio.dgc.entity.VisitorInfo;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.util.text.FileDownloadUtil;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import selnotia.hjlly.R;
import standin.server.ActionFailure;
import standin.server.ChannelActions;
import standin.server.LbbsActions;
import standin.server.ManageActions;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PostManageActionsTest {
    static final String PIN = FileDownloadUtil.formatWithDefault("%s置顶");
    LbbsActions server;
    ManageActions manage;
    String postId;

    @Before
    public void setUp() {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        server = LbbsActions.shared();
        manage = ManageActions.shared();
        server.addUser("author", "作者");
        postId = server.addPost("author", "标题一", "正文内容");
        server.addReply(postId, "author", "第一条回复");
        login("boss");
    }

    static void login(String uid) {
        SettingsPrefs.getInstance().setSUdid(uid);
        SettingsPrefs.getInstance().setUserName(uid);
    }

    /** The user "boss" as the server and the app know them: 0 super admin, 1 manager of the channels given. */
    void role(int pm, String kinds) {
        manage.setRole("boss", pm, kinds.split("_"));
        SettingsPrefs.getInstance().setSPm(pm);
        SettingsPrefs.getInstance().setSKindPm(kinds);
    }

    static ListView menuList(LbbsPostViewActivity activity) {
        ((OCTitleLayout) activity.findViewById(R.id.custom_title_layout)).getRightExpandLL().performClick();
        return (ListView) activity.moreMenu.getContentView().findViewById(R.id.pop_list_view);
    }

    static List<String> menu(LbbsPostViewActivity activity) {
        ListAdapter adapter = menuList(activity).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((ItemEntity) adapter.getItem(i)).getItemName());
        }
        activity.moreMenu.dismiss();
        return names;
    }

    static void pick(LbbsPostViewActivity activity, String name) {
        int position = menu(activity).indexOf(name);
        assertTrue(name, position >= 0);
        menuList(activity).performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View dialogView(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        return dialog == null ? null : dialog.getView();
    }

    Object post(String field) {
        return server.post(postId).get(field);
    }

    @Test
    public void editRefreshAndDeleteAsChannelManager() {
        role(1, "7_");
        LbbsPostViewActivity activity = open(postIntent(postId));
        pick(activity, "编辑");
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        EditPostActivity editor = Robolectric.buildActivity(EditPostActivity.class, intent).setup().get();
        assertEquals("正文内容", ((EditText) editor.findViewById(R.id.content)).getText().toString());
        ((EditText) editor.findViewById(R.id.subject)).setText("新标题");
        ((OCTitleLayout) editor.findViewById(R.id.custom_title_layout)).getRightBtn().performClick();
        waitFor(editor::isFinishing);
        assertEquals("新标题", post("subject"));
        activity.onActivityResult(89, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("新标题", activity.subjectView.getText().toString());
        waitFor(() -> !activity.isLoadingPost);

        server.post(postId).put("subject", "别处改的");
        pick(activity, "刷新");
        waitFor(() -> "别处改的".equals(activity.subjectView.getText().toString()));

        pick(activity, "删除");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
        assertThrows(ActionFailure.class, () -> server.post(postId));
    }

    @Test
    public void aManagerOfAnotherChannelGetsNoChannelRights() {
        role(1, "17_");
        assertFalse(menu(open(postIntent(postId))).contains("加精"));
    }

    @Test
    public void recentVisitorsAndMuteOneAsChannelManager() {
        login("guest");
        open(postIntent(postId));
        login("boss");
        role(1, "7_");
        LbbsPostViewActivity activity = open(postIntent(postId));
        pick(activity, "最近访客");
        Intent intent = next(activity);
        assertEquals("lbbs_post", intent.getStringExtra("from"));
        VisitorInfoListActivity visitors = Robolectric.buildActivity(VisitorInfoListActivity.class, intent).setup().get();
        ListView list = (ListView) visitors.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("guest", ((VisitorInfo) list.getAdapter().getItem(1)).getName());

        list.performItemClick(null, 1, 1);
        View gag = dialogView(visitors);
        assertEquals("guest", ((TextView) gag.findViewById(R.id.gag_dialog_user_name_tv)).getText().toString());
        gag.findViewById(R.id.rb_2).performClick();
        gag.findViewById(R.id.gag_dialog_sure_tv).performClick();
        waitFor(() -> "1".equals(((VisitorInfo) list.getAdapter().getItem(1)).getDisabletalk()));
        assertTrue(manage.isMuted("guest"));
        assertEquals("4320", StandInServer.shared().lastRequest("app/app_user_shutup").fields.get("disable_time"));
    }

    @Test
    public void flagsAsChannelManagerTopAndSlideshowAsSuperAdmin() {
        server.post(postId).put("img_id", "55");
        role(1, "7_");
        LbbsPostViewActivity activity = open(postIntent(postId));
        List<String> names = menu(activity);
        assertTrue(names.containsAll(List.of("编辑", "删除", PIN, "加精", "加热", "关闭评论", "设为模板")));
        assertFalse(names.contains("热门置顶") || names.contains("设为幻灯片") || names.contains("转移") || names.contains("推送"));
        pick(activity, PIN);
        pick(activity, "加精");
        pick(activity, "关闭评论");
        waitFor(() -> activity.postDetails.getFlag() == 67);
        assertEquals(67, post("flag"));
        pick(activity, "取消加精");
        waitFor(() -> activity.postDetails.getFlag() == 65);
        assertEquals(65, post("flag"));
        assertTrue(menu(activity).containsAll(List.of(FileDownloadUtil.formatWithDefault("取消%s置顶"), "允许评论")));
        activity.togglePpt(true);
        waitFor(() -> "没有权限".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.postDetails.isSlide_post());

        server.post(postId).put("img_id", "0");
        role(0, "0");
        LbbsPostViewActivity admin = open(postIntent(postId));
        pick(admin, "热门置顶");
        waitFor(() -> admin.topFlag == 1);
        assertEquals(1, post("top_flag"));
        pick(admin, "设为幻灯片");
        assertEquals(admin.getString(R.string.xn_set_ppt_preview), ((TextView) dialogView(admin).findViewById(R.id.tv_dialog_desc)).getText().toString());
        server.post(postId).put("img_id", "55");
        pick(admin, "刷新");
        waitFor(() -> "55".equals(admin.postDetails.getImg_id()));
        pick(admin, "设为幻灯片");
        waitFor(() -> menu(admin).contains("取消幻灯片"));
        assertEquals(true, post("slide_post"));
        admin.toggleRecommend(false);
        waitFor(() -> admin.isRecommendPost);
        assertEquals(true, post("tj_post"));
        assertTrue(menu(admin).contains("取消热门置顶"));
    }

    @Test
    public void moveReportTemplateAndPurchaseRecordsAsSuperAdmin() {
        manage.addChannel("7", "话题", 32);
        manage.addChannel("8", "闲聊", 32);
        manage.addChannel("9", "相册", 0);
        manage.addPurchase(postId, "buyer", "买家");
        server.post(postId).put("k_status", 32);
        role(0, "0");
        LbbsPostViewActivity activity = open(postIntent(postId));
        pick(activity, "转移");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog channels = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, channels.getItems().length);
        channels.clickOnItem(0);
        waitFor(() -> "8".equals(activity.postDetails.getKind_id()));
        assertEquals("闲聊", post("kind"));

        pick(activity, "举报");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> StandInServer.shared().lastRequest("lbbs/bbs_act_add") != null);
        assertEquals("1", StandInServer.shared().lastRequest("lbbs/bbs_act_add").fields.get("op"));

        pick(activity, "设为模板");
        dialogView(activity).findViewById(R.id.tv_positive).performClick();
        waitFor(() -> postId.equals(manage.template("8")));

        pick(activity, "购买记录");
        PayHistoryActivity records = Robolectric.buildActivity(PayHistoryActivity.class, next(activity)).setup().get();
        ListView list = (ListView) records.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("买家", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void pushToAllUsersUntilTheMonthIsUsedUpAsSuperAdmin() {
        manage.setPushLimit(1);
        role(0, "0");
        LbbsPostViewActivity activity = open(postIntent(postId));
        pick(activity, "推送");
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("") != null);
        View dialog = dialogView(activity);
        assertEquals("1", ((TextView) dialog.findViewById(R.id.residual_push_num_tv)).getText().toString());
        ((EditText) dialog.findViewById(R.id.push_title_et)).setText("新帖");
        ((EditText) dialog.findViewById(R.id.push_content_et)).setText("快来看");
        dialog.findViewById(R.id.push_rl).performClick();
        waitFor(() -> manage.monthPushes() == 1);

        pick(activity, "推送");
        waitFor(() -> dialogView(activity) != dialog && dialogView(activity) != null);
        View used = dialogView(activity);
        assertEquals("0", ((TextView) used.findViewById(R.id.residual_push_num_tv)).getText().toString());
        ((EditText) used.findViewById(R.id.push_title_et)).setText("再推");
        ((EditText) used.findViewById(R.id.push_content_et)).setText("一次");
        used.findViewById(R.id.push_rl).performClick();
        assertEquals(activity.getString(R.string.oc_push_not_residual), ShadowToast.getTextOfLatestToast());
        assertEquals(1, manage.monthPushes());
    }

    @Test
    public void channelManagerDeletesAnotherUsersReply() {
        role(1, "7_");
        LbbsPostViewActivity activity = open(postIntent(postId));
        row(activity, 0).findViewById(R.id.content).performLongClick();
        View delete = dialogView(activity).findViewById(R.id.reply_action_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        waitFor(() -> activity.replyList.isEmpty());
        assertEquals(0, post("reply_num"));

        role(1, "9_");
        String other = server.addPost("author", "别的帖子", "正文");
        server.addReply(other, "author", "回复");
        LbbsPostViewActivity elsewhere = open(postIntent(other));
        row(elsewhere, 0).findViewById(R.id.content).performLongClick();
        assertEquals(View.GONE, dialogView(elsewhere).findViewById(R.id.reply_action_delete).getVisibility());
    }

    /** A post with a picture in a money trade channel (k_status 32). */
    String tradePost() {
        ChannelActions.shared().addChannel("t26", "二手", "", "1", false).put("k_status", 32);
        String id = ChannelActions.shared().addPost("t26", "author", "相机");
        server.post(id).put("content", "九成新[img:44]");
        return id;
    }

    @Test
    public void slideshowIsSetOnATradePostAsSuperAdmin() {
        role(0, "0");
        String trade = tradePost();
        LbbsPostViewActivity admin = open(postIntent(trade));
        pick(admin, "设为幻灯片");
        waitFor(() -> menu(admin).contains("取消幻灯片"));
        assertEquals(true, server.post(trade).get("slide_post"));
    }

    @Test
    public void editOfATradePostOpensTheTradeEditor() {
        login("author");
        String trade = tradePost();
        server.post(trade).put("post_num", 3);
        LbbsPostViewActivity activity = open(postIntent(trade));
        pick(activity, "编辑");
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        EditTradePostActivity editor = Robolectric.buildActivity(EditTradePostActivity.class, intent).setup().get();
        assertEquals("九成新", ((EditText) editor.findViewById(R.id.trade_post_next_et)).getText().toString());
        assertEquals("3", ((EditText) ((ViewGroup) editor.findViewById(R.id.ccv_count_choice)).getChildAt(0)).getText().toString());
    }
}
