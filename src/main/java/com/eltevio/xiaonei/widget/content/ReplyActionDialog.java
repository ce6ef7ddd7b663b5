package com.eltevio.xiaonei.widget.content;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import selnotia.hjlly.R;

/**
 * 长按回复弹出：显示回复内容，有权限时可删除
 */
public class ReplyActionDialog extends DialogFragment implements View.OnClickListener {

    public interface ActionListener {
        void onConfirm();
    }

    private String content;
    private ActionListener actionListener;
    private boolean deleteVisible;
    private View deleteView;

    public static ReplyActionDialog newInstance() {
        return new ReplyActionDialog();
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setDeleteVisible(boolean visible) {
        deleteVisible = visible;
        if (deleteView != null) {
            deleteView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reply_action_dialog, container, false);
        ((TextView) view.findViewById(R.id.reply_action_content)).setText(content);
        deleteView = view.findViewById(R.id.reply_action_delete);
        deleteView.setOnClickListener(this);
        setDeleteVisible(deleteVisible);
        return view;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (actionListener != null) {
            actionListener.onConfirm();
        }
    }
}
