/*
 * Side-effect action after a save: it logs the result and sets the upload-channel flag in
 * SettingsPrefs, which CanSyncFunc checks before allowing a sync.
 */
package com.eltevio.dgc.mvp;

import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.waychel.tools.log.Logger;

import rx.functions.Action1;

class SaveSuccessAction implements Action1<Boolean> {
    final PinDaoListPresenter presenter;

    SaveSuccessAction(PinDaoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Boolean aBoolean) {
        onSaveSuccess(aBoolean);
    }

    public void onSaveSuccess(Boolean aBoolean) {
        Logger.d("保存注册关注频道列表成功" + aBoolean);
        // The flag is set whatever the Boolean value, false included.
        SettingsPrefs.getInstance().setUploadChannel(true);
    }
}
