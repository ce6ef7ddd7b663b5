package selnotia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 可关闭拦截触摸的ScrollView（内容自己滚动时关闭）
 */
public class MyScrollView extends ScrollView {
    boolean interceptFlag = true;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterceptFlag(boolean intercept) {
        interceptFlag = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return interceptFlag && super.onInterceptTouchEvent(ev);
    }
}
