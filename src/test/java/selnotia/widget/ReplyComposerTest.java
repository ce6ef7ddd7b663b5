package selnotia.widget;

import static com.eltevio.dgc.TestWait.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.eltevio.dgc.util.prefs.SettingsPrefs;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import selnotia.commlink.ParserHub;
import selnotia.config.ConfigHelper;
import selnotia.hjlly.R;
import selnotia.http.HttpAsync;
import selnotia.lbbs.LbbsPostViewActivity;
import standin.server.LbbsActions;
import standin.server.MediaActions;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ReplyComposerTest {
    LbbsActions lbbs;
    MediaActions media;
    ConfigHelper config;
    String postId;
    String uid = "u" + System.nanoTime();
    LbbsPostViewActivity activity;
    AudioTextRecord composer;
    EditText input;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer.shared().pointAppAt(app);
        lbbs = LbbsActions.shared();
        media = MediaActions.shared();
        postId = lbbs.addPost("author", "标题", "正文");
        lbbs.addReply(postId, "author", "第一条回复");
        // signed in as the login screen leaves it
        SettingsPrefs.getInstance().setSUdid(uid);
        SettingsPrefs.getInstance().setUserName("我");
        SettingsPrefs.getInstance().setSafeMd5("md5");
        config = new ConfigHelper(app);
        BlockingQueue<JSONObject> session = new LinkedBlockingQueue<>();
        new HttpAsync(config).postFormById(R.string.get_sessionid_url, session::add, "udid", uid, "safe_md5", "md5");
        SettingsPrefs.getInstance().setSId(session.poll(10, TimeUnit.SECONDS).getString("session_id"));

        activity = Robolectric.buildActivity(LbbsPostViewActivity.class,
                new Intent(app, LbbsPostViewActivity.class).putExtra("post_id", postId)).setup().get();
        waitFor(() -> activity.postDetails.getSubject() != null);
        activity.findViewById(R.id.posted_rl).performClick();
        composer = (AudioTextRecord) activity.findViewById(R.id.comment_audio_text);
        input = composer.inputView;
        shadowOf(activity).setCurrentFocus(input);
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /** 录音：文件由录音机写出，这里替它写 */
    void recordClip(AudioRecordLayout recorder, byte[] data) throws Exception {
        assertTrue(recorder.popup.isShowing());
        Files.write(new File(recorder.audioPath).toPath(), data);
        sleep(350);
    }

    static ListView pickerList() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return (ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.list);
    }

    static TextView footer(ListView list) {
        List<ListView.FixedViewInfo> footers = ReflectionHelpers.getField(list, "mFooterViewInfos");
        return (TextView) footers.get(0).view;
    }

    static int count(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    @Test
    public void voiceReplyIsRecordedOnPressUploadedDeletedAndSent() throws Exception {
        activity.findViewById(R.id.record_btn).performClick();
        AudioRecordLayout recorder = composer.recordLayout;
        assertEquals(View.VISIBLE, recorder.getVisibility());
        touch(recorder.touchView, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(((TextView) recorder.recordingView.findViewById(R.id.now_time)).getText().toString().startsWith("已录"));
        assertTrue(recorder.micView.getAnimation() != null);
        recordClip(recorder, new byte[]{1, 2, 3});
        touch(recorder.touchView, MotionEvent.ACTION_UP);
        assertFalse(recorder.popup.isShowing());
        waitFor(() -> composer.audioId != null);
        assertArrayEquals(new byte[]{1, 2, 3}, media.fileOf(composer.audioId));
        assertEquals(View.VISIBLE, composer.audioPanel.getVisibility());
        assertEquals("", input.getText().toString());

        composer.audioPanel.findViewById(R.id.audio_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(composer.audioId);
        assertEquals(View.GONE, composer.audioPanel.getVisibility());

        activity.findViewById(R.id.record_btn).performClick();
        recorder.startView.performClick();
        recordClip(recorder, new byte[]{4, 5});
        recorder.startView.performClick();
        waitFor(() -> composer.audioId != null);
        String clipId = composer.audioId;
        activity.findViewById(R.id.comment_send).performClick();
        waitFor(() -> StandInServer.shared().lastRequest("lbbs/new_reply_plus") != null && composer.audioId == null);
        assertEquals(clipId, StandInServer.shared().lastRequest("lbbs/new_reply_plus").fields.get("xid"));
        assertEquals("1", StandInServer.shared().lastRequest("lbbs/new_reply_plus").fields.get("xlen"));
    }

    @Test
    public void emojiPanelInsertsCodeAndClosesOnBackOrClose() {
        input.setText("好");
        input.setSelection(1);
        composer.emojiLayout.performClick();
        EmojiInputLayout.EmojiPopWin panel = composer.emojiLayout.emojiDialog;
        assertTrue(panel.isShowing());
        GridView grid = (GridView) panel.getContentView().findViewById(R.id.emoji_grid);
        grid.performItemClick(null, 3, 3);
        assertEquals("好[f003]", input.getText().toString());
        assertFalse(panel.isShowing());

        composer.emojiLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        panel.getContentView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(panel.isShowing());
        composer.emojiLayout.performClick();
        panel.getContentView().findViewById(R.id.emoji_close).performClick();
        assertFalse(panel.isShowing());
    }

    @Test
    public void galleryImageIsUploadedAndItsTagInserted() throws Exception {
        composer.imageWidget.performClick();
        ImageUploadLayout panel = composer.imageWidget.layout;
        assertTrue(composer.imageWidget.dialog.isShowing());
        panel.findViewById(R.id.upload_gallery).performClick();
        Intent pick = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(3021, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        Uri photo = Uri.parse("content://media/external/images/media/1");
        shadowOf(activity.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{7, 7, 7}));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));

        panel.findViewById(R.id.upload_start).performClick();
        assertTrue(panel.uploadDialog.isShowing());
        waitFor(() -> input.getText().toString().contains("[img:"));
        assertEquals(" [img:" + panel.imgId + "] ", input.getText().toString());
        assertArrayEquals(new byte[]{7, 7, 7}, media.fileOf(panel.imgId));
        assertEquals(uid, StandInServer.shared().lastRequest("comm/up_img").fields.get("uid"));
        assertFalse(panel.uploadDialog.isShowing());
        assertFalse(composer.imageWidget.dialog.isShowing());
        assertTrue(((Spanned) input.getText()).getSpans(0, input.length(), android.text.style.ImageSpan.class).length == 1);
    }

    @Test
    public void cameraButtonAsksTheCameraForAPictureFile() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        composer.imageWidget.performClick();
        composer.imageWidget.layout.findViewById(R.id.upload_camera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(3023, capture.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertTrue(new File(composer.imageWidget.layout.capturePath).exists());

        ImageIO.write(new BufferedImage(4000, 3000, BufferedImage.TYPE_INT_RGB), "jpg", new File(composer.imageWidget.layout.capturePath));
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        Bitmap shown = ((BitmapDrawable) composer.imageWidget.layout.preview.getDrawable()).getBitmap();
        assertTrue(shown.getWidth() < 1000);
    }

    @Test
    public void dialogShowsOnlyTheLastCustomContent() {
        TextView first = new TextView(activity);
        TextView second = new TextView(activity);
        MyAlertDialog dialog = MyAlertDialog.create(activity).setCustomContent(first).setCustomContent(second);
        ViewGroup area = (ViewGroup) dialog.findViewById(R.id.content_area);
        assertEquals(1, area.getChildCount());
        assertEquals(second, area.getChildAt(0));
    }

    @Test
    public void pickOneOfMyImagesAfterARefusedPageIsRetried() {
        media.addImage(uid, new byte[]{1});
        String newest = media.addImage(uid, new byte[]{2});
        SettingsPrefs.getInstance().setSId("stale");
        composer.imageWidget.performClick();
        composer.imageWidget.layout.findViewById(R.id.upload_mine).performClick();
        ListView list = pickerList();
        waitFor(() -> footer(list).getText().toString().startsWith("无法获取数据！"));

        footer(list).performClick();
        waitFor(() -> count(list) == 3);
        list.getAdapter().getView(0, null, list).findViewById(R.id.check_box).performClick();
        assertEquals(" [img:" + newest + "] ", input.getText().toString());
        assertFalse(composer.imageWidget.dialog.isShowing());
    }

    @Test
    public void pickOneOfMyClipsPagingToTheLastPage() {
        for (int i = 0; i < 20; i++) {
            media.addAudio(uid, new byte[]{(byte) i}, 2000 + i);
        }
        activity.findViewById(R.id.record_btn).performClick();
        composer.recordLayout.findViewById(R.id.audio_list).performClick();
        ListView list = pickerList();
        waitFor(() -> count(list) == 21
                && footer(list).getText().toString().equals(activity.getString(R.string.oc_load_more)));
        footer(list).performClick();
        waitFor(() -> footer(list).getText().toString().equals(activity.getString(R.string.oc_no_more)));
        assertEquals("20", StandInServer.shared().lastRequest("comm/user_audios").fields.get("begin"));

        list.getAdapter().getView(19, null, list).findViewById(R.id.check_box).performClick();
        assertEquals(2000L, composer.audioLength);
        assertEquals(View.VISIBLE, composer.audioPanel.getVisibility());
    }

    /** Opens the composer for a reply to the first reply, and its voice clip picker. */
    ListView clipPickerForTheFirstReply() {
        ListView replies = (ListView) activity.findViewById(R.id.list);
        replies.setSelection(replies.getHeaderViewsCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        replies.getChildAt(replies.getHeaderViewsCount() - replies.getFirstVisiblePosition()).findViewById(R.id.content).performClick();
        activity.findViewById(R.id.record_btn).performClick();
        composer.recordLayout.findViewById(R.id.audio_list).performClick();
        return pickerList();
    }

    @Test
    public void clipTagInASubReplyPlaysInItsDialogAndStopsOnBack() {
        String clip = media.addAudio(uid, new byte[]{9}, 3000);
        ListView list = clipPickerForTheFirstReply();
        waitFor(() -> count(list) == 2);
        list.getAdapter().getView(0, null, list).findViewById(R.id.check_box).performClick();
        assertEquals("[yy:" + clip + ":3000]\n", input.getText().toString());

        ParserHub.audioParser.showAudioSpans(input);
        ((Spanned) input.getText()).getSpans(0, input.length(), ClickableSpan.class)[0].onClick(input);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.right_btn).getVisibility());
        ((ViewGroup) dialog.findViewById(R.id.content_area)).getChildAt(0).performClick();
        waitFor(() -> StandInServer.shared().lastRequest("sns/get_audio") != null);
        assertEquals(clip, StandInServer.shared().lastRequest("sns/get_audio").fields.get("id"));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aClipChosenForAReplyToAReplyIsNotSentWithALaterReplyToThePost() {
        String clip = media.addAudio(uid, new byte[]{8}, 2000);
        ListView list = clipPickerForTheFirstReply();
        waitFor(() -> count(list) > 1);
        list.getAdapter().getView(0, null, list).findViewById(R.id.check_box).performClick();
        assertEquals("[yy:" + clip + ":2000]\n", input.getText().toString());

        activity.findViewById(R.id.posted_rl).performClick();
        input.setText("只有文字");
        activity.findViewById(R.id.comment_send).performClick();
        waitFor(() -> StandInServer.shared().lastRequest("lbbs/new_reply_plus") != null
                && "只有文字".equals(StandInServer.shared().lastRequest("lbbs/new_reply_plus").fields.get("content")));
        assertNull(StandInServer.shared().lastRequest("lbbs/new_reply_plus").fields.get("xid"));
    }
}
