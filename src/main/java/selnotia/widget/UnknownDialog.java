package selnotia.widget;

import android.content.Context;
import android.widget.Toast;

import selnotia.commlink.LinkInfo;
import selnotia.hjlly.R;

/**
 * 无法识别的链接：提示该链接不存在
 */
public class UnknownDialog {
    final Context context;
    final LinkInfo info;

    public UnknownDialog(Context context, LinkInfo info) {
        this.context = context;
        this.info = info;
    }

    public void show() {
        Toast.makeText(context, context.getString(R.string.cs_unexist), Toast.LENGTH_SHORT).show();
    }
}
