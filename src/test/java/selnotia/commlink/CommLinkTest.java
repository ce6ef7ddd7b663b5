package selnotia.commlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.widget.LinearLayout;

import com.eltevio.dgc.MainActivity;
import com.eltevio.dgc.TestWait;
import com.eltevio.dgc.activity.PersonalMainActivity;
import com.eltevio.dgc.activity.SectionMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selnotia.hjlly.R;
import selnotia.lbbs.LbbsPostViewActivity;
import selnotia.widget.CommTextView;
import standin.server.LbbsActions;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CommLinkTest {
    LbbsPostViewActivity activity;
    CommTextView text;

    @Before
    public void setUp() {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        LbbsActions.shared().addUser("linker", "链人");
        String postId = LbbsActions.shared().addPost("linker", "链接", "看cs://话说.88/别的帖子// cs://频道.7/频道七// "
                + "cs://社群/圈子.9// cs://私信.42/小明// cs://页面.117/他的话说.小明.42// cs://页面.200/无// "
                + "cs://话音.77/3000// cs://怪/什么// [f001]");
        activity = Robolectric.buildActivity(LbbsPostViewActivity.class, new Intent().putExtra("post_id", postId)).setup().get();
        TestWait.waitFor(() -> activity.findViewById(R.id.dynamic_view) != null
                && ((LinearLayout) activity.findViewById(R.id.dynamic_view)).getChildCount() > 0);
        text = (CommTextView) ((LinearLayout) activity.findViewById(R.id.dynamic_view)).getChildAt(0);
    }

    Intent click(int link) {
        Spanned shown = (Spanned) text.getText();
        shown.getSpans(0, shown.length(), LinkManager.LinkSpan.class)[link].onClick(text);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachLinkKindOpensItsTarget() {
        Intent post = click(0);
        assertEquals(LbbsPostViewActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("88", post.getStringExtra("post_id"));

        Intent section = click(1);
        assertEquals(SectionMainActivity.class.getName(), section.getComponent().getClassName());
        assertEquals("7", section.getStringExtra("kind_id"));
        assertEquals("频道七", section.getStringExtra("kind_name"));

        Intent circle = click(2);
        assertEquals(MainActivity.class.getName(), circle.getComponent().getClassName());
        assertEquals("圈子", circle.getStringExtra("name"));
        assertEquals("9", circle.getStringExtra("app_kind"));

        Intent message = click(3);
        assertEquals(PersonalMainActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("42", message.getStringExtra("user_id"));
        assertEquals("小明", message.getStringExtra("name"));

        Intent page = click(4);
        assertEquals(PersonalMainActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("42", page.getStringExtra("user_id"));
        assertTrue(page.getBooleanExtra("user_start", false));

        assertEquals(null, click(5));
        assertEquals(activity.getString(R.string.cs_unexist), ShadowToast.getTextOfLatestToast());

        assertEquals(null, click(6));
        Dialog audio = ShadowDialog.getLatestDialog();
        assertTrue(audio.isShowing());
        audio.dismiss();

        ShadowToast.reset();
        assertEquals(null, click(7));
        assertEquals(activity.getString(R.string.cs_unexist), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emojiAndAudioTagsBecomeImages() {
        Spanned shown = (Spanned) text.getText();
        int emoji = shown.toString().indexOf("[f001]");
        assertEquals(1, shown.getSpans(emoji, emoji + 6, ImageSpan.class).length);

        text.setText("听[yy:9:3000]");
        Spanned audio = (Spanned) text.getText();
        assertEquals(1, audio.getSpans(1, audio.length(), ImageSpan.class).length);
        audio.getSpans(1, audio.length(), ClickableSpan.class)[0].onClick(text);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
