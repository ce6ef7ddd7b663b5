/*
 * Click handler that opens the emoji dialog held by the EmojiInputLayout it was given.
 */
package selnotia.widget;

import android.view.View;

class EmojiDialogClickListener implements  View.OnClickListener {
    final EmojiInputLayout layout;

    EmojiDialogClickListener(EmojiInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.emojiDialog.open();
    }
}
