/*
 * Item handler that wraps the title at the tapped position in square brackets, so a title smile
 * becomes [smile]. It then hides the popup and passes that code to the layout's listener.
 */
package selnotia.widget;

import android.view.View;
import android.widget.AdapterView;

class EmojiItemClickListener implements AdapterView.OnItemClickListener {
    final EmojiInputLayout layout;

    EmojiItemClickListener(EmojiInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        String emoji = "[" + layout.emojiTitles[pos] + "]";
        layout.showPopWin(false);

        layout.mListener.onEmojiSelected(emoji);
    }
}
