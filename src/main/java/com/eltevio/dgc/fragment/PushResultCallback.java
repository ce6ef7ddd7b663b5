/*
 * Reports a push request's outcome through the owning dialog's loading dialog. A successful
 * ResultApi closes the dialog and shows the success text, a failed one shows the server message,
 * and an error shows the failure text followed by the exception.
 */
package com.eltevio.dgc.fragment;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.ResultApi;

import selnotia.hjlly.R;

class PushResultCallback extends ApiSubscriber
{
    final PushPostDialogFragment dialog;

    PushResultCallback(PushPostDialogFragment dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onNext(Object o) {
        // Each emitted item is cast to ResultApi, so any other type throws ClassCastException
        // here.
        handleResult((ResultApi) o);
    }

    @Override
    protected void onError(ApiException ex) {
        dialog.loadingDialog.showMessage(dialog.getString(R.string.oc_push_fail)+"："+ ex.toString());
    }

    @Override
    public void onCompleted(){}

    public void handleResult(ResultApi resultApi)
    {
        if(resultApi.isRet())
        {
            dialog.dismiss();
            dialog.loadingDialog.showMessage(dialog.getString(R.string.oc_push_success));
        }
        else
        {
            dialog.loadingDialog.showMessage(""+resultApi.getMsg());
        }
    }
}
