/*
 * Builds the settings screen: a title, click handlers for the share and cache-clearing rows, a
 * version label and a language spinner. initData reads languageLayout and languageSpinner, so it
 * needs initViews to have run first. The spinner lists the stored app language first, then the
 * other languages whose tag appears in a string resource. Picking an entry calls changeLanguage,
 * which switches the locale and restarts into MainActivity only when the code differs from the
 * stored one.
 */
package com.eltevio.dgc.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.eltevio.dgc.MainActivity;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.Constants;
import com.eltevio.dgc.util.language.Language;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.custom.OCTitleLayout;
import com.waychel.tools.log.Logger;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置
 */
public class SettingActivity extends BaseFragmentActivity {


    private OCTitleLayout titleLayout;

    private RelativeLayout languageLayout;

    /**
     * Spinner entries in display order. Index 0 is the current language when a Language code
     * matches the stored setting.
     */
    List<Language> languages;

    private Spinner languageSpinner;


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initViews() {
        titleLayout = (OCTitleLayout) findViewById(R.id.custom_title_layout);
        titleLayout.setTitleText(getString(R.string.oc_opt_title));

        findViewById(R.id.setting_share_rl).setOnClickListener(new ShareClickListener(this));

        //清除图片缓存
        findViewById(R.id.setting_clear_img_cache_rl).setOnClickListener(new ClearImageCacheClickListener(this));

        //清除录音缓存
        findViewById(R.id.setting_clear_voice_cache_rl).setOnClickListener(new ClearVoiceCacheClickListener(this));

        languageLayout = (RelativeLayout) findViewById(R.id.me_content_two_rl);
        languageSpinner = (Spinner) findViewById(R.id.setting_language_spinner);
        TextView version = (TextView) findViewById(R.id.setting_ver_tv);
        // Shows the build constant after a Chinese "Version:" prefix.
        version.setText("版本：" + Constants.XQ_INNER_VER);
    }

    @Override
    protected void initData() {

        String customLanguages = getString(R.string.oc_custom_language);
        languages = new ArrayList<>();
        //设置多语言，当前语言排在第一位
        for (Language language : Language.values()) {
            // Puts the stored language at the front so the spinner starts on it. changeLanguage
            // ignores an unchanged code, so the initial selection callback does not trigger a
            // restart.
            if (language.getCode() == SettingsPrefs.getInstance().getAppLanguage()) {
                languages.add(0, language);
            } else if (customLanguages.contains(language.getTag())) {
                languages.add(language);
            }
        }
        // With zero or one entry there is nothing to switch to, so the whole row is hidden.
        if (languages.size() <= 1) {
            languageLayout.setVisibility(View.GONE);
        }
        ArrayAdapter<Language> languageAdapter = new ArrayAdapter<Language>(SettingActivity.this, android.R.layout.simple_spinner_item, languages);
        languageAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        languageSpinner.setAdapter(languageAdapter);
        languageSpinner.setOnItemSelectedListener(new LanguageSelectedListener());
    }


    //语言选择监听
    private class LanguageSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            //选中多语言
            changeLanguage((Language) adapterView.getAdapter().getItem(position));
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
            Logger.info("多语言设置:请选择您的语言！");
        }
    }

    /**
     * Applies a newly chosen language. It updates the locale on this Activity's resources and
     * saves the code in SettingsPrefs. It then closes this screen and starts MainActivity with no
     * transition animation.
     */
    void changeLanguage(Language language) {
        Logger.debug("localeLanguage:" + language.getLocale().toString());
        // Makes reselecting the current language a no-op, including the selection made when the
        // adapter is first set.
        if (SettingsPrefs.getInstance().getAppLanguage() != language.getCode()) {
            //改变当前语言设置
            Configuration config = getResources().getConfiguration();
            config.locale = language.getLocale();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            getResources().updateConfiguration(config, dm);
            //设置当前语言环境语言
            SettingsPrefs.getInstance().setAppLanguage(language.getCode());
            //重启Activity
            SettingActivity.this.finish();
            overridePendingTransition(0, 0);
            // Copies this screen's intent with its extras, then retargets it to MainActivity and
            // flags it as a language restart.
            Intent intent = new Intent(getIntent());
            intent.setClass(this, MainActivity.class);
            intent.putExtra("RESTART_APP_AS_LANGUAGE", true);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
    }

}
