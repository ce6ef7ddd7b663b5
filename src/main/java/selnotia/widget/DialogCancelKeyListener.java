/*
 * Handles dialog keys so that releasing the back key, when the press was not canceled, runs the
 * owner's cancelCallback if one is set. It then dismisses the dialog and consumes the event; every
 * other key event returns false.
 */
package selnotia.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogCancelKeyListener implements DialogInterface.OnKeyListener {
    final AudioPlayDialog owner;

    DialogCancelKeyListener(AudioPlayDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean bRet = false;
        // Only the release is handled, so the back key's down event is not consumed by this
        // listener.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP
                && !event.isCanceled()) {
            if (owner.cancelCallback != null) {
                owner.cancelCallback.cancel();
            }
            dialog.dismiss();
            bRet = true;
        }
        return bRet;
    }
}
