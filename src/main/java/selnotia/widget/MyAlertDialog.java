/*
 * Builds a dialog with a title, a text or custom content area inside a scroll view, and up to
 * three buttons, set up through chained setters after create(). The left and right buttons start
 * visible and bound to an AlertDialogCancelListener, and the center button starts hidden. Each
 * bound button click runs its listener, dismisses the dialog, then runs dismissCallback. Content
 * heights are capped at the BitmapUtil screen height minus 140 dp, and show() resizes custom
 * content just before display.
 */
package selnotia.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import selnotia.hjlly.R;
import selnotia.util.BitmapUtil;

public class MyAlertDialog  extends Dialog{
	
	public static String tag = "MyAlertDialog";
	
	protected  TextView title;
	protected TextView contentText;
	protected LinearLayout contentArea;
	protected TextView leftButton;
	protected TextView rightButton;
	protected TextView centerButton;
	protected Context context = null;
	protected View opArea;
	protected MyScrollView scrollView;
	protected View dialogRootView;

	protected View customContent = null;
	
	protected Runnable dismissCallback = null;
	
	View.OnClickListener buttonClickListener; 
	
	/**
	 * Wraps a caller's listener so the dialog closes after it, then runs dismissCallback if set; a
	 * null listener only closes.
	 */
	class ButtonClickWrapper implements View.OnClickListener{
		
		View.OnClickListener listener = null;
		
		public ButtonClickWrapper(View.OnClickListener listener){
			this.listener = listener;
		}

		@Override
		public void onClick(View v) {			
			if(listener!=null)
				this.listener.onClick(v);
			close();
			if(dismissCallback!=null)
				dismissCallback.run();
		}
	}
	
	protected MyAlertDialog(Context context, int theme) {
		super(context, theme);
		// Must be assigned before initView, which binds it to the left and right buttons.
		this.buttonClickListener = new AlertDialogCancelListener(this);
		initView(context);
	}
	
	public static MyAlertDialog create(Context context){
		MyAlertDialog alertDialog = new MyAlertDialog(context,R.style.CustomProgressDialog);
		return alertDialog;
	}
	
	void initView(Context context){
		this.context = context;
		// The root is the screen width less 10 dp wide and wraps its content height.
		ViewGroup.LayoutParams rootLayoutParams = new ViewGroup.LayoutParams((int)(BitmapUtil.screenWidth-BitmapUtil.dipToPx(context, 10)),ViewGroup.LayoutParams.WRAP_CONTENT);
		super.setContentView(getLayoutInflater().inflate(R.layout.my_alert_dialog, null),
                rootLayoutParams);
		title = (TextView)findViewById(R.id.title);
		contentText = (TextView)findViewById(R.id.content_text);
		leftButton = (TextView)findViewById(R.id.left_btn);
		rightButton = (TextView)findViewById(R.id.right_btn);
		centerButton = (TextView)findViewById(R.id.center_btn);
		// default value
		leftButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.VISIBLE);
		centerButton.setVisibility(View.GONE);
		
		bindButton(leftButton, buttonClickListener);
		bindButton(rightButton, buttonClickListener);
		
		contentArea = (LinearLayout)findViewById(R.id.content_area);
		scrollView = (MyScrollView)findViewById(R.id.scrollView);
		opArea = findViewById(R.id.op_area);
		dialogRootView = findViewById(R.id.dialog_root_view);
		
		setOnKeyListener(new AlertDialogKeyListener(this));		
	}
	
	public void setScrollInterceptable(boolean bInter){
		scrollView.setInterceptFlag(bInter);
	}
	
	
	public void setOpAreaVisibility(int visibility){
		this.opArea.setVisibility(visibility);
	}
	
	public void close(){
		dismiss();
	}
	
	public MyAlertDialog setTitleText(String titleString){
		title.setText(titleString);
		return this;
	}
	
	public MyAlertDialog setContentText(String contentString){
		if(contentText!=null){
			contentText.setVisibility(View.VISIBLE);
			// Appending "" makes a null argument display as the text "null".
			contentText.setText(contentString+"");
			int lastVHeight = BitmapUtil.measureHeight(contentText);
			int tarHeight = 200;
			// The cap is the screen height less 140 dp, or 200 dp when that is 100 px or less. For
			// example, a 1920 px screen where 140 dp is 420 px gives 1500. Only text at least that
			// tall pins the scroll view and content area to the cap, and shorter text keeps its
			// layout height.
			if(getMaxContentHeight()>100){
				tarHeight = getMaxContentHeight();
			}else{
				tarHeight = BitmapUtil.dipToPx(context, 200);
			}
			if(lastVHeight>=tarHeight){
				scrollView.getLayoutParams().height = tarHeight;
				contentArea.getLayoutParams().height = tarHeight;
			}
		}
		return this;
	}
	
	/**
	 * A null listener clears the handler and hides the button; otherwise the listener is wrapped
	 * so the click also closes the dialog.
	 */
	void bindButton(View btnView, View.OnClickListener listener){
		if(listener!=null){
			btnView.setOnClickListener(new ButtonClickWrapper(listener));
			btnView.setVisibility(View.VISIBLE);
		}else{
			btnView.setOnClickListener(null);
			btnView.setVisibility(View.GONE);
		}
	}
	
	public MyAlertDialog setCustomContent(View customView){
		setContentView(customView);
		return this;
	}
	
	@Override
	public void show(){
		// Resizing right before display lets custom content that changed after being set get its
		// current height.
		this.refreshContentHeight();
		super.show();
	}
	
	/**
	 * Returns the BitmapUtil screen height less 140 dp.
	 */
	int getMaxContentHeight(){
		if(context instanceof Activity){
			BitmapUtil.getStatusBarHeight((Activity)context);
		}
		int full_height = BitmapUtil.screenHeight;
		int op_area_height = BitmapUtil.dipToPx(context,140);
		return full_height - op_area_height ;
	}
	
	@Override
	public void setContentView(View customContentView){
		if(customContentView!=null){
			if(contentText!=null)
				contentText.setVisibility(View.GONE);
			contentArea.removeView(contentText);
			contentArea.removeView(customContent);
			contentText = null;
			
			int t_layout_height = BitmapUtil.measureHeight(customContentView);
			if(t_layout_height==0){
				t_layout_height = BitmapUtil.screenHeight-BitmapUtil.dipToPx(context, 140);
			}
			LinearLayout.LayoutParams contentlp = new LinearLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.MATCH_PARENT,android.view.ViewGroup.LayoutParams.MATCH_PARENT);
			contentArea.addView(customContentView, contentlp);
			contentArea.getLayoutParams().height = t_layout_height;
			if(t_layout_height>(BitmapUtil.screenHeight-BitmapUtil.dipToPx(context, 140)))
				t_layout_height = BitmapUtil.screenHeight-BitmapUtil.dipToPx(context, 140);
			scrollView.getLayoutParams().height = t_layout_height;
			
			this.customContent = customContentView;
		}
	}

	/**
	 * Repeats the sizing from setContentView for the current custom view and does nothing when
	 * none is set.
	 */
	public void refreshContentHeight(){
		if(customContent!=null){
			int t_layout_height = BitmapUtil.measureHeight(customContent);
			if(t_layout_height==0){
				t_layout_height = BitmapUtil.screenHeight-BitmapUtil.dipToPx(context, 140);
			}
			LinearLayout.LayoutParams contentlp = new LinearLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    t_layout_height==0 ? android.view.ViewGroup.LayoutParams.WRAP_CONTENT : t_layout_height );
			contentArea.getLayoutParams().height = t_layout_height;
			if(t_layout_height>(BitmapUtil.screenHeight-BitmapUtil.dipToPx(context, 140)))
				t_layout_height = BitmapUtil.screenHeight-BitmapUtil.dipToPx(context, 140);
			scrollView.getLayoutParams().height = t_layout_height;
			customContent.invalidate();
		}
	}
	
	/**
	 * btnType 1 is left, 2 center and 4 right; 3 or values outside 1 to 4 change nothing. Unlike
	 * setButton, a null listener is ignored, so this cannot hide a button.
	 */
	public MyAlertDialog setButtonListener(int btnType, View.OnClickListener listener){
		if(listener!=null && btnType>0 && btnType<=4){
			switch (btnType) {
			case 1:
				bindButton(leftButton, listener);
				break;
			case 2:
				bindButton(centerButton, listener);
				break;
			case 4:
				bindButton(rightButton, listener);
				break;
			default:
				break;
			}
		}
		return this;
	}
	
	/**
	 * Uses the same type mapping, but a null listener hides the button. Text is set only when it
	 * is non-null and the type matched a button.
	 */
	public MyAlertDialog setButton(String btnText, int btnType, View.OnClickListener listener){
		if(btnType>0 && btnType<=4){
			TextView btnView = null;
			switch (btnType) {
			case 1:
				btnView=leftButton;
				bindButton(btnView, listener);
				break;
			case 2:
				btnView=centerButton;
				bindButton(btnView, listener);
				break;
			case 4:
				btnView=rightButton;
				bindButton(btnView, listener);
				break;
			default:
				break;
			}
			if(btnText!=null && btnView!=null){
				btnView.setText(btnText);
			}
		}
		return this;
	}
	
}
