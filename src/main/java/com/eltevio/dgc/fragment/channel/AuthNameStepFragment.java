/*
 * Collects a name and a colour for one step of channel creation, painting the chosen colour onto
 * the preview label's background. onViewCreated looks up the views and attaches the click, colour
 * and text listeners. The getters read those views afterwards, so they must not be called before
 * the view exists. Next advances only while nextButton is selected and otherwise shakes the name
 * input. Next and Previous both report to the StepListener the host sets, which onDetach clears.
 */
package com.eltevio.dgc.fragment.channel;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.eltevio.xiaonei.anim.ViewAnimator;
import com.eltevio.xiaonei.widget.ColorCircleChoiceVIew;

import selnotia.hjlly.R;

public class AuthNameStepFragment extends Fragment implements View.OnClickListener, ColorCircleChoiceVIew.OnColorCallbackListener {
    /**
     * These views are package-private, so other classes in this package can reach them; each is
     * null until onViewCreated runs.
     */
    TextView nextButton;
    TextView preButton;
    EditText nameInput;
    ColorCircleChoiceVIew colorPicker;
    TextView previewText;

    private StepListener stepListener;

    private int kind;

    /**
     * Built once per fragment instance with a reference to this fragment, and attached to
     * nameInput in onViewCreated.
     */
    TextWatcher nameWatcher = new AuthNameWatcher(this);

    public AuthNameStepFragment() {
        // Required empty public constructor
    }

    public static AuthNameStepFragment newInstance(int kind) {
        AuthNameStepFragment fragment = new AuthNameStepFragment();
        Bundle args = new Bundle();
        args.putInt("kind", kind);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.kind = getArguments().getInt("kind");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_channel_step_one_extra_auth, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nextButton = (TextView) view.findViewById(R.id.tv_next);
        nextButton.setOnClickListener(this);
        preButton = (TextView) view.findViewById(R.id.tv_pre);
        preButton.setOnClickListener(this);
        previewText = (TextView) view.findViewById(R.id.tv_auth_logo_preview);
        nameInput = (EditText) view.findViewById(R.id.et_channel_name_auth);
        colorPicker = (ColorCircleChoiceVIew) view.findViewById(R.id.ccc_color_picker);
        // The callback is set before initSelection, so any colour reported during that first
        // selection already reaches onColorSelected, whose previewText has been looked up above.
        colorPicker.setOnColorCallbackListener(this);
        colorPicker.initSelection();

        nameInput.addTextChangedListener(nameWatcher);

    }

    /**
     * Fills the input only when name is non-empty and the input is blank after trimming, so text
     * already typed is never overwritten; it reads nameInput, so the view must exist.
     */
    public void prefillName(String name) {
        if (!TextUtils.isEmpty(name)) {
            if ("".equals(nameInput.getText().toString().trim())) {
                nameInput.setText(name);
            }
        }
    }

    public String getSelectedColor() {
        // Hex text of the picker's colour with no 0x and no zero padding, e.g. 0xFFFF0000 gives
        // "ffff0000" while 0x0000FF00 gives "ff00".
        return Integer.toHexString(colorPicker.getSelectColor());
    }

    public String getAuthName() {
        // Reads the preview label, not nameInput, so the result is whatever the preview currently
        // shows, trimmed.
        return previewText.getText().toString().trim();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next: {
                if (nextButton.isSelected()) {
                    if (stepListener != null) {
                        stepListener.onNextStep(this);
                    }
                } else {
                    ViewAnimator.getInstance().shake(nameInput);
                }
                break;
            }
            case R.id.tv_pre: {
                if (stepListener != null) {
                    stepListener.onPreviousStep(this);
                }
                break;
            }
        }
    }

    public void setStepListener(StepListener stepListener) {
        this.stepListener = stepListener;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        stepListener = null;
    }

    @Override
    public void onColorSelected(int color) {
        // The layout must give previewText a GradientDrawable background or this cast throws;
        // setColor changes that drawable in place.
        GradientDrawable gradientDrawable = (GradientDrawable) previewText.getBackground();
        gradientDrawable.setColor(color);
    }
}
