/*
 * Builds a dialog with no title and a transparent background that shows the gag_name argument
 * above five radio buttons, each paired with one duration value. newInstance stores the uid and
 * the name as arguments. onCreateView gives each button a background that changes when it is
 * checked, and passes check events to DurationCheckListener, which updates selectedDuration by
 * index. The confirm view gets a GagConfirmClickListener holding this fragment, and
 * setDurationListener stores the callback for it.
 */
package com.eltevio.dgc.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.eltevio.dgc.util.DrawableUtil;
import com.eltevio.dgc.widget.custom.RadioGroupHelper;

import selnotia.hjlly.R;

public class GagDialogFragment extends DialogFragment {
    private View rootView;
    private String gagName;

    /**
     * buttonIds and durationValues are parallel arrays: the button at index i selects
     * durationValues[i], so both must keep the same length and order.
     */
    int[] buttonIds = new int[]{R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.rb_5};

    int[] durationValues = new int[] {1440, 4320, 10080, 43200, 0};

    public static GagDialogFragment newInstance(String gagUID, String gagName) {
        GagDialogFragment gagDialogFragment = new GagDialogFragment();
        Bundle args = new Bundle();
        args.putString("gag_uid", gagUID);
        args.putString("gag_name", gagName);
        gagDialogFragment.setArguments(args);
        return gagDialogFragment;
    }

    OnDurationSelectListener durationListener;

    public void setDurationListener(OnDurationSelectListener listener) {
        this.durationListener = listener;
    }

    /**
     * Defaults to the first button's value; this initializer depends on durationValues being
     * declared above it, or the array would still be null here.
     */
    int selectedDuration = durationValues[0];

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature must be requested before the dialog's content is set, which is why
        // it runs first.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView = inflater.inflate(R.layout.gag_dialog_layout, container);

        gagName = getArguments().getString("gag_name");

        ((TextView)rootView.findViewById(R.id.gag_dialog_user_name_tv)).setText(gagName + "");

        for (int i = 0; i < buttonIds.length; i ++) {
            StateListDrawable drawable = new StateListDrawable();
            // The checked state goes in before the empty state set because StateListDrawable uses
            // the first match, and an empty set matches every state.
            drawable.addState(new int[]{android.R.attr.state_checked}, DrawableUtil.getDrawable("oc_posts_share_btn"));
            drawable.addState(new int[]{}, getResources().getDrawable(R.drawable.oc_corner_gray_frame_border));
            rootView.findViewById(buttonIds[i]).setBackgroundDrawable(drawable);
        }

        new RadioGroupHelper(rootView,
                R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.rb_5).setOnCheckedListener(new DurationCheckListener(this));

        rootView.findViewById(R.id.gag_dialog_sure_tv).setBackgroundDrawable(DrawableUtil.getDrawable("oc_common_btn_selector"));
        rootView.findViewById(R.id.gag_dialog_sure_tv).setOnClickListener(new GagConfirmClickListener(this));
        return rootView;
    }

    public interface OnDurationSelectListener {
        void onDurationSelected(int duration);
    }
}
