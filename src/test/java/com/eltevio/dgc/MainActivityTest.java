package com.eltevio.dgc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eltevio.dgc.fragment.HomeFragment;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import selnotia.hjlly.R;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
    }

    @Test
    public void mainScreenHostsHomeAndSwitchesTabs() {
        assertSame(RuntimeEnvironment.getApplication(), MainApplication.getInstance());
        assertNotNull(MainApplication.getContext());
        assertEquals("关注", SettingsPrefs.getInstance().getUnfocusBtnName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StringBuilder screen = new StringBuilder();
        AppStart.collectTexts(activity.getWindow().getDecorView(), screen);
        assertEquals(true, screen.toString().startsWith(activity.getString(R.string.app_name) + "\n"));
        assertEquals(HomeFragment.class, activity.pagerAdapter.getItem(0).getClass());
        View topTabs = activity.findViewById(R.id.main_top_tab_layout);
        ViewGroup tabs = activity.findViewById(R.id.main_tab_layout);

        tabs.getChildAt(1).performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, topTabs.getVisibility());
        tabs.getChildAt(0).performClick();
        assertEquals(View.GONE, topTabs.getVisibility());
    }

    @Test
    public void mePageMoreIconPopupLogsOutAndBackClosesThePopupFirst() {
        SettingsPrefs prefs = SettingsPrefs.getInstance();
        prefs.setSUdid("main23");
        prefs.setUserName("主二三");
        prefs.setPhoneNum("13823");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View more = activity.findViewById(R.id.right_iv_two);
        assertFalse(more.isShown());
        ((ViewGroup) activity.findViewById(R.id.main_tab_layout)).getChildAt(2).performClick();
        assertTrue(more.isShown());

        more.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        activity.onBackPressed();
        assertFalse(popup.isShowing());
        assertFalse(activity.isFinishing());

        more.performClick();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.me_exit_btn).performClick();
        assertFalse(popup.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(prefs.getUserName());
        assertEquals("未登录", ((TextView) activity.findViewById(R.id.me_nick)).getText().toString());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
