package selnotia.lbbs;

import static com.eltevio.dgc.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static selnotia.lbbs.LbbsPostViewActivityTest.next;
import static selnotia.lbbs.LbbsPostViewActivityTest.open;
import static selnotia.lbbs.LbbsPostViewActivityTest.postIntent;
import static selnotia.lbbs.LbbsPostViewActivityTest.row;

import android.content.Intent;
import android.widget.TextView;

import com.eltevio.api.ApiClient;
import com.eltevio.dgc.activity.PersonalMainActivity;
import com.eltevio.dgc.entity.api.SectionMemsApi;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import selnotia.hjlly.R;
import standin.server.LbbsActions;
import standin.server.MediaActions;
import standin.server.StandInServer;
import standin.server.UserActions;

@RunWith(RobolectricTestRunner.class)
public class PeoplePageTest {

    @Test
    public void replyAuthorsPageShowsTheirNameAndAvatarAndCountsTheVisit() {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        LbbsActions server = LbbsActions.shared();
        server.addUser("pp24a", "楼主");
        server.addUser("pp24r", "回帖人");
        server.addUser("pp24", "访客");
        UserActions.shared().addUser("pp24r", "138pp24r", "pw", 1, "0");
        String postId = server.addPost("pp24a", "有回复的帖", "");
        String txId = MediaActions.shared().addImage("pp24r", new byte[]{7});
        ApiClient.getApiService().saveTxImageId("pp24r", txId).toBlocking().first();
        server.addReply(postId, "pp24r", "一条回复");
        SettingsPrefs.getInstance().setSUdid("pp24");
        LbbsPostViewActivity post = open(postIntent(postId));

        row(post, 0).findViewById(R.id.touxiang).performClick();
        Intent intent = next(post);
        assertEquals(PersonalMainActivity.class.getName(), intent.getComponent().getClassName());
        PersonalMainActivity page = Robolectric.buildActivity(PersonalMainActivity.class, intent).setup().get();
        assertEquals("回帖人", ((TextView) page.findViewById(R.id.personal_name_tv)).getText().toString());
        waitFor(() -> StandInServer.shared().lastRequest("comm/cut_img") != null
                && txId.equals(StandInServer.shared().lastRequest("comm/cut_img").query.get("id")));
        SectionMemsApi[] visitors = new SectionMemsApi[1];
        waitFor(() -> (visitors[0] = ApiClient.getApiService().getUserVisitors("pp24r", "", "", "", 0, 20).toBlocking().first()).isRet());
        assertEquals("访客", visitors[0].getList().get(0).getName());
    }

    @Test
    public void postAuthorsPageShowsTheNameAndAvatarTheServerAnswers() {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        LbbsActions server = LbbsActions.shared();
        server.addUser("pp30a", "发帖人");
        UserActions.shared().addUser("pp30a", "138pp30a", "pw", 1, "0");
        String txId = MediaActions.shared().addImage("pp30a", new byte[]{3});
        ApiClient.getApiService().saveTxImageId("pp30a", txId).toBlocking().first();
        SettingsPrefs.getInstance().setSUdid("pp30");
        LbbsPostViewActivity post = open(postIntent(server.addPost("pp30a", "看发帖人", "")));
        assertEquals(txId, post.postDetails.getTx_id());

        post.avatarView.performClick();
        PersonalMainActivity page = Robolectric.buildActivity(PersonalMainActivity.class, next(post)).setup().get();
        waitFor(() -> "发帖人".equals(((TextView) page.findViewById(R.id.personal_name_tv)).getText().toString()));
    }
}
