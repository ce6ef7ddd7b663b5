/*
 * Receives the auto-login response for one user id, copies the profile fields into shared
 * settings, and keeps the fragment's group list in step. If the stored avatar id is unchanged, the
 * fragment redraws itself directly. Otherwise the new id is saved and a LoginStatusEvent is
 * broadcast instead. Failures are logged and shown as a toast.
 */
package com.eltevio.dgc.fragment;

import com.google.gson.Gson;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.api.ApiException;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.entity.event.LoginStatusEvent;
import com.eltevio.dgc.util.text.FileDownloadUtil;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.waychel.tools.log.Logger;

import org.greenrobot.eventbus.EventBus;

class LoginInfoSubscriber extends ApiSubscriber {

    final MeFragment fragment;
    final String userId;

    LoginInfoSubscriber(MeFragment fragment, String userId) {
        this.fragment = fragment;
        this.userId = userId;
    }

    @Override
    public void onNext(Object o) {

        // Each emitted item is assumed to be a LoginAutoApi; any other type would throw a
        // ClassCastException here.
        handleLoginInfo((LoginAutoApi) o);

    }

    @Override
    public void onCompleted() {

    }

    @Override
    protected void onError(ApiException e) {
        Logger.debug("get user info failure:" + e.getMessage());
        fragment.showToast(e.getErrorMsg());

    }
    public void handleLoginInfo(LoginAutoApi loginInfo){
        // A false result leaves both the settings and the fragment untouched.
        if (loginInfo.isRet()) {
            SettingsPrefs.getInstance().setSUdid(userId);
            SettingsPrefs.getInstance().setUserName(loginInfo.getName());
            SettingsPrefs.getInstance().setPhoneNum(loginInfo.getPhone());
            SettingsPrefs.getInstance().setUserLevel(loginInfo.getUser_level());
            SettingsPrefs.getInstance().setUserExp(loginInfo.getUser_exp());
            SettingsPrefs.getInstance().setPhoneVerified(loginInfo.getVerified());
            FileDownloadUtil.saveKindIds(loginInfo.getPm(), loginInfo.getKind_ids());
            // A null group list keeps the previous groups in memory and in settings. Otherwise the
            // in-memory list is replaced wholesale and the same list is stored as JSON.
            if (loginInfo.getUser_group() != null) {
                fragment.authGroups.clear();
                fragment.authGroups.addAll(loginInfo.getUser_group());
                SettingsPrefs.getInstance().setUserGroup(new Gson().toJson(loginInfo.getUser_group()));
            }
            if (loginInfo.getImg_id().equals(SettingsPrefs.getInstance().getUserImgId())) {
                // Skips the redraw when the fragment is no longer attached to an activity.
                if (fragment.isAdded()) {
                    fragment.refreshUserInfo(false);
                }
            } else {
                SettingsPrefs.getInstance().setUserImgId(loginInfo.getImg_id());
                EventBus.getDefault().post(new LoginStatusEvent());
            }
        }
    }
}
