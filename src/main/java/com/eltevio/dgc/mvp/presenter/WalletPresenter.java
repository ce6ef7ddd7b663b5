package com.eltevio.dgc.mvp.presenter;

import com.eltevio.dgc.mvp.view.BadgeCountView;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

/**
 * 钱包新消息
 */
public class WalletPresenter extends BasePresenter {

    public WalletPresenter(BadgeCountView view) {
        super(view);
    }

    @Override
    protected int getCount() {
        return SettingsPrefs.getInstance().getWalletNew();
    }

    @Override
    protected void setCount(int count) {
        SettingsPrefs.getInstance().setWalletNew(count);
    }
}
