package selnotia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 帖子、消息的正文
 */
public class CommTextView extends TextView {
    boolean imgGoodShow;
    boolean directVisitCS;

    public CommTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        setText(getText().toString());
    }
}
