/*
 * Collects the channel description, then either finishes creation or moves on, depending on kind.
 * kind is read from the "type" argument. For 0, Next is labelled publish-immediately and calls
 * onFinish; for 1, it is labelled next-step and calls onNextStep. Next acts only while nextButton
 * is selected and otherwise shakes the input. The StepListener set by the host is cleared in
 * onDetach.
 */
package com.eltevio.dgc.fragment.channel;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.eltevio.xiaonei.anim.ViewAnimator;

import selnotia.hjlly.R;

public class ChannelDescStepFragment extends Fragment implements View.OnClickListener {

    EditText descInput;

    TextView prevButton;

    TextView nextButton;

    private int kind;
    private StepListener stepListener;

    public ChannelDescStepFragment() {
        // Required empty public constructor
    }

    public static ChannelDescStepFragment newInstance(int kind) {
        ChannelDescStepFragment fragment = new ChannelDescStepFragment();
        Bundle args = new Bundle();
        // Stored under "type", not "kind", and onCreate reads the same key, so the two must change
        // together.
        args.putInt("type", kind);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.kind = getArguments().getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_channel_step_three, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        descInput = (EditText) view.findViewById(R.id.et_channel_desc);
        prevButton = (TextView) view.findViewById(R.id.tv_pre);
        nextButton = (TextView) view.findViewById(R.id.tv_next);
        // Any kind other than 0 or 1 keeps the layout's own button text.
        if(kind == 1){
            nextButton.setText(getString(R.string.oc_next_step));
        }else if(kind == 0){
            nextButton.setText(getString(R.string.oc_publish_immediately));
        }
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // A new watcher is made each time the view is created and is given this fragment.
        descInput.addTextChangedListener(new ChannelDescWatcher(this));
    }


    public String getDesc() {
        // Trimmed, so input of only spaces yields an empty string; descInput is null before
        // onViewCreated, so the view must exist.
        return descInput.getText().toString().trim();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        stepListener = null;
    }

    public void setStepListener(StepListener stepListener) {
        this.stepListener = stepListener;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pre: {
                if (stepListener != null) {
                    stepListener.onPreviousStep(this);
                }
                break;
            }
            case R.id.tv_next: {
                if (nextButton.isSelected()) {
                    if (stepListener != null) {
                        // With any kind other than 0 or 1, a selected Next does nothing.
                        if(kind == 0){
                            stepListener.onFinish();
                        }else if(kind == 1){
                            stepListener.onNextStep(this);
                        }
                    }
                } else {
                    ViewAnimator.getInstance().shake(descInput);
                }
                break;
            }
        }
    }


}
