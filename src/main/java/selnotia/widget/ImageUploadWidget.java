package selnotia.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * “图片”按钮：点开上传图片的对话框，上传（或选中已传）的图片id交给监听者
 */
public class ImageUploadWidget extends TextView {
    public String TAG = "ImageUploadWidget-TAG";

    public interface ImageUploadWidgetListener {
        void onWidgetResult(boolean bFlag, String msg, String imgId);
    }

    Context context;
    String imgId;
    ImageUploadLayout layout;
    MyAlertDialog dialog;
    ImageUploadWidgetListener listener = new ImageUploadWidgetLogger(this);

    public ImageUploadWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOnClickListener(new ImageUploadWidgetClickListener(this));
    }

    void showPicker() {
        if (dialog == null) {
            layout = new ImageUploadLayout((Activity) context);
            layout.resultListener = new ImageUploadWidgetResultListener(this);
            dialog = MyAlertDialog.create(context).setTitleText("上传图片").setCustomContent(layout);
            dialog.setButton("取消", 1, null);
            dialog.setButton("关闭", 4, new AlertDialogCancelListener(dialog));
        }
        dialog.show();
    }

    /** 上传成功后，过后清掉面板上的图片，下次重新选 */
    void onUploadSuccess() {
        layout.handler.post(layout.resetTask);
    }

    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        if (layout != null) {
            layout.onActivityResult(reqCode, resultCode, data);
        }
    }
}
