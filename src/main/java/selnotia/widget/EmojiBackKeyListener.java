/*
 * Key handler that hides the emoji popup when back is pressed down and logs the press. It always
 * returns false, so the back key still reaches other handlers.
 */
package selnotia.widget;

import android.view.KeyEvent;
import android.view.View;

import selnotia.util.AppLog;

class EmojiBackKeyListener implements View.OnKeyListener {
    final EmojiInputLayout layout;

    EmojiBackKeyListener(EmojiInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                AppLog.log(EmojiInputLayout.tag, "backpressed!");
                layout.showPopWin(false);
            }
        }
        return false;
    }
}
