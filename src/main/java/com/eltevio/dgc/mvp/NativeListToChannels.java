/*
 * Turns a native channel-list response into a stream of its channels. It emits nothing when the
 * list is empty and logs a debug message only when there are channels to emit.
 */
package com.eltevio.dgc.mvp;

import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.entity.api.NativePinDaoListApi;
import com.waychel.tools.log.Logger;

import rx.Observable;
import rx.functions.Func1;

class NativeListToChannels implements Func1<NativePinDaoListApi, Observable<Channel>> {
    final PinDaoListPresenter presenter;

    NativeListToChannels(PinDaoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<Channel> call(NativePinDaoListApi api) {
        return nativeListToChannels(api);
    }

    public Observable<Channel> nativeListToChannels(NativePinDaoListApi api) {
        // The explicit empty check keeps the log from firing for empty lists; Observable.from on
        // an empty list would also complete without items.
        if (api.getList().size() == 0) {
            return Observable.empty();
        } else {
            Logger.d("下载系统原生频道");
            return Observable.from(api.getList());
        }
    }
}
