/*
 * Forces a refresh on click by posting a PindaoListEvent tagged pin_dao_refresh and then a
 * LoginStatusEvent, the reverse of the order used on logout confirm.
 */
package com.eltevio.dgc.fragment;

import android.view.View;

import com.eltevio.dgc.entity.event.LoginStatusEvent;
import com.eltevio.dgc.entity.event.PindaoListEvent;

import org.greenrobot.eventbus.EventBus;

class PindaoRefreshClickListener implements View.OnClickListener {

    final MeFragment fragment;

    PindaoRefreshClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        EventBus.getDefault().post(new PindaoListEvent("pin_dao_refresh"));
        EventBus.getDefault().post(new LoginStatusEvent());
    }

}
