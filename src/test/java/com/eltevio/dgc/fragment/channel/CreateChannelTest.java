package com.eltevio.dgc.fragment.channel;

import static com.eltevio.dgc.TestWait.waitFor;
import static com.eltevio.dgc.TestWait.waitForBackgroundEvents;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltevio.api.ApiClient;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.MainActivity;
import com.eltevio.dgc.authcredit.AuthenticationActivity;
import com.eltevio.dgc.entity.content.CreateChannelResult;
import com.eltevio.dgc.mvp.PinDaoListPresenter;
import com.eltevio.dgc.photoselector.AddPhotosActivity;
import com.eltevio.dgc.activity.SelectAddressActivity;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.xiaonei.activity.CreateSectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import selnotia.commlink.PageLink;
import selnotia.hjlly.R;
import standin.server.HomeActions;
import standin.server.MediaActions;
import standin.server.StandInRequest;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CreateChannelTest {
    static final String LIMIT_MSG = "每个用户最多创建1个频道";
    ActivityController<CreateSectionActivity> controller;
    CreateSectionActivity host;

    @Before
    public void setUp() {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        SettingsPrefs.getInstance().setUploadChannel(false);
    }

    @After
    public void tearDown() {
        if (!host.isDestroyed()) {
            controller.destroy();
        }
    }

    void logIn(String uid) {
        SettingsPrefs.getInstance().setSUdid(uid);
        SettingsPrefs.getInstance().setUserName("建" + uid);
    }

    void open(Intent intent) {
        controller = Robolectric.buildActivity(CreateSectionActivity.class, intent).setup();
        host = controller.get();
    }

    <T> T page(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        return type.cast(host.getSupportFragmentManager().findFragmentById(R.id.create_section_container));
    }

    SummaryDialogFragment pickType(int button) {
        host.findViewById(button).performClick();
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("") != null);
        return (SummaryDialogFragment) host.getSupportFragmentManager().findFragmentByTag("");
    }

    CreateChannelResult create(String uid, String name) {
        return ApiClient.getApiService().createChannel(host.getString(R.string.ibg_kind), uid, name, "直接创建的频道简介", "1", 0, null, null, null, null,
                null, null, -1, 0, 0).toBlocking().first();
    }

    File photo(byte[] bytes) throws Exception {
        File file = new File(host.getFilesDir(), "cover.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    @Test
    public void typeButtonAsksTheLimitThenSummaryCreateOpensTheStepsAndTheLimitRefusesASecondChannel() {
        logIn("mk13a");
        Intent link = PageLink.buildIntent(RuntimeEnvironment.getApplication(), "" + PageLink.getPageId("创建话说频道"));
        assertEquals(CreateSectionActivity.class.getName(), link.getComponent().getClassName());
        open(link);
        SummaryDialogFragment dialog = pickType(R.id.tv_channel_picture);
        assertEquals("2", StandInServer.shared().lastRequest("pindao/get_create_kind_limit").fields.get("k_status"));
        assertEquals(2, dialog.pager.getCurrentItem());
        View card = null;
        for (int i = 0; i < dialog.pager.getChildCount(); i++) {
            View child = dialog.pager.getChildAt(i);
            card = "图片频道".equals(((TextView) child.findViewById(R.id.tv_section_name)).getText().toString()) ? child : card;
        }
        card.findViewById(R.id.tv_section_create).performClick();
        ChannelCreateFragment steps = page(ChannelCreateFragment.class);
        assertEquals(3, steps.getPages().size());
        assertTrue(steps.getPages().get(2) instanceof ChannelDescStepFragment);

        assertTrue(create("mk13a", "第一个").isRet());
        CreateChannelResult second = create("mk13a", "第二个");
        assertFalse(second.isRet());
        assertEquals(LIMIT_MSG, second.getMsg());
        host.onBackPressed();
        page(SelectSectionFragment.class);
        host.findViewById(R.id.tv_channel_public).performClick();
        waitFor(() -> LIMIT_MSG.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(host.getSupportFragmentManager().findFragmentByTag(""));
    }

    @Test
    public void stepsWithCoverPickedAndUploadedCreateTheChannelAmongMyChannels() throws Exception {
        logIn("mk13b");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) main.get().findViewById(R.id.main_tab_layout)).getChildAt(1).performClick();
        waitForBackgroundEvents();
        open(new Intent());
        SummaryDialogFragment dialog = pickType(R.id.tv_channel_money);
        ((CreateSectionActivity) dialog.getActivity()).selectChannelSummary(dialog.summaries.get(4));
        ChannelCreateFragment steps = page(ChannelCreateFragment.class);

        ChannelNameStepFragment name = (ChannelNameStepFragment) steps.getPages().get(0);
        name.inputName.setText("摄影交流");
        name.nextButton.performClick();
        CoverStepFragment cover = (CoverStepFragment) steps.getPages().get(1);
        assertEquals(1, steps.pager.getCurrentItem());
        cover.coverView.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(97, pick.requestCode);
        AddPhotosActivity picker = Robolectric.buildActivity(AddPhotosActivity.class, pick.intent).setup().get();
        byte[] bytes = {7, 1, 3};
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo(bytes))));
        assertTrue(picker.isFinishing());
        shadowOf(host).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> cover.nextButton.isSelected());
        String imgId = cover.getCoverImageId();
        assertArrayEquals(bytes, MediaActions.shared().fileOf(imgId));
        cover.nextButton.performClick();

        ChannelDescStepFragment desc = (ChannelDescStepFragment) steps.getPages().get(2);
        desc.descInput.setText("拍照的人在这里交流心得");
        desc.nextButton.performClick();
        AuthorityStepFragment authority = (AuthorityStepFragment) steps.getPages().get(3);
        authority.getView().findViewById(R.id.rb_only_manager).performClick();
        authority.getView().findViewById(R.id.tv_next).performClick();
        assertEquals(4, steps.pager.getCurrentItem());
        ((ProfitStepFragment) steps.getPages().get(4)).nextButton.performClick();

        waitFor(() -> host.isFinishing());
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        StandInRequest sent = StandInServer.shared().lastRequest("pindao/new_create_huashuo_pd");
        assertEquals("摄影交流|拍照的人在这里交流心得|" + imgId + "|32|20%|0", sent.fields.get("name") + "|" + sent.fields.get("desc") + "|"
                + sent.fields.get("img_id") + "|" + sent.fields.get("k_status") + "|" + sent.fields.get("rates") + "|" + sent.fields.get("kind_auth"));
        assertTrue(HomeActions.shared().channelListOf("mk13b").contains("\"k_status\":32"));
        waitFor(() -> {
            for (Channel channel : PinDaoListPresenter.INSTANCE.getChannels()) {
                if ("摄影交流".equals(channel.getTitle())) {
                    return true;
                }
            }
            return false;
        });
        waitForBackgroundEvents();
        main.destroy();
    }

    @Test
    public void olderFormChecksItsFieldsUploadsTheLogoAndCreatesTheChannel() throws Exception {
        logIn("mk13c");
        SettingsPrefs.getInstance().setSId(ApiClient.getApiService().getUdidSession("mk13c", "md5").toBlocking().first().getSession_id());
        open(new Intent().putExtra("from", CreateChannelFragment.class.getName()));
        CreateChannelFragment form = page(CreateChannelFragment.class);
        assertEquals(View.GONE, host.findViewById(R.id.create_login_ly).getVisibility());
        form.nameInput.setText("旧");
        form.summaryInput.setText("用旧表单创建的频道简介");
        host.findViewById(R.id.create_btn).performClick();
        assertEquals(host.getString(R.string.oc_create_channel_check_name), ShadowToast.getTextOfLatestToast());
        form.nameInput.setText("旧表单频道");
        host.findViewById(R.id.create_btn).performClick();
        assertEquals(host.getString(R.string.oc_create_channel_check_icon), ShadowToast.getTextOfLatestToast());

        form.logoView.performClick();
        Intent pick = shadowOf(host).getNextStartedActivity();
        assertEquals(1, pick.getIntExtra("add_head_img_action", 0));
        shadowOf(host).receiveResult(pick, 79, new Intent().putExtra("chosen_head_photo_data", photo(new byte[]{5}).getPath()));
        waitFor(() -> form.logoView.getTag(R.id.tag_img_id) != null);
        SettingsPrefs.getInstance().setAddress("西湖");
        SettingsPrefs.getInstance().setLatitude("30.25");
        SettingsPrefs.getInstance().setLongitude("120.15");
        host.findViewById(R.id.create_pindao_loc).performClick();
        Intent place = shadowOf(host).getNextStartedActivity();
        SelectAddressActivity picker = Robolectric.buildActivity(SelectAddressActivity.class, place).setup().get();
        shadowOf(host).receiveResult(place, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("西湖", form.locationText.getText().toString());
        form.statusCheckBoxes[0].setChecked(true);
        form.statusCheckBoxes[1].setChecked(true);
        assertFalse(form.statusCheckBoxes[0].isChecked());
        host.findViewById(R.id.create_btn).performClick();

        waitFor(() -> form.nameInput.getText().length() == 0);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        assertNull(form.logoView.getTag(R.id.tag_img_id));
        assertEquals("2", StandInServer.shared().lastRequest("pindao/create_huashuo_pd").fields.get("k_status"));
        assertEquals("30.25", StandInServer.shared().lastRequest("pindao/create_huashuo_pd").fields.get("gps_lat"));
        assertTrue(HomeActions.shared().channelListOf("mk13c").contains("旧表单频道"));
        host.findViewById(R.id.create_btn).performClick();
        assertEquals(host.getString(R.string.oc_create_channel_check_name), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachStepRefusesAnEmptyFieldWithAShakeAndCutsATooLongOne() {
        logIn("mk13d");
        open(new Intent().putExtra("from", AuthenticationActivity.class.getName()));
        ChannelCreateFragment steps = page(ChannelCreateFragment.class);
        ChannelNameStepFragment name = (ChannelNameStepFragment) steps.getPages().get(0);
        name.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNotEquals(0f, name.authNameInput.getRotation(), 0f);
        assertEquals(0, steps.pager.getCurrentItem());
        name.authNameInput.setText("一二三四五六七八九十甲乙丙");
        assertEquals("一二三四五六七八九十甲乙", name.getInputName());
        assertEquals("认证一二三四五六七八九十甲乙", name.getFullName());
        name.nextButton.performClick();

        AuthNameStepFragment auth = (AuthNameStepFragment) steps.getPages().get(1);
        assertEquals(1, steps.pager.getCurrentItem());
        assertEquals("一二三四", auth.getAuthName());
        auth.nameInput.setText("");
        auth.nextButton.performClick();
        assertEquals(1, steps.pager.getCurrentItem());
        auth.nameInput.setText("官方认证号");
        assertEquals("官方认证", auth.getAuthName());
        auth.colorPicker.getChildAt(2).performClick();
        assertEquals("ff78c951", auth.getSelectedColor());
        auth.nextButton.performClick();

        CoverStepFragment cover = (CoverStepFragment) steps.getPages().get(2);
        cover.nextButton.performClick();
        assertEquals(2, steps.pager.getCurrentItem());
        cover.prevButton.performClick();
        assertEquals(1, steps.pager.getCurrentItem());

        ChannelDescStepFragment desc = (ChannelDescStepFragment) steps.getPages().get(3);
        desc.descInput.setText("只有九个字的简介啊");
        desc.nextButton.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        desc.descInput.setText(new String(new char[150]).replace('\0', '长'));
        assertEquals(140, desc.getDesc().length());
        assertTrue(desc.nextButton.isSelected());
    }

    @Test
    public void leavingTheTypesBeforeTheLimitAnswerArrivesCrashesNothing() throws Exception {
        logIn("mk13e");
        open(new Intent());
        host.findViewById(R.id.tv_channel_group).performClick();
        controller.pause().stop().destroy();
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            waitFor(() -> {
                StandInRequest asked = StandInServer.shared().lastRequest("pindao/get_create_kind_limit");
                return asked != null && "mk13e".equals(asked.query.get("s_udid"));
            });
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertNull(crash[0]);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
