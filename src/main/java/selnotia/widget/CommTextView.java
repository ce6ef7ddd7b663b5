package selnotia.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import selnotia.commlink.ImageTagFormat;
import selnotia.commlink.ParserHub;

/**
 * 帖子、消息的正文：cs:// 链接、表情、语音和图片标签显示成可点的链接和图片
 */
public class CommTextView extends TextView {
    boolean imgGoodShow;
    boolean directVisitCS;
    String key;

    public CommTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 纯文字经过链接、表情、语音、图片的解析再显示；已带格式的文字原样显示
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null || text instanceof Spanned || ParserHub.linkManager == null) {
            super.setText(text, type);
            return;
        }
        Spanned shown = mark((Spanned) ParserHub.emojiParser.applyEmojis(ParserHub.linkManager.linkify(this, text), (int) getTextSize()));
        super.setText(shown, type);
        if (shown.getSpans(0, shown.length(), ClickableSpan.class).length > 0) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (ImageTagFormat.getAudioPattern().matcher(text).find()) {
            ParserHub.audioParser.showAudioSpans(this);
        }
        if (ImageTagFormat.getImagePattern().matcher(text).find()) {
            ParserHub.imageParser.attach(this);
        }
    }

    /**
     * 之后显示的文字里标出关键字（搜索结果）
     */
    public void setKey(String key) {
        this.key = key;
    }

    Spanned mark(Spanned text) {
        if (key == null || key.length() == 0) {
            return text;
        }
        SpannableString marked = new SpannableString(text);
        String plain = text.toString();
        for (int i = plain.indexOf(key); i >= 0; i = plain.indexOf(key, i + key.length())) {
            marked.setSpan(new ForegroundColorSpan(0xFFFF6600), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return marked;
    }

    /**
     * 图片按原比例显示
     */
    public void setImgGoodShow(boolean show) {
        imgGoodShow = show;
    }

    /**
     * 点 cs:// 链接时直接打开，不先询问
     */
    public boolean getDirectVisitCS() {
        return directVisitCS;
    }

    /**
     * 离开可见范围时放掉图片，只留文字
     */
    public void recycleImages() {
        super.setText(getText().toString(), BufferType.NORMAL);
    }
}
