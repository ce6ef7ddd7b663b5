package com.eltevio.dgc.fragment.chat;

import static com.eltevio.dgc.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.eltevio.dgc.photoselector.PhotosPreviewActivity;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.Semaphore;

import javax.imageio.ImageIO;

import selnotia.hjlly.R;
import standin.server.LbbsActions;
import standin.server.MediaActions;
import standin.server.MessageActions;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FriendMsgActivityTest {

    public static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    @Test
    public void chatShowsTextAndSizedImagesAndSendsAMessage() throws Exception {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        LbbsActions.shared().addUser("chat16f", "阿福");
        SettingsPrefs.getInstance().setSUdid("chat16");
        String img = MediaActions.shared().addImage("chat16f", png(120, 60));
        MessageActions.shared().send("chat16f", "chat16", "你好", "0", 0);
        MessageActions.shared().send("chat16f", "chat16", "[img:" + img + "]", "0", 0);
        MessageActions.shared().send("chat16", "other16", "别处的话", "0", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendMsgActivity.class)
                .putExtra("uid", "chat16f").putExtra("name", "阿福").putExtra("tx_id", "0");
        FriendMsgActivity activity = Robolectric.buildActivity(FriendMsgActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.list);
        waitFor(() -> activity.adapter.getCount() == 2);

        View text = activity.adapter.getView(0, null, list);
        assertEquals("你好", ((TextView) text.findViewById(R.id.msg)).getText().toString());
        assertEquals(View.VISIBLE, text.findViewById(R.id.send_time).getVisibility());
        View image = activity.adapter.getView(1, null, list);
        assertEquals(View.GONE, image.findViewById(R.id.send_time).getVisibility());
        ImageView picture = (ImageView) image.findViewById(R.id.msg_img);
        waitFor(() -> picture.getDrawable() != null);
        float scale = activity.getResources().getDisplayMetrics().density * 0.5f + 0.5f;
        assertEquals(Math.round(120 * scale), picture.getLayoutParams().width);
        assertEquals(Math.round(60 * scale), picture.getLayoutParams().height);
        picture.performClick();
        assertEquals(PhotosPreviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ((EditText) activity.findViewById(R.id.friend_msg_et)).setText("在吗");
        activity.findViewById(R.id.friend_msg_send_btn).performClick();
        waitFor(() -> activity.adapter.getCount() == 3);
        View mine = activity.adapter.getView(2, null, list);
        assertEquals("在吗", ((TextView) mine.findViewById(R.id.msg)).getText().toString());
        assertEquals(3, activity.adapter.getItemViewType(2));
        assertEquals("", ((EditText) activity.findViewById(R.id.friend_msg_et)).getText().toString());
        assertEquals("chat16f", StandInServer.shared().lastRequest("sns/send_msg").fields.get("to_uid"));
    }

    @Test
    public void aRecycledImageRowShowsOnlyItsOwnPicture() throws Exception {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        SettingsPrefs.getInstance().setSUdid("chat35");
        String slow = MediaActions.shared().addImage("chat16f", png(50, 50));
        MessageActions.shared().send("chat16f", "chat35", "[img:" + slow + "]", "0", 0);
        MessageActions.shared().send("chat16f", "chat35", "[img:" + MediaActions.shared().addImage("chat16f", png(120, 60)) + "]", "0", 0);
        // the first picture is answered only once its row shows the second one; the rows are bound here, not by a shown list
        Semaphore answer = new Semaphore(0);
        StandInServer.shared().on("comm/cut_img", request -> {
            if (slow.equals(request.query.get("id"))) {
                answer.acquireUninterruptibly();
            }
            return MediaActions.shared().fileOf(request.query.get("id"));
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendMsgActivity.class).putExtra("uid", "chat16f").putExtra("tx_id", "0");
        FriendMsgActivity activity = Robolectric.buildActivity(FriendMsgActivity.class, intent).create().start().resume().get();
        ListView list = (ListView) activity.findViewById(R.id.list);
        waitFor(() -> activity.adapter.getCount() == 2);
        ImageView shown = (ImageView) activity.adapter.getView(1, null, list).findViewById(R.id.msg_img);
        waitFor(() -> shown.getDrawable() != null);

        View row = activity.adapter.getView(0, null, list);
        activity.adapter.getView(1, row, list);
        ImageView picture = (ImageView) row.findViewById(R.id.msg_img);
        waitFor(() -> picture.getDrawable() != null);
        answer.release();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown.getLayoutParams().width, picture.getLayoutParams().width);
    }
}
