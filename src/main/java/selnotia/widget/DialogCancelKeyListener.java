package selnotia.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogCancelKeyListener implements DialogInterface.OnKeyListener {
    final AudioPlayDialog handler;

    DialogCancelKeyListener(AudioPlayDialog handler) {
        this.handler = handler;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean bRet = false;
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP
                && !event.isCanceled()) {
            if (handler.cancelCallback != null) {
                handler.cancelCallback.cancel();
            }
            dialog.dismiss();
            bRet = true;
        }
        return bRet;
    }
}
