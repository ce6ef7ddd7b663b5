/*
 * Signs the user out when the logout dialog is confirmed by clearing the stored name, phone, SId
 * and SafeMd5. It then posts a LoginStatusEvent and a PindaoListEvent tagged pin_dao_refresh.
 */
package com.eltevio.dgc.fragment;

import android.view.View;

import com.eltevio.dgc.entity.event.LoginStatusEvent;
import com.eltevio.dgc.entity.event.PindaoListEvent;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import org.greenrobot.eventbus.EventBus;

class LogoutConfirmListener implements View.OnClickListener {

    final MeFragment fragment;

    LogoutConfirmListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SettingsPrefs.getInstance().setUserName(null);
        SettingsPrefs.getInstance().setPhoneNum(null);
        SettingsPrefs.getInstance().setSId(null);
        SettingsPrefs.getInstance().setSafeMd5(null);
        // Unlike the fields above, SUdid is not cleared; it is reset to the value held by
        // getTUdid.
        SettingsPrefs.getInstance().setSUdid(SettingsPrefs.getInstance().getTUdid());
        EventBus.getDefault().post(new LoginStatusEvent());
        EventBus.getDefault().post(new PindaoListEvent("pin_dao_refresh"));

    }

}
