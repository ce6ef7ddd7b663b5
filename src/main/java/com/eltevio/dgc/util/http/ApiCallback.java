/*
 * Defines the callbacks that DialogHttpTask reports to. Only onSuccess must be implemented;
 * onFailure, onStart and onFinish do nothing by default.
 */
package com.eltevio.dgc.util.http;

import com.waychel.tools.exception.HttpException;
import com.waychel.tools.http.ResponseInfo;

public abstract class ApiCallback {
    public abstract void onSuccess(ResponseInfo responseInfo);
    public void onFailure(HttpException httpException, String s){};
    public void onStart(){};
    public void onFinish(){};
}
