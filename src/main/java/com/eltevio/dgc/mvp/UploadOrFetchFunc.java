/*
 * Last branch of the startup chain: depending on canSync, it either uploads the locally stored
 * channels to the cloud or downloads the user's favourite channels from the server.
 */
package com.eltevio.dgc.mvp;

import com.waychel.tools.log.Logger;

import rx.Observable;
import rx.functions.Func1;

class UploadOrFetchFunc implements Func1<Boolean, Observable<Boolean>> {
    final PinDaoListPresenter presenter;

    UploadOrFetchFunc(PinDaoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<Boolean> call(Boolean canSync) {
        return uploadOrFetch(canSync);
    }

    public Observable<Boolean> uploadOrFetch(Boolean canSync) {
        if (canSync) {
            // True reads the local database, builds the cloud info and hands it to UploadInfoFunc.
            // False downloads the server list, which then replaces local data through the
            // presenter's save step.
            return presenter.fetchCloudChannels().flatMap(new UploadInfoFunc(this));
        } else {
            Logger.d("下载");
            return presenter.fetchFavouriteChannels();
        }
    }
}
