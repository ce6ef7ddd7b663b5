package com.eltevio.dgc.activity.basic;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.elrinix.stats.StatsFacade;
import com.eltevio.api.lifecycle.ActivityEvent;
import com.eltevio.api.lifecycle.UntilEventTransformer;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Activity 基类：onCreate 依次调用 initLayout、initViews、initData
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
    final PublishSubject<ActivityEvent> lifecycle = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        initViews();
        initData();
    }

    protected abstract void initLayout();

    protected void initViews() {
    }

    protected void initData() {
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public <T> Observable.Transformer<T, T> bindUntilEvent(ActivityEvent event) {
        return new UntilEventTransformer<T, ActivityEvent>(lifecycle, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatsFacade.startSession(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatsFacade.endSession(this);
    }

    @Override
    protected void onDestroy() {
        lifecycle.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }
}
