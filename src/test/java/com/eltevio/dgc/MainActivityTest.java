package com.eltevio.dgc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import com.eltevio.dgc.util.prefs.SettingsPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import selnotia.hjlly.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void appStartsAndShowsLauncher() {
        assertSame(RuntimeEnvironment.getApplication(), MainApplication.getInstance());
        assertNotNull(MainApplication.getContext());
        assertEquals("关注", SettingsPrefs.getInstance().getUnfocusBtnName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.main_title_tv);
        assertEquals(activity.getString(R.string.app_name), title.getText().toString());
    }
}
