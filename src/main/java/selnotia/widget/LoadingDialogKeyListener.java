/*
 * Dialog key handler that closes its LoadingDialog when a back press completes, consuming that
 * event and leaving other keys to the dialog's default handling.
 */
package selnotia.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

class LoadingDialogKeyListener implements  DialogInterface.OnKeyListener {
    final LoadingDialog loadingDialog;

    LoadingDialogKeyListener(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean bRet = false;
        // Only the ACTION_UP of an uncanceled back event counts, so a single press triggers one
        // close.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP
                && !event.isCanceled()) {
            loadingDialog.close();
            bRet = true;
        }
        return bRet;
    }
}
