package selnotia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 表情按钮：点开表情面板，选中的表情以 [fNNN] 交给监听者
 */
public class EmojiInputLayout extends TextView {
    public static String tag = "EmojiInputLayout-TAG";

    /** 与 R.array.emoji_titles 一一对应 */
    public static int[] emojiImgs = {R.drawable.emoji_f000, R.drawable.emoji_f001, R.drawable.emoji_f002,
            R.drawable.emoji_f003, R.drawable.emoji_f004, R.drawable.emoji_f005, R.drawable.emoji_f006,
            R.drawable.emoji_f007, R.drawable.emoji_f008, R.drawable.emoji_f009, R.drawable.emoji_f010,
            R.drawable.emoji_f011};

    public interface EmojiSelectListener {
        void onEmojiSelected(String emoji);
    }

    Context context;
    String[] emojiTitles;
    EmojiPopWin emojiDialog;
    EmojiSelectListener mListener = new EmojiSelectLogger(this);

    public EmojiInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOnClickListener(new EmojiButtonListener(this));
    }

    void initEmojiPopWin() {
        if (emojiDialog != null) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.emoji_pop, null);
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < emojiTitles.length && i < emojiImgs.length; i++) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("img", emojiImgs[i]);
            items.add(item);
        }
        GridView grid = (GridView) view.findViewById(R.id.emoji_grid);
        grid.setAdapter(new SimpleAdapter(context, items, R.layout.emoji_item, new String[]{"img"}, new int[]{R.id.emoji_img}));
        grid.setOnItemClickListener(new EmojiItemClickListener(this));
        view.findViewById(R.id.emoji_close).setOnClickListener(new EmojiPopCloseListener(this));
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(new EmojiBackKeyListener(this));
        emojiDialog = new EmojiPopWin(view);
    }

    void showPopWin(boolean show) {
        if (show) {
            emojiDialog.open();
        } else if (emojiDialog != null) {
            emojiDialog.dismiss();
        }
    }

    /** 表情面板：从屏幕底部弹出 */
    class EmojiPopWin extends PopupWindow {
        EmojiPopWin(View content) {
            super(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        void open() {
            if (!isShowing()) {
                showAtLocation(EmojiInputLayout.this, Gravity.BOTTOM, 0, 0);
                getContentView().requestFocus();
            }
        }
    }
}
