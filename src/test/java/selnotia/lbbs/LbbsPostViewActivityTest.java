package selnotia.lbbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.eltevio.dgc.util.prefs.SettingsPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import selnotia.hjlly.R;
import standin.server.LbbsActions;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LbbsPostViewActivityTest {
    LbbsActions server;
    String postId;

    @Before
    public void setUp() {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        server = LbbsActions.shared();
        server.addUser("author", "作者");
        postId = server.addPost("author", "标题一", "正文内容");
        server.addReply(postId, "author", "第一条回复");
        SettingsPrefs.getInstance().setSUdid("me");
        SettingsPrefs.getInstance().setUserName("我");
    }

    LbbsPostViewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LbbsPostViewActivity.class).putExtra("post_id", postId);
        LbbsPostViewActivity activity = Robolectric.buildActivity(LbbsPostViewActivity.class, intent).setup().get();
        waitFor(() -> activity.replyAdapter != null);
        return activity;
    }

    static void waitFor(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("timed out");
    }

    @Test
    public void opensPostWithDetailsAndReplies() {
        LbbsPostViewActivity activity = open();
        assertEquals("标题一", ((TextView) activity.headerView.findViewById(R.id.subject)).getText().toString());
        assertEquals(1, activity.replyAdapter.getCount());
        assertTrue(activity.listView.getAdapter().getCount() > 1);
    }
}
