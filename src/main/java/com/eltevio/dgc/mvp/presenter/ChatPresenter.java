package com.eltevio.dgc.mvp.presenter;

import com.eltevio.dgc.mvp.view.BadgeCountView;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

/**
 * 私信数
 */
public class ChatPresenter extends BasePresenter {

    public ChatPresenter(BadgeCountView view) {
        super(view);
    }

    @Override
    protected int getCount() {
        return SettingsPrefs.getInstance().getPersonalMsgCnt();
    }

    @Override
    protected void setCount(int count) {
        SettingsPrefs.getInstance().setPersonalMsgCnt(count);
    }
}
