/*
 * Expands to its full content height and ignores touch and trackball input, leaving scrolling and
 * gestures to an enclosing view.
 */
package selnotia.lbbs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class InnerListView extends ListView {
	
	public InnerListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public InnerListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InnerListView(Context context) {
		super(context, null);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifting by two keeps the size inside the MeasureSpec's 30-bit size field, and AT_MOST
		// lets the rows' total height decide.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
	
	@Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
	
	@Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
	
	@Override
    public boolean onTrackballEvent(MotionEvent event) {
        return false;
    }
}
