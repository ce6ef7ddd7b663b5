/*
 * Loading dialog built from the loading_progress layout; showLoading displays it with the spinner
 * visible and both the result text and the refresh area hidden. create applies the
 * CustomProgressDialog style and attaches one refresh listener to the loading area, the refresh
 * area and the result text, so a tap on any of them triggers the same reload. A back press closes
 * the dialog through LoadingDialogKeyListener, and a touch outside cancels it.
 */
package selnotia.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import selnotia.hjlly.R;
import selnotia.util.AppLog;

public class LoadingDialog extends Dialog {
	
	public static String tag = "LoadingDialog-TAG";
	public static int stateCodeA = 0;
	public static int stateCodeB = 0;
	
	View loadingArea = null;
	View loadingView = null;
	View refreshArea = null;
	TextView retInfo = null;	
	public Context context;
	
	public LoadingDialog(Context context, int theme) {
		super(context, theme);
		initView(context);
	}
	
	public void close(){
		dismiss();
	}
	
	public static LoadingDialog create(
			Context context, 
			View.OnClickListener refreshLisenter){      
        LoadingDialog dialog = new LoadingDialog(context,R.style.CustomProgressDialog);        
        dialog.setRefreshListener(refreshLisenter);        
        return dialog;  
    }
	
	/**
	 * Runs from the constructor, so every view field is looked up before create or showLoading can
	 * use it.
	 */
	void initView(Context context){
		this.context = context;
		setContentView(R.layout.loading_progress);
		
		loadingArea = findViewById(R.id.loading_area);
		loadingView = findViewById(R.id.loading);
		retInfo = (TextView)findViewById(R.id.retInfo);
		refreshArea = findViewById(R.id.refresh_area);

		setCanceledOnTouchOutside(true);
		setCancelable(true);
		setOnKeyListener(new LoadingDialogKeyListener(this));
	}
	
	public void setRefreshListener(View.OnClickListener refreshListener){
		// The views exist once initView has run, so this check only skips wiring when loading_area
		// is missing from the layout.
		if(loadingArea!=null){
			AppLog.log(tag, "setRefreshLisenter! ");
			loadingArea.setOnClickListener(refreshListener);
            refreshArea.setOnClickListener(refreshListener);
		   	retInfo.setOnClickListener(refreshListener);
		}
	}

	
	public void showLoading(){
		super.show();
		loadingView.setVisibility(View.VISIBLE);
		retInfo.setVisibility(View.GONE);
		refreshArea.setVisibility(View.GONE);
	}
	
}
