package com.eltevio.dgc.activity.basic;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.api.lifecycle.UntilEventTransformer;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * 碎片基类：提示与生命周期绑定
 */
public class BaseFragment extends Fragment {
    final PublishSubject<LifecycleEvent> lifecycle = PublishSubject.create();

    public Context getHostContext() {
        return getActivity();
    }

    public void showToast(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public <T> Observable.Transformer<T, T> bindUntilEvent(LifecycleEvent event) {
        return new UntilEventTransformer<T, LifecycleEvent>(lifecycle, event);
    }

    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        return bindUntilEvent(getView() != null ? LifecycleEvent.DESTROY_VIEW : LifecycleEvent.DESTROY);
    }

    @Override
    public void onDestroyView() {
        lifecycle.onNext(LifecycleEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycle.onNext(LifecycleEvent.DESTROY);
        super.onDestroy();
    }
}
