package com.eltevio.api;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 请求在io线程，结果回到主线程.
 */
public class RxSchedulers {

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new IoMainTransformer<T>();
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
