/*
 * Records which of two authority radio buttons is checked as an int that getAuthority returns.
 * onViewCreated attaches an AuthorityCheckListener to the radio group, which writes authority
 * directly, and marks Next as selected so it always advances. Both buttons report to the
 * StepListener set by the host, which onDetach clears.
 */
package com.eltevio.dgc.fragment.channel;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import selnotia.hjlly.R;

public class AuthorityStepFragment extends Fragment implements View.OnClickListener{
    private TextView prevButton;
    private TextView nextButton;
    private StepListener stepListener;

    /**
     * -1 matches the all-users button and 0 the only-manager button, as AuthorityCheckListener
     * sets them; the -1 default stands until the group reports a change. Package-private because
     * that listener writes it.
     */
    int authority = -1;

    public AuthorityStepFragment() {
        // Required empty public constructor
    }

    public static AuthorityStepFragment newInstance() {
        AuthorityStepFragment fragment = new AuthorityStepFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_channel_step_three_point_five, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.rg_authority);
        RadioButton allUserButton = (RadioButton) view.findViewById(R.id.rb_all_user);
        RadioButton onlyManagerButton = (RadioButton) view.findViewById(R.id.rb_only_manager);
        prevButton = (TextView) view.findViewById(R.id.tv_pre);
        nextButton = (TextView) view.findViewById(R.id.tv_next);
        // Selected from the start, so the isSelected check in onClick always lets Next through.
        nextButton.setSelected(true);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // Given both buttons so the listener can compare the checked id with their ids.
        radioGroup.setOnCheckedChangeListener(new AuthorityCheckListener(this, allUserButton, onlyManagerButton));
    }

    public int getAuthority() {
        return authority;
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
                        stepListener.onNextStep(this);
                    }
                }
                break;
            }
        }
    }
}
