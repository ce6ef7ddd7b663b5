/*
 * Dialog key handler that closes the MyAlertDialog when a back press completes, consuming that
 * event and reporting every other key as unhandled so the dialog's default handling still runs.
 */
package selnotia.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

class AlertDialogKeyListener implements  DialogInterface.OnKeyListener {
    final MyAlertDialog alertDialog;

    AlertDialogKeyListener(MyAlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean bRet = false;
        // Only the ACTION_UP of an uncanceled back event counts, so one press closes the dialog
        // once and not on both down and up.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP
                && !event.isCanceled()) {
            alertDialog.close();
            bRet = true;
        }
        return bRet;
    }
}
