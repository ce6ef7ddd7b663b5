package com.eltevio.api.lifecycle;

import rx.Observable;
import rx.functions.Func1;

/**
 * 在生命周期事件到来时结束订阅
 */
public class UntilEventTransformer<T, E> implements Observable.Transformer<T, T> {
    private final Observable<E> lifecycle;
    private final E event;

    public UntilEventTransformer(Observable<E> lifecycle, E event) {
        this.lifecycle = lifecycle;
        this.event = event;
    }

    @Override
    public Observable<T> call(Observable<T> source) {
        return source.takeUntil(lifecycle.filter(new Func1<E, Boolean>() {
            @Override
            public Boolean call(E e) {
                return e == event;
            }
        }));
    }
}
