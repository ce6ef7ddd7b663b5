package com.eltevio.dgc.activity;

import static com.eltevio.dgc.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eltevio.api.ApiClient;
import com.eltevio.dgc.adapter.ImageRowsTest;
import com.eltevio.dgc.fragment.chat.FriendMsgActivity;
import com.eltevio.dgc.fragment.chat.FriendMsgActivityTest;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import selnotia.hjlly.R;
import standin.server.LbbsActions;
import standin.server.MediaActions;
import standin.server.MessageActions;
import standin.server.StandInServer;
import standin.server.UserActions;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    ChatActivity activity;
    ListView list;

    @Before
    public void setUp() {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        LbbsActions.shared().addUser("conv16a", "阿福");
        LbbsActions.shared().addUser("conv16b", "小白");
    }

    void open(String uid) {
        SettingsPrefs.getInstance().setSUdid(uid);
        activity = Robolectric.buildActivity(ChatActivity.class).setup().get();
        list = (ListView) activity.findViewById(R.id.list);
    }

    String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void conversationsShowTheLastMessageAndUnreadCountAndOpenTheChat() {
        MessageActions.shared().send("conv16a", "conv16", "早", "0", 0);
        MessageActions.shared().send("conv16", "conv16a", "早啊", "0", 0);
        MessageActions.shared().send("conv16b", "conv16", "你好", "0", 0);
        MessageActions.shared().send("conv16b", "conv16", "[img:9]", "0", 0);
        open("conv16");
        waitFor(() -> activity.adapter.getCount() == 2);

        View row = activity.adapter.getView(0, null, list);
        assertEquals("小白", text(row, R.id.name_item));
        assertEquals("[图片]", text(row, R.id.id_item));
        assertEquals("2", text(row, R.id.msg_new));
        View first = activity.adapter.getView(1, null, list);
        assertEquals("早啊", text(first, R.id.id_item));
        assertEquals("1", text(first, R.id.msg_new));

        row.findViewById(R.id.imageView_item).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalMainActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("conv16b", profile.getStringExtra("user_id"));
        row.performClick();
        assertEquals(View.GONE, row.findViewById(R.id.msg_new).getVisibility());
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(FriendMsgActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("conv16b", chat.getStringExtra("uid"));
        assertEquals("小白", chat.getStringExtra("name"));
    }

    @Test
    public void aRecycledRowShowsTheDefaultHeadForAUserWithoutAnAvatar() throws Exception {
        UserActions.shared().addUser("conv35a", "138conv35a", "pw", 1, "0");
        ApiClient.getApiService().saveTxImageId("conv35a", MediaActions.shared().addImage("conv35a", FriendMsgActivityTest.png(40, 40))).toBlocking().first();
        MessageActions.shared().send("conv16b", "conv35", "你好", "0", 0);
        MessageActions.shared().send("conv35a", "conv35", "在吗", "0", 0);
        open("conv35");
        waitFor(() -> activity.adapter.getCount() == 2);
        assertEquals(R.drawable.default_head, ImageRowsTest.shownRes(ImageRowsTest.rebind(activity.adapter, list, R.id.imageView_item)));
    }

    void swipe(View row, float fromX, float toX) {
        long time = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 20, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 20, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, toX, 20, 0));
    }

    @Test
    public void aSwipedRowShowsItsDeleteButtonWhichClosesItAndBackClosesTheOpenRowFirst() {
        MessageActions.shared().send("conv16a", "conv16d", "在吗", "0", 0);
        MessageActions.shared().send("conv16b", "conv16d", "晚安", "0", 0);
        open("conv16d");
        waitFor(() -> activity.adapter.getCount() == 2);
        View row = activity.adapter.getView(0, null, list);
        View other = activity.adapter.getView(1, null, list);
        View delete = row.findViewById(R.id.delete_ll);
        assertEquals(View.GONE, delete.getVisibility());

        swipe(row, 400, 100);
        assertEquals(View.VISIBLE, delete.getVisibility());
        assertEquals(Collections.singletonList(0), activity.adapter.getOpenItems());
        assertFalse(activity.isFinishing());
        swipe(other, 400, 100);
        assertEquals(View.GONE, delete.getVisibility());
        assertEquals(Collections.singletonList(1), activity.adapter.getOpenItems());
        swipe(other, 100, 400);
        assertEquals(Collections.singletonList(-1), activity.adapter.getOpenItems());

        swipe(row, 400, 100);
        delete.performClick();
        assertEquals(View.GONE, delete.getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("0:"));
        assertEquals(2, activity.adapter.getCount());

        swipe(row, 400, 100);
        activity.onBackPressed();
        assertEquals(View.GONE, delete.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
