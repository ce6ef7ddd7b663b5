package com.eltevio.dgc.fragment;

import static com.eltevio.dgc.TestWait.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltevio.dgc.MainActivity;
import com.eltevio.dgc.activity.ActsListActivity;
import com.eltevio.dgc.activity.AboutAppActivity;
import com.eltevio.dgc.activity.ChatActivity;
import com.eltevio.dgc.activity.CommListActivity;
import com.eltevio.dgc.activity.HistoryActivity;
import com.eltevio.dgc.activity.InboxMeActivity;
import com.eltevio.dgc.activity.LoginActivity;
import com.eltevio.dgc.activity.MoreInfoWebViewActivity;
import com.eltevio.dgc.activity.MyFileActivity;
import com.eltevio.dgc.activity.PersonalInfoActivity;
import com.eltevio.dgc.activity.SettingActivity;
import com.eltevio.dgc.activity.TopicsActivity;
import com.eltevio.dgc.activity.VisitorInfoListActivity;
import com.eltevio.dgc.activity.wallet.WalletActivity;
import com.eltevio.dgc.authcredit.CreditScoreActivity;
import com.eltevio.dgc.channel.date.OrderActivity;
import com.eltevio.dgc.entity.event.LoginStatusEvent;
import com.eltevio.dgc.entity.event.PindaoListEvent;
import com.eltevio.dgc.photoselector.AddPhotosActivity;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.dialog.AlertDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import selnotia.hjlly.R;
import standin.server.LbbsActions;
import standin.server.ManageActions;
import standin.server.MediaActions;
import standin.server.StandInServer;
import standin.server.UserActions;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    View page;
    List<String> pindaoEvents = new ArrayList<>();

    @Before
    public void setUp() {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /** A user the server knows, logged in as the login screen leaves it (uid and phone). */
    static void logIn(String uid, String name) {
        LbbsActions.shared().addUser(uid, name);
        UserActions.shared().addUser(uid, "138" + uid, "pw", 3, "120");
        SettingsPrefs.getInstance().setSUdid(uid);
        SettingsPrefs.getInstance().setUserName(uid);
        SettingsPrefs.getInstance().setPhoneNum("138" + uid);
    }

    void openMeTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ((ViewGroup) activity.findViewById(R.id.main_tab_layout)).getChildAt(2).performClick();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MeFragment) {
                page = fragment.getView();
            }
        }
    }

    String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    int visibility(int id) {
        return page.findViewById(id).getVisibility();
    }

    Intent click(int id) {
        page.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void mePageShowsTheSyncedProfileLevelRolePendingOrdersAndLevelLink() {
        logIn("me8", "小八");
        UserActions.shared().addGroup("me8", "认证作者", "#FF0000");
        UserActions.shared().setPending("me8", 2);
        ManageActions.shared().setRole("me8", 0, "7");
        SettingsPrefs.getInstance().setSIbgVer(1);
        SettingsPrefs.getInstance().setNewAppVer(2);
        openMeTab();
        waitFor(() -> "小八".equals(text(R.id.me_nick)) && text(R.id.tv_unread_count).length() > 0);
        // the rows' icons come through Glide by resource id
        waitFor(() -> ((ImageView) page.findViewById(R.id.me_setting_ico_iv)).getDrawable() != null);

        assertEquals("me8", StandInServer.shared().lastRequest("c/get_user_info").fields.get("phone_uid"));
        assertEquals("ID：me8", text(R.id.me_uid));
        assertEquals("2条待处理", text(R.id.tv_unread_count));
        assertEquals("LV3", text(R.id.me_lv_tv));
        assertEquals("120", text(R.id.me_dj_exp));
        ViewGroup tags = (ViewGroup) page.findViewById(R.id.flowlayout);
        assertEquals(3, tags.getChildCount());
        assertEquals("频道主", ((TextView) tags.getChildAt(1)).getText().toString());
        assertEquals("认证作者", ((TextView) tags.getChildAt(2)).getText().toString());
        assertEquals(0, SettingsPrefs.getInstance().getSPm());
        assertEquals("7_", SettingsPrefs.getInstance().getSKindPm());
        assertEquals(View.VISIBLE, visibility(R.id.me_web_manager_rl));
        assertEquals(View.GONE, visibility(R.id.me_phone));
        assertEquals(View.GONE, visibility(R.id.me_my_wallet_hint_tv));
        assertEquals(View.VISIBLE, visibility(R.id.new_ver_hint_iv));

        Intent level = click(R.id.me_dj_rl);
        assertEquals(MoreInfoWebViewActivity.class.getName(), level.getComponent().getClassName());
        assertEquals("http://cs.levels.example/app/" + activity.getString(R.string.ant_app_en_id) + "/level/me8/%E5%B0%8F%E5%85%AB/0/70",
                level.getBundleExtra("data").getString("load_url"));
    }

    @Test
    public void menuRowsOpenTheirScreensOrTheLoginWhenLoggedOut() {
        SettingsPrefs.getInstance().setSUdid("me8guest");
        openMeTab();
        int[] rows = {R.id.me_credit_score_ll, R.id.me_my_wallet_ll, R.id.me_my_chat_ll, R.id.me_web_manager_rl,
                R.id.me_my_dynamic_rl, R.id.me_my_topic_rl, R.id.me_my_follow_rl, R.id.me_my_visitor_rl, R.id.me_my_read_rl,
                R.id.me_my_collect_rl, R.id.me_my_file_rl, R.id.me_about_rl, R.id.me_setting_rl, R.id.rl_order};
        Class<?>[] targets = {CreditScoreActivity.class, WalletActivity.class, ChatActivity.class, MoreInfoWebViewActivity.class,
                InboxMeActivity.class, TopicsActivity.class, CommListActivity.class, VisitorInfoListActivity.class, HistoryActivity.class,
                ActsListActivity.class, MyFileActivity.class, MoreInfoWebViewActivity.class, SettingActivity.class, OrderActivity.class};
        boolean[] needLogin = {true, true, true, false, true, true, false, false, false, false, false, false, false, true};
        for (int i = 0; i < rows.length; i++) {
            Class<?> expected = needLogin[i] ? LoginActivity.class : targets[i];
            assertEquals(expected.getName(), click(rows[i]).getComponent().getClassName());
        }
        assertEquals(LoginActivity.class.getName(), click(R.id.me_info).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), click(R.id.touxiang).getComponent().getClassName());
        assertEquals("我的" + SettingsPrefs.getInstance().getPindaoName(), text(R.id.me_my_follow_tv));

        SettingsPrefs.getInstance().setSUdid("me8m");
        SettingsPrefs.getInstance().setUserName("小明");
        for (int i = 0; i < rows.length; i++) {
            Intent intent = click(rows[i]);
            assertEquals(targets[i].getName(), intent.getComponent().getClassName());
            assertEquals("me8m", intent.getStringExtra("to_uid"));
            if (rows[i] == R.id.me_web_manager_rl) {
                assertEquals("http://links.example/FrfFE", intent.getBundleExtra("data").getString("load_url"));
            }
        }
        assertEquals("from_personal_main_visitor", click(R.id.me_my_visitor_rl).getStringExtra("from"));
        assertEquals(true, click(R.id.me_my_file_rl).getBooleanExtra("can_edit", false));
        assertEquals(0, click(R.id.rl_order).getIntExtra("unRead", -1));

        for (int i = 0; i < 5; i++) {
            page.findViewById(R.id.me_about_rl).performLongClick();
        }
        assertEquals(AboutAppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.me_setting_rl).performLongClick();
        assertEquals("true", ShadowToast.getTextOfLatestToast());
    }

    @Subscribe
    public void onEvent(PindaoListEvent event) {
        pindaoEvents.add(event.action);
    }

    @Test
    public void logoutClearsTheSessionAndLoggingBackInShowsTheUserAgain() {
        logIn("me8out", "退八");
        SettingsPrefs.getInstance().setSId("session8");
        SettingsPrefs.getInstance().setTUdid("device8");
        openMeTab();
        waitFor(() -> "退八".equals(text(R.id.me_nick)));
        assertEquals("退出登录", text(R.id.user_home_logout_btn));
        assertEquals(PersonalInfoActivity.class.getName(), click(R.id.me_info).getComponent().getClassName());

        EventBus.getDefault().register(this);
        page.findViewById(R.id.user_home_logout_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("确认退出登录？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_desc)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(this);

        SettingsPrefs prefs = SettingsPrefs.getInstance();
        assertNull(prefs.getUserName());
        assertNull(prefs.getPhoneNum());
        assertNull(prefs.getSId());
        assertEquals("device8", prefs.getSUdid());
        assertTrue(pindaoEvents.contains("pin_dao_refresh"));
        assertEquals("未登录", text(R.id.me_nick));
        assertEquals(activity.getString(R.string.oc_me_login), text(R.id.user_home_logout_btn));
        assertEquals(View.GONE, visibility(R.id.me_dj_rl));
        assertEquals(LoginActivity.class.getName(), click(R.id.user_home_logout_btn).getComponent().getClassName());

        prefs.setSUdid("me8out");
        LoginStatusEvent login = new LoginStatusEvent();
        login.action = "login_event";
        EventBus.getDefault().post(login);
        waitFor(() -> "退八".equals(text(R.id.me_nick)));
        assertEquals("138me8out", prefs.getPhoneNum());
        assertEquals(View.VISIBLE, visibility(R.id.me_dj_rl));
        assertEquals("退出登录", text(R.id.user_home_logout_btn));
    }

    @Test
    public void logoutDialogOpenWhenTheScreenTurnsIsClosedAndThePageStaysUsable() {
        logIn("me8turn", "转八");
        openMeTab();
        waitFor(() -> "转八".equals(text(R.id.me_nick)));
        page.findViewById(R.id.user_home_logout_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            assertFalse(fragment instanceof AlertDialogFragment);
            if (fragment instanceof MeFragment) {
                page = fragment.getView();
            }
        }
        page.findViewById(R.id.user_home_logout_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("确认退出登录？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_desc)).getText().toString());
    }

    @Test
    public void pickedAvatarIsUploadedSavedAndShown() throws Exception {
        logIn("me8pic", "图八");
        openMeTab();
        waitFor(() -> "图八".equals(text(R.id.me_nick)));

        Intent pick = click(R.id.touxiang);
        assertEquals(AddPhotosActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(1, pick.getIntExtra("add_head_img_action", 0));
        byte[] photo = {1, 2, 3, 4};
        File file = new File(activity.getFilesDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(photo);
        }
        shadowOf(activity).receiveResult(pick, 79, new Intent().putExtra("chosen_head_photo_data", file.getPath()));

        waitFor(() -> !"0".equals(SettingsPrefs.getInstance().getUserImgId()));
        String imgId = SettingsPrefs.getInstance().getUserImgId();
        assertEquals(imgId, UserActions.shared().avatarOf("me8pic"));
        assertArrayEquals(photo, MediaActions.shared().fileOf(imgId));
        assertEquals("头像设置成功", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        waitFor(() -> StandInServer.shared().lastRequest("comm/cut_img") != null
                && imgId.equals(StandInServer.shared().lastRequest("comm/cut_img").query.get("id")));
    }
}
