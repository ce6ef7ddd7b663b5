package com.eltevio.dgc.activity;

import static com.eltevio.dgc.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.eltevio.dgc.MainActivity;
import com.eltevio.dgc.entity.Constants;
import com.eltevio.dgc.util.PathUtil;
import com.eltevio.dgc.util.language.Language;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Locale;

import selnotia.hjlly.R;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void tearDown() {
        SettingsPrefs.getInstance().setAppLanguage(Language.SYSTEM.getCode());
    }

    @Test
    public void settingsShareClearCachesShowTheVersionAndSwitchTheLanguage() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals("版本：" + Constants.XQ_INNER_VER, ((TextView) activity.findViewById(R.id.setting_ver_tv)).getText().toString());

        activity.findViewById(R.id.setting_share_rl).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.oc_setting_share_text), share.getStringExtra(Intent.EXTRA_TEXT));

        File voice = new File(PathUtil.getCachePath(), "9.mp3");
        voice.getParentFile().mkdirs();
        assertTrue(voice.createNewFile());
        activity.findViewById(R.id.setting_clear_voice_cache_rl).performClick();
        assertFalse(voice.exists());
        assertEquals("录音缓存已清除", ShadowToast.getTextOfLatestToast());

        File image = new File(new File(activity.getCacheDir(), "image_manager_disk_cache"), "cached.0");
        image.getParentFile().mkdirs();
        assertTrue(image.createNewFile());
        activity.findViewById(R.id.setting_clear_img_cache_rl).performClick();
        assertEquals("图片缓存已清除", ShadowToast.getTextOfLatestToast());
        waitFor(() -> !image.exists());

        Spinner languages = (Spinner) activity.findViewById(R.id.setting_language_spinner);
        assertEquals(3, languages.getCount());
        assertEquals(Language.SYSTEM, languages.getItemAtPosition(0));
        languages.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Language.ENGLISH.getCode(), SettingsPrefs.getInstance().getAppLanguage());
        assertEquals(Locale.ENGLISH, activity.getResources().getConfiguration().locale);
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("RESTART_APP_AS_LANGUAGE", false));
    }
}
