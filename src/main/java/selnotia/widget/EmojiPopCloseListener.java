/*
 * Click handler that hides the emoji popup of its EmojiInputLayout by calling showPopWin with
 * false.
 */
package selnotia.widget;

import android.view.View;

class EmojiPopCloseListener implements View.OnClickListener {
    final EmojiInputLayout layout;

    EmojiPopCloseListener(EmojiInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.showPopWin(false);
    }
}
