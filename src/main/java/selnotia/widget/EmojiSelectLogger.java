/*
 * Default emoji selection listener that only writes the chosen emoji code to the app log under the
 * layout's tag.
 */
package selnotia.widget;

import selnotia.util.AppLog;

class EmojiSelectLogger implements EmojiInputLayout.EmojiSelectListener {
    final EmojiInputLayout layout;

    EmojiSelectLogger(EmojiInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onEmojiSelected(String emoji) {
        AppLog.log(EmojiInputLayout.tag, "emoji:" + emoji);
    }
}
