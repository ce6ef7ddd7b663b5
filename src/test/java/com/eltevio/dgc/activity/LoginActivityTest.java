package com.eltevio.dgc.activity;

import static com.eltevio.dgc.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eltevio.api.ApiClient;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.MainActivity;
import com.eltevio.dgc.fragment.SectionFragment;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.xiaonei.channel.ChannelFragment;
import com.eltevio.xiaonei.channel.MeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import selnotia.hjlly.R;
import standin.server.ChannelActions;
import standin.server.LbbsActions;
import standin.server.StandInRequest;
import standin.server.StandInServer;
import standin.server.UserActions;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        LbbsActions.shared().addUser("lg1", "登一");
        UserActions.shared().addUser("lg1", "13800000001", "secret", 4, "50");
    }

    static LoginActivity submit(Intent intent, String user, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.login_user_et)).setText(user);
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText(pwd);
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void signInFromTheMePageShowsTheUserAndTheirChannels() {
        ChannelActions.shared().addChannel("lc1", "登山", "爬山的人", "1", false);
        ApiClient.getApiService().saveUserChannelList("lg1",
                "{\"ibg_udid\":\"lg1\",\"list\":[{\"id\":\"lc1\",\"title\":\"登山\"}]}").toBlocking().first();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(2).performClick();
        View me = find(main.getSupportFragmentManager().getFragments(), MeFragment.class).getView();
        me.findViewById(R.id.user_home_logout_btn).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());

        LoginActivity login = submit(intent, "13800000001", "secret");
        waitFor(login::isFinishing);
        waitFor(() -> "LV4".equals(text(me, R.id.me_lv_tv)));
        assertEquals("登一", text(me, R.id.me_nick));
        assertEquals("lg1", SettingsPrefs.getInstance().getSUdid());

        Fragment channelTab = find(main.getSupportFragmentManager().getFragments(), ChannelFragment.class);
        ListView channels = (ListView) find(channelTab.getChildFragmentManager().getFragments(), SectionFragment.class)
                .getView().findViewById(R.id.section_list_view);
        waitFor(() -> channels.getAdapter().getCount() > channels.getHeaderViewsCount() + channels.getFooterViewsCount());
        assertEquals("登山", ((Channel) channels.getAdapter().getItem(channels.getHeaderViewsCount())).getTitle());
    }

    @Test
    public void wrongPasswordIsRefusedAndStaysSignedOut() {
        LoginActivity login = submit(new Intent(), "lg1", "wrong");
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(SettingsPrefs.getInstance().getUserName());
    }

    @Test
    public void anEmptyFieldIsRefusedWithoutAsking() {
        LoginActivity login = submit(new Intent(), "lg-empty", "");
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        StandInRequest last = StandInServer.shared().lastRequest("c/login_website");
        assertTrue(last == null || !"lg-empty".equals(last.fields.get("user")));
    }
}
