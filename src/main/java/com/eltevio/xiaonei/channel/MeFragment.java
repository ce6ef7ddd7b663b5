/*
 * Specialises the base "me" screen: it loads the menu icons, adds a level and experience panel,
 * and turns off the wallet, chat and dynamic hint features. refreshUserInfo shows either the
 * phone-number prompt or the level panel, depending on whether a phone number is stored. The level
 * panel is then refreshed by updateLevelInfo, both from there and from DynamicInfoEvent while the
 * panel is visible.
 */
package com.eltevio.xiaonei.channel;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.entity.event.DynamicInfoEvent;
import com.eltevio.dgc.util.TextStyleUtil;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.waychel.tools.widget.RoundImageView;

import selnotia.hjlly.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends com.eltevio.dgc.fragment.MeFragment {

    private TextView levelText;
    private TextView expText;
    private RelativeLayout levelLayout;
    ProgressBar progressBar;
    private TextView roleText;
    /**
     * Paired by index with menuDrawableIds (13 entries each); the loop in initViews uses this
     * array's length, so both must stay the same length.
     */
    private int[] menuIconIds = new int[]{R.id.me_web_manager_ico_iv, R.id.iv_order, R.id.me_my_dynamic_ico_iv, R.id.me_my_topic_ico_iv, R.id.me_my_visitor_ico_iv, R.id.me_my_read_ico_iv, R.id.me_my_collect_ico_iv
            , R.id.me_my_file_ico_iv, R.id.me_about_ico_iv, R.id.me_setting_ico_iv, R.id.me_credit_score_ico_iv, R.id.me_my_dynamic_wallet_ico_iv, R.id.me_my_chat_ico_iv};

    private int[] menuDrawableIds = new int[]{R.drawable.me_web_manager_ico, R.drawable.ic_order, R.drawable.me_my_dynamic_ico, R.drawable.me_my_topic_ico, R.drawable.me_my_visitors_ico
            , R.drawable.me_my_read_ico, R.drawable.me_my_collection_ico, R.drawable.ic_file_item, R.drawable.me_about_app_ico, R.drawable.me_setting_ico, R.drawable.me_credit_score_ico
            , R.drawable.me_my_wallet_ico, R.drawable.me_my_chat_ico};

    @Override
    protected void initViews() {
        if (getActivity() != null) {
            for (int i = 0; i < menuIconIds.length; i++) {
                // Icons are loaded by Glide through the application context and passed as Integer
                // resource ids, and they are skipped if that context is null.
                RoundImageView iv = (RoundImageView) rootLayout.findViewById(menuIconIds[i]);
                if (MainApplication.appContext != null)
                    Glide.with(MainApplication.appContext).load(Integer.valueOf(menuDrawableIds[i])).dontAnimate().into(iv);
            }

            roleText = (TextView) rootLayout.findViewById(R.id.me_juese_kind);
            roleText.setVisibility(View.GONE);
            //等级信息
            levelLayout = (RelativeLayout) rootLayout.findViewById(R.id.me_dj_rl);
            levelText = (TextView) rootLayout.findViewById(R.id.me_lv_tv);
            progressBar = (ProgressBar) rootLayout.findViewById(R.id.me_dj_progressbar);
            expText = (TextView) rootLayout.findViewById(R.id.me_dj_exp);
            // The listener reads progressBar when tapped, and progressBar is assigned just above.
            levelLayout.setOnClickListener(new LevelClickListener(this));

            // The base setup runs after the level views are found and before the hint views are
            // hidden.
            super.initViews();

            rootLayout.findViewById(R.id.me_my_wallet_hint_tv).setVisibility(View.GONE);
            rootLayout.findViewById(R.id.me_my_chat_hint_tv).setVisibility(View.GONE);
            rootLayout.findViewById(R.id.me_my_dynamic_hint_tv).setVisibility(View.GONE);
            // These are nulled after super.initViews, so any presenters the base assigned there
            // are dropped.
            walletPresenter = null;
            chatPresenter = null;
            dynamicPresenter = null;
        }
    }

    @Override
    public void refreshUserInfo(boolean newInfo) {
        super.refreshUserInfo(newInfo);
        // A missing phone number hides the level panel and role label and shows the phone prompt
        // instead.
        if (SettingsPrefs.getInstance().getPhoneNum() == null) {
            phoneTv.setVisibility(View.VISIBLE);
            levelLayout.setVisibility(View.GONE);
            roleText.setVisibility(View.GONE);
        } else {
            phoneTv.setVisibility(View.GONE);
            levelLayout.setVisibility(View.VISIBLE);
            updateLevelInfo();
            int pm = SettingsPrefs.getInstance().getSPm();
            // Permission values 0 and -2 get the extra styled tag; updateLevelInfo uses the same
            // values to show the web-manager row.
            if (pm == 0 || pm == -2) {
                TextStyleUtil.applyStyle(getActivity(), tagTvTwo, 10, 4, pm, "");
                tagLayout.addView(tagTvTwo, TextStyleUtil.createLayoutParams(getActivity()));
            }

            // At most the first 5 auth groups are checked; for example, with 7 groups only indices
            // 0 to 4 are considered, and those with empty labels add nothing.
            for (int i = 0; i < (authGroups.size() > 5 ? 5 : authGroups.size()); i++) {
                if (authGroups.get(i).getLabel_name() != null && !authGroups.get(i).getLabel_name().equals("")) {
                    TextView tvTag = new TextView(getActivity());
                    TextStyleUtil.applyStyle(getActivity(), tvTag, 10, 5, 0, authGroups.get(i).getLabel_color() + "");
                    tvTag.setText(authGroups.get(i).getLabel_name());
                    tagLayout.addView(tvTag, TextStyleUtil.createLayoutParams(getActivity()));
                }
            }
        }
    }

    public void updateLevelInfo() {
        // Element 0 is used as the current progress and element 1 as the maximum.
        int[] progress = TextStyleUtil.getLevelProgress(SettingsPrefs.getInstance().getUserExp());
        progressBar.setProgress(progress[0]);
        progressBar.setMax(progress[1]);
        expText.setText(SettingsPrefs.getInstance().getUserExp() + "");
        TextStyleUtil.setLevelText(levelText, SettingsPrefs.getInstance().getUserLevel());

        int pm = SettingsPrefs.getInstance().getSPm();
        if (webManagerRl != null) {
            if (pm == 0 || pm == -2) {
                webManagerRl.setVisibility(View.VISIBLE);
            } else {
                webManagerRl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DynamicInfoEvent event) {
        super.onEventMainThread(event);
        if (levelLayout != null) {
            // The level panel is visible only when a phone number is set, so users without one get
            // no level refresh.
            if (levelLayout.getVisibility() == View.VISIBLE) {
                updateLevelInfo();
            }
        }
    }

    public static MeFragment newInstance() {
        return new MeFragment();
    }
}
