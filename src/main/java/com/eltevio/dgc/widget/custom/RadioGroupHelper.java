package com.eltevio.dgc.widget.custom;

import android.view.View;
import android.widget.CompoundButton;

/**
 * 把不在同一个 RadioGroup 里的几个按钮做成单选：选中一个，其余取消
 */
public class RadioGroupHelper implements View.OnClickListener {

    public interface OnCheckedListener {
        void onChecked(int checkId);
    }

    private final CompoundButton[] buttons;
    private OnCheckedListener listener;

    public RadioGroupHelper(View root, int... ids) {
        buttons = new CompoundButton[ids.length];
        for (int i = 0; i < ids.length; i++) {
            buttons[i] = (CompoundButton) root.findViewById(ids[i]);
            buttons[i].setOnClickListener(this);
        }
    }

    public void setOnCheckedListener(OnCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        for (CompoundButton button : buttons) {
            button.setChecked(button == v);
        }
        if (listener != null) {
            listener.onChecked(v.getId());
        }
    }
}
