/*
 * Saves the section list from a section-news response through the presenter's dao when the call
 * succeeded and the list has entries; otherwise the step emits nothing.
 */
package com.eltevio.dgc.mvp;

import com.eltevio.dgc.entity.api.SectionNewsApi;

import rx.Observable;
import rx.functions.Func1;

class SectionNewsToSave implements Func1<SectionNewsApi, Observable<Boolean>> {
    final PinDaoListPresenter presenter;

    SectionNewsToSave(PinDaoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<Boolean> call(SectionNewsApi sectionNewsApi) {
        return saveSectionNews(sectionNewsApi);
    }

    public Observable<Boolean> saveSectionNews(SectionNewsApi sectionNewsApi) {
        // The checks run left to right, so getList() is tested for null before isEmpty(); a failed
        // call skips saving even when a list is present.
        if (sectionNewsApi.isRet() && sectionNewsApi.getList() != null && !sectionNewsApi.getList().isEmpty()) {
            return presenter.dao.saveSectionChannels(sectionNewsApi.getList());
        }
        return Observable.empty();
    }
}
