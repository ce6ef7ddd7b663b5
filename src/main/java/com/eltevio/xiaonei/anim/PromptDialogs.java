/*
 * Static helpers that show a two-button prompt dialog with the fixed title "提示" through the
 * activity's support fragment manager. The overloads that take a string resource resolve it and
 * delegate to the String versions, so both forms build the same dialog. The five-argument forms
 * give the negative button no listener.
 */
package com.eltevio.xiaonei.anim;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.eltevio.dgc.widget.dialog.AlertDialogFragment;

public class PromptDialogs {
    /**
     * 默认弹出取消按钮
     * 提示对话框
     */
    public static void showPromptDialog(FragmentActivity from, String message, int okRes, int cancelRes, View.OnClickListener ok) {
        new AlertDialogFragment.AlertDialogBuilder(from)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton(okRes, ok)
                .setNegativeButton(cancelRes, null)
                .show(from.getSupportFragmentManager());
    }

    public static void showPromptDialog(FragmentActivity from, int messageRes, int okRes, int cancelRes, View.OnClickListener ok) {
        // getString resolves messageRes against the activity's resources before the dialog is
        // built.
        showPromptDialog(from, from.getString(messageRes), okRes, cancelRes, ok);
    }

    /**
     * The same as the five-argument form, except that cancel is passed through as the negative
     * button's listener.
     */
    public static void showPromptDialog(FragmentActivity from, String message, int okRes, int cancelRes, View.OnClickListener ok, View.OnClickListener cancel) {
        new AlertDialogFragment.AlertDialogBuilder(from)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton(okRes, ok)
                .setNegativeButton(cancelRes, cancel)
                .show(from.getSupportFragmentManager());
    }

    public static void showPromptDialog(FragmentActivity from, int messageRes, int okRes, int cancelRes, View.OnClickListener ok, View.OnClickListener cancel) {
        showPromptDialog(from, from.getString(messageRes), okRes, cancelRes, ok, cancel);
    }
}
