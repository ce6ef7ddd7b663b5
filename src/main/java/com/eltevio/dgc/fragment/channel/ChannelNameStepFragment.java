/*
 * Takes the channel name: a plain name field, or for kind 128 a separate authentication-name
 * field. onViewCreated picks which input is shown and attaches the single name watcher to it. It
 * also starts Next unselected, so a click shakes the active input until nextButton is selected.
 * Only Next is handled; it hands this fragment to the StepListener, which onDetach clears.
 */
package com.eltevio.dgc.fragment.channel;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltevio.xiaonei.anim.ViewAnimator;

import selnotia.hjlly.R;

public class ChannelNameStepFragment extends Fragment implements View.OnClickListener {

    TextView nextButton;

    EditText inputName;
    EditText authNameInput;
    private LinearLayout authLayout;
    int kind;
    private StepListener stepListener;

    /**
     * One watcher for both name inputs, but onViewCreated attaches it to only one of them, so only
     * the visible field drives it.
     */
    TextWatcher nameWatcher = new ChannelNameWatcher(this);

    public ChannelNameStepFragment() {
        // Required empty public constructor
    }

    public static ChannelNameStepFragment newInstance(int kind) {
        ChannelNameStepFragment fragment = new ChannelNameStepFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_create_channel_step_one, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inputName = (EditText) view.findViewById(R.id.et_channel_name);
        authLayout = (LinearLayout) view.findViewById(R.id.ll_auth_name);
        authNameInput = (EditText) view.findViewById(R.id.et_channel_name_auth);
        nextButton = (TextView) view.findViewById(R.id.tv_next);
        TextView tv = (TextView) view.findViewById(R.id.textview);
        // kind 128 switches the label, hides inputName, shows the authentication layout and moves
        // the watcher to authNameInput; every other kind keeps the plain name field.
        if (kind == 128) {
            tv.setText(R.string.oc_authentication_name);
        }
        // Starts unselected, so Next shakes the input rather than advancing until something
        // selects the button.
        nextButton.setSelected(false);
        nextButton.setOnClickListener(this);
        if (kind == 128) {
            inputName.setVisibility(View.GONE);
            authLayout.setVisibility(View.VISIBLE);
            authNameInput.addTextChangedListener(nameWatcher);
        } else {
            inputName.addTextChangedListener(nameWatcher);
        }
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
                    if (kind == 128) {
                        ViewAnimator.getInstance().shake(authNameInput);
                    } else {
                        ViewAnimator.getInstance().shake(inputName);
                    }
                }
                break;
            }
        }
    }

    public void setStepListener(StepListener stepListener) {
        this.stepListener = stepListener;
    }

    /**
     * Trimmed text of whichever field kind uses, without any prefix.
     */
    public String getInputName() {
        if (kind == 128) {
            return authNameInput.getText().toString().trim();
        } else {
            return inputName.getText().toString().trim();
        }
    }

    /**
     * For kind 128, puts the oc_authentication string in front unless the name already starts with
     * it: with prefix P, input "X" becomes "PX" and input "PX" stays "PX". Other kinds return the
     * trimmed plain name. getString needs the fragment attached to a context.
     */
    public String getFullName() {
        String name;
        if (kind == 128) {
            name = authNameInput.getText().toString().trim();
            String authenticationName = getString(R.string.oc_authentication);
            if (!name.startsWith(authenticationName)) {
                name = authenticationName + name;
            }
        } else {
            name = inputName.getText().toString().trim();
        }
        return name;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        stepListener = null;

    }
}
