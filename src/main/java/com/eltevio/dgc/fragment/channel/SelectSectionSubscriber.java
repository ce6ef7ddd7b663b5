/*
 * Receives the outcome of a section-selection request started from SelectSectionFragment's click
 * listener. The loading dialog is dismissed both on error and on completion. A successful result
 * opens SummaryDialogFragment with the owner's summaries at the clicked kind index, while a failed
 * result or a request error shows a toast.
 */
package com.eltevio.dgc.fragment.channel;

import android.widget.Toast;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.content.NetRequestResult;
import com.waychel.tools.log.Logger;

import selnotia.hjlly.R;

class SelectSectionSubscriber
        extends ApiSubscriber {

    final SelectSectionFragment.SectionClickListener listener;

    SelectSectionSubscriber(
            SelectSectionFragment.SectionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(Object result) {
        // The cast assumes the request emits NetRequestResult values.
        handleResult((NetRequestResult) result);
    }

    @Override
    protected void onError(ApiException e) {
        listener.owner.loadingDialog.dismiss();
        Logger.log(e.getMessage());
        Toast.makeText(listener.owner.getActivity(),
                listener.owner.getResources().getString(R.string.oc_get_data_error),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCompleted() {
        listener.owner.loadingDialog.dismiss();
    }

    public void handleResult(NetRequestResult requestResult) {
        if (requestResult.isRet()) {
            SummaryDialogFragment
                    .newInstance(listener.owner.summaries, listener.kindIndex)
                    .show(listener.owner.getFragmentManager().beginTransaction(), "");

        } else {
            // The empty-string prefix keeps a null message from failing, so it shows as the text
            // null.
            Toast.makeText(listener.owner.getActivity(),
                    "" +
                            requestResult.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
