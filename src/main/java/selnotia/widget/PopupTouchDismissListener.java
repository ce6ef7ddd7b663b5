/*
 * Touch handler on the popup content that closes the popup on any touch after dropping its focus.
 * It returns true, so the touch goes no further.
 */
package selnotia.widget;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchDismissListener implements View.OnTouchListener {
    final ScreenShotPopupWindow popup;

    PopupTouchDismissListener(ScreenShotPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        popup.setFocusable(false);
        popup.dismiss();
        return true;
    }
}
