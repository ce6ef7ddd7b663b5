/*
 * Click handler that reloads the emoji title strings into the layout, then builds and shows the
 * emoji popup. The titles are assigned before initEmojiPopWin runs.
 */
package selnotia.widget;

import android.view.View;

import selnotia.hjlly.R;

class EmojiButtonListener implements  View.OnClickListener {
    final EmojiInputLayout layout;

    EmojiButtonListener(EmojiInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.emojiTitles =  layout.context.getResources().getStringArray(R.array.emoji_titles);
        layout.initEmojiPopWin();
        layout.showPopWin(true);
    }
}
