package com.eltevio.dgc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;

import com.eltevio.dgc.fragment.HomeFragment;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
