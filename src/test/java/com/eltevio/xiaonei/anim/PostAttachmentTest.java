package com.eltevio.xiaonei.anim;

import static com.eltevio.dgc.TestWait.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.eltevio.dgc.util.PathUtil;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.xiaonei.widget.content.editview.RichFileView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import selnotia.lbbs.LbbsPostViewActivity;
import standin.server.FileActions;
import standin.server.LbbsActions;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PostAttachmentTest {
    Context context;
    NotificationManager manager;
    String postId;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        StandInServer.shared().pointAppAt(context);
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        SettingsPrefs.getInstance().setSUdid("attach-user");
        SettingsPrefs.getInstance().setUserName("附件用户");
    }

    /** Opens a post with one attachment at url and taps its download button. */
    RichFileView download(String name, String url) throws Exception {
        postId = LbbsActions.shared().addPost("attach-author", "带附件的帖子", "见附件");
        JSONArray files = new JSONArray().put(new JSONObject().put("name", name).put("url", url));
        LbbsActions.shared().post(postId).put("file_list", files.toString());
        Intent intent = new Intent(context, LbbsPostViewActivity.class).putExtra("post_id", postId);
        LbbsPostViewActivity activity = Robolectric.buildActivity(LbbsPostViewActivity.class, intent).setup().get();
        RichFileView[] row = new RichFileView[1];
        waitFor(() -> (row[0] = find(activity.getWindow().getDecorView())) != null);
        row[0].getOperateButton().performClick();
        return row[0];
    }

    static RichFileView find(View view) {
        if (view instanceof RichFileView) {
            return (RichFileView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RichFileView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void downloadSavesTheAttachmentAndNotifiesToOpenIt() throws Exception {
        byte[] data = "report body".getBytes();
        RichFileView row = download("report.pdf", FileActions.shared().addFile(data));
        assertEquals("下载中", row.getOperateButton().getText().toString());
        waitFor(() -> shadowOf(manager).getNotification(11) != null);
        File saved = new File(PathUtil.getDownloadPath() + "/attach-user", "report.pdf");
        assertArrayEquals(data, Files.readAllBytes(saved.toPath()));
        Notification done = shadowOf(manager).getNotification(11);
        assertEquals("report.pdf下载完成", done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(done.contentIntent).getSavedIntent();
        assertEquals(saved.getAbsolutePath(), open.getData().getPath());
    }

    @Test
    public void failedDownloadNotifiesToGoBackToThePost() throws Exception {
        download("gone.zip", FileActions.shared().urlOf("404"));
        waitFor(() -> shadowOf(manager).getNotification(13) != null);
        Notification failed = shadowOf(manager).getNotification(13);
        assertEquals("gone.zip下载失败", failed.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent back = shadowOf(failed.contentIntent).getSavedIntent();
        assertEquals(LbbsPostViewActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(postId, back.getStringExtra("post_id"));
        assertEquals(null, shadowOf(manager).getNotification(10));
        assertEquals(false, new File(PathUtil.getDownloadPath() + "/attach-user", "gone.zip").exists());
    }
}
