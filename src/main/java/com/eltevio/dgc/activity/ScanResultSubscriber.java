package com.eltevio.dgc.activity;

import com.eltevio.dgc.mvp.accessory.AccessoryFileModel;
import com.eltevio.dgc.mvp.view.AccessoryView;

import java.util.List;

import rx.Subscriber;

class ScanResultSubscriber extends Subscriber<List<AccessoryFileModel.FileGroup>> {
    final AccessoryView view;

    ScanResultSubscriber(AccessoryView view) {
        this.view = view;
    }

    @Override
    public void onNext(List<AccessoryFileModel.FileGroup> groups) {
        view.showScanResult(groups);
    }

    @Override
    public void onError(Throwable e) {
        view.showMessage(String.valueOf(e.getMessage()));
    }

    @Override
    public void onCompleted() {
    }
}
