/*
 * Shows a custom alert dialog whose title, message, up to three buttons, button colours and click
 * listeners come from a nested builder. The builder gathers the settings, creates the fragment and
 * passes itself in. onCreateView strips the window frame and inflates the layout, onViewCreated
 * binds the builder's values to the views, and onStart sizes the window. The builder exists only
 * in memory, so a dialog that the system recreates has none and is dismissed in onStart.
 */
package com.eltevio.dgc.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import selnotia.util.BitmapUtil;
import selnotia.hjlly.R;

public class AlertDialogFragment extends DialogFragment {

    /**
     * Holds every text, colour and listener the views show. It is kept only in memory, not in the
     * fragment's arguments, so it is null in a fragment recreated by the system.
     */
    AlertDialogBuilder builder;

    private TextView titleView;
    private TextView descView;
    private TextView negativeView;
    private TextView positiveView;
    private TextView neutralView;


    /**
     * Removes the dialog's title bar and makes its window background transparent, so only the
     * inflated layout's own background shows.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return inflater.inflate(R.layout.view_oc_alert_dialog, container, false);
    }

    public void setBuilder(AlertDialogBuilder builder){
        this.builder = builder;
    }

    public void showIn(FragmentManager manager){
        show(manager, "");
    }

    @Override
    public void onStart() {
        // 系统重建的对话框没有 builder（按钮的监听无法保存），不再显示
        if (builder == null) {
            dismiss();
        }
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null)
        {
            // The dialog takes three quarters of the screen width, for example 810 px on a 1080 px
            // screen, and keeps its height wrapped to its content.
            int width = (int) ((BitmapUtil.getScreenWidth(getActivity())) * 0.75);
            dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = (TextView) view.findViewById(R.id.tv_dialog_title);
        descView = (TextView) view.findViewById(R.id.tv_dialog_desc);
        negativeView = (TextView) view.findViewById(R.id.tv_negative);
        positiveView = (TextView) view.findViewById(R.id.tv_positive);
        neutralView = (TextView) view.findViewById(R.id.tv_neutral);
        // Without a builder the views stay as inflated, and onStart dismisses the dialog.
        if (builder != null) {
            bindContent(view);
        }
    }

    /**
     * A null title or message shows as empty text. A null button text first falls back to a
     * default string, but that button is then hidden along with its divider.
     */
    private void bindContent(View view) {
        titleView.setText(builder.title == null ? "" : builder.title);
        descView.setText(builder.message == null ? "" : builder.message);
        positiveView.setText(builder.positiveText == null? getString(R.string.ok) : builder.positiveText);
        negativeView.setText(builder.negativeText == null? getString(R.string.oc_cancel) : builder.negativeText);
        neutralView.setText(builder.neutralText == null? getString(R.string.neutral) : builder.neutralText);

        // A colour of 0 means unset and keeps the layout's colour, so a fully transparent colour
        // (ARGB 0) cannot be chosen here.
        if (builder.positiveColor != 0){
            positiveView.setTextColor(builder.positiveColor);
        }

        if (builder.negativeColor != 0){
            negativeView.setTextColor(builder.negativeColor);
        }

        // The positive and negative buttons share divider line1, so either one missing hides it.
        // line2 belongs to the neutral button alone.
        if(builder.positiveText == null){
            positiveView.setVisibility(View.GONE);
            view.findViewById(R.id.line1).setVisibility(View.GONE);
        }
        if(builder.negativeText == null){
            negativeView.setVisibility(View.GONE);
            view.findViewById(R.id.line1).setVisibility(View.GONE);
        }
        if(builder.neutralText == null){
            neutralView.setVisibility(View.GONE);
            view.findViewById(R.id.line2).setVisibility(View.GONE);
        }

        // Each button, including hidden ones, gets a listener constructed with this fragment.
        positiveView.setOnClickListener(new PositiveClickListener(this));
        negativeView.setOnClickListener(new NegativeClickListener(this));
        neutralView.setOnClickListener(new NeutralClickListener(this));
    }


    /**
     * Collects content through chained setters; build then creates the fragment and hands it this
     * builder. Fields left unset stay null or 0, which bindContent treats as absent.
     */
    public static class AlertDialogBuilder{

        private Context appContext;
        private String title;
        private CharSequence message;
        private int positiveColor;
        private int negativeColor;

        private String positiveText;
        private String negativeText;
        private String neutralText;

        View.OnClickListener positiveListener;
        View.OnClickListener negativeListener;
        View.OnClickListener neutralListener;


        /**
         * Keeps the application context rather than the given one, so the builder held by the
         * fragment references no activity. The int overloads resolve their text from it
         * immediately, at call time.
         */
        public AlertDialogBuilder(Context context){
            this.appContext = context.getApplicationContext();
        }

        public AlertDialogBuilder setTitle(String title){
            this.title = title;
            return this;
        }

        public AlertDialogBuilder setMessage(CharSequence message){
            this.message = message;
            return this;
        }

        public AlertDialogBuilder setPositiveColor(int color){
            this.positiveColor = color;
            return this;
        }

        public AlertDialogBuilder setPositiveButton(int textId, View.OnClickListener onClickListener){
            this.positiveText = appContext.getString(textId);
            this.positiveListener = onClickListener;
            return this;
        }

        public AlertDialogBuilder setPositiveButton(String text, View.OnClickListener onClickListener){
            this.positiveText = text;
            this.positiveListener = onClickListener;
            return this;
        }

        public AlertDialogBuilder setNeutralButton(String text, View.OnClickListener onClickListener){
            this.neutralText = text;
            this.neutralListener = onClickListener;
            return this;
        }

        public AlertDialogBuilder setNegativeButton(int textId, View.OnClickListener onClickListener){
            this.negativeText = appContext.getString(textId);
            this.negativeListener = onClickListener;
            return this;
        }

        public AlertDialogBuilder setNegativeButton(String text, View.OnClickListener onClickListener){
            this.negativeText = text;
            this.negativeListener = onClickListener;
            return this;
        }

        public AlertDialogFragment build(){
            AlertDialogFragment dialogFragment = new AlertDialogFragment();
            dialogFragment.setBuilder(this);
            return dialogFragment;
        }

        /**
         * Runs build and then showIn, and returns the shown fragment so the caller can dismiss it
         * later.
         */
        public AlertDialogFragment show(FragmentManager manager){
            AlertDialogFragment dialog = build();
            dialog.showIn(manager);
            return dialog;
        }

    }


    /**
     * Starts a builder preset with a fixed Chinese title and a negative button that has no
     * listener. Callers chain further setters on the result.
     */
    public static AlertDialogBuilder create(Context context){
        return new AlertDialogBuilder(context)
                .setTitle("提示")
                .setNegativeButton("取消", null);
    }

}
