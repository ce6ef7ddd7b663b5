/*
 * Stand-in for the com.waychel.tools toolkit's request callback (an outside library that can't be had):
 * told on the main thread when a request starts, succeeds or fails, and finishes.
 */
package com.waychel.tools.http.callback;

import com.waychel.tools.exception.HttpException;
import com.waychel.tools.http.ResponseInfo;

public abstract class RequestCallBack<T> {

    public void onStart() {
    }

    public void onFinish() {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
