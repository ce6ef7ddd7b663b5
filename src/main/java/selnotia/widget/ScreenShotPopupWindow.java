/*
 * Combines a drop-down popup list with a separate screenshot dialog. The popup shows ItemEntity
 * rows through PopListAdapter in a MaxHeightListView, and each add or remove method changes the
 * shared items list and then notifies the adapter so the list redraws. The dialog is built once at
 * construction from screen_shot_layout and holds a progress text, an image preview, a comment box
 * and a comment button area; callers fill these through the setters and read the comment with
 * getComment. showAt anchors the popup below a view and makes any touch on its content dismiss it.
 */
package selnotia.widget;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eltevio.dgc.adapter.PopListAdapter;
import com.eltevio.dgc.entity.ItemEntity;
import com.eltevio.xiaonei.widget.content.MaxHeightListView;

import selnotia.hjlly.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ScreenShotPopupWindow extends PopupWindow {

    Dialog shotDialog;
    Context context;
    PopListAdapter adapter;
    /**
     * Backing list of the adapter; change it only together with notifyDataSetChanged, or the list
     * view falls out of step with it.
     */
    List<ItemEntity> items;
    MaxHeightListView listView;

    TextView progressText;
    EditText commentEdit;
    ImageView imageView;
    LinearLayout commentArea;
    TextView commentButtonText;

    public ScreenShotPopupWindow(Context context) {
        super(context, null);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.pop_list_view_layout, null);
        listView = (MaxHeightListView) view.findViewById(R.id.pop_list_view);
        items = new ArrayList<>();
        adapter = new PopListAdapter(context, items);
        listView.setAdapter(adapter);
        setContentView(view);

        setOutsideTouchable(true);
        setFocusable(true);
        // Wrap content in both directions lets the popup take the size of the list it holds.
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);

        // The dialog is built here, so the dialog setters and getComment work right after
        // construction.
        initDialog();
    }

    public void setListHeight(int maxHeight) {
        listView.setListViewHeight(maxHeight);

    }

    public void setListSize(int width, int height) {
        listView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
    }


    private void initDialog() {
        shotDialog = new Dialog(context, R.style.Theme_dialog);
        shotDialog.setContentView(R.layout.screen_shot_layout);
        progressText = (TextView) shotDialog.findViewById(R.id.progress_tv);
        commentEdit = (EditText) shotDialog.findViewById(R.id.comment_et);
        imageView = (ImageView) shotDialog.findViewById(R.id.iv);

        commentArea = (LinearLayout) shotDialog.findViewById(R.id.comment_ll);
        commentButtonText = (TextView) shotDialog.findViewById(R.id.comment_btn_tv);

    }

    public void addMappedItems(Map<String, Integer> map) {
        // Items follow the map's iteration order, so a HashMap gives no fixed order; each key
        // becomes the item name and its value the drawable id.
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            ItemEntity item = new ItemEntity();
            item.setDrawableId(entry.getValue());
            item.setItemName(entry.getKey());
            items.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    public void addItemNames(@NonNull String[] names) {
        // These items get only a name; their drawable id stays at the ItemEntity default.
        for (String name : names) {
            ItemEntity item = new ItemEntity();
            item.setItemName(name);
            items.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    public void addIconItems(@NonNull int[] drawableId, @NonNull String[] names) {
        // The loop indexes both arrays by position, so names must be at least as long as
        // drawableId. With 3 ids and 2 names it throws at index 2, and any extra names are
        // ignored.
        for (int i = 0; i < drawableId.length; i++) {
            ItemEntity item = new ItemEntity();
            item.setDrawableId(drawableId[i]);
            item.setItemName(names[i]);
            items.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    public void addItem(@NonNull ItemEntity item) {
        items.add(item);
        adapter.notifyDataSetChanged();
    }


    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        listView.setOnItemClickListener(onItemClickListener);
    }

    public void showShotDialog() {
        // Showing is skipped when the dialog is already visible, so repeated calls do not show it
        // twice.
        if (shotDialog != null && !shotDialog.isShowing()) {
            shotDialog.show();
        }

    }

    public void hideShotDialog() {
        if (shotDialog != null) {
            shotDialog.dismiss();
        }

    }

    public void setImage(@NonNull File imageFile) {
        // The preview is loaded from a file URI built from the given file.
        imageView.setImageURI(Uri.fromFile(imageFile));
    }

    public String getComment() {
        // Returns the comment text as typed, which is an empty string if nothing was entered.
        return commentEdit.getText().toString();
    }

    public void setCommentButtonText(String text) {
        commentButtonText.setText(text);
    }

    public void setProgressText(String text) {
        progressText.setText(text);
    }

    public void setCommentButtonListener(View.OnClickListener onClickListener) {
        // The listener goes on the whole comment area, not only its label, so a tap anywhere in it
        // fires.
        commentArea.setOnClickListener(onClickListener);
    }

    public void removeItem(int index) {
        // index must lie within the list, or List.remove throws before the adapter is notified.
        items.remove(index);
        adapter.notifyDataSetChanged();
    }

    public void showAt(View anchor) {
        showAsDropDown(anchor);
        // update() applies the current popup settings after showing. The touch listener is set
        // afterwards, so any touch on the content dismisses the popup.
        update();
        getContentView().setOnTouchListener(new PopupTouchDismissListener(this));
    }
}
