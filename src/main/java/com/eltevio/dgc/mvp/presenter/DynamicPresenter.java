package com.eltevio.dgc.mvp.presenter;

import com.eltevio.dgc.mvp.view.BadgeCountView;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

/**
 * 动态：回复数加点赞数
 */
public class DynamicPresenter extends BasePresenter {

    public DynamicPresenter(BadgeCountView view) {
        super(view);
    }

    @Override
    protected int getCount() {
        return SettingsPrefs.getInstance().getReplyCnt() + SettingsPrefs.getInstance().getPraiseCnt();
    }

    @Override
    protected void setCount(int count) {
        SettingsPrefs.getInstance().setReplyCnt(count);
        SettingsPrefs.getInstance().setPraiseCnt(count);
    }
}
