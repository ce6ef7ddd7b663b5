/*
 * Lets the user pick one of three radio options, each kept as a count of minutes that getMinutes
 * returns. onViewCreated checks rb_1 and sets minutes to match before attaching this fragment as
 * the group's listener. onCheckedChanged then maps each later choice to its minutes. Next is
 * selected from the start and always advances. Previous and Next report to the StepListener, which
 * onDetach clears.
 */
package com.eltevio.dgc.fragment.channel;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.waychel.tools.log.Logger;

import selnotia.hjlly.R;

public class DateResponseStepFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    TextView prevButton;
    TextView nextButton;
    private StepListener stepListener;
    private int minutes;

    public DateResponseStepFragment() {
        // Required empty public constructor
    }

    public static DateResponseStepFragment newInstance() {
        DateResponseStepFragment fragment = new DateResponseStepFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_channel_step_three_date_response, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prevButton = (TextView) view.findViewById(R.id.tv_pre);
        nextButton = (TextView) view.findViewById(R.id.tv_next);
        nextButton.setSelected(true);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
        // check runs before the listener is attached, so it does not reach onCheckedChanged; that
        // is why minutes is set to 30 by hand, the same value the rb_1 branch uses.
        radioGroup.check(R.id.rb_1);
        minutes = 30;
        radioGroup.setOnCheckedChangeListener(this);
    }

    public int getMinutes() {
        return minutes;
    }

    public int getWeekMinutes(){
        // 60 minutes × 24 hours × 7 days = 10080, fixed whatever the radio choice.
        return 60 * 24 *7 ;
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
                if (stepListener != null) {
                    stepListener.onNextStep(this);
                }
                break;
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // rb_1 gives 30; rb_2 gives 10080, the same as getWeekMinutes; rb_3 gives 43200, which is
        // 60 × 24 × 30. Any other id leaves minutes unchanged.
        if (id == R.id.rb_1) {
            Logger.log("rb1");
            minutes = 30;
        } else if (id == R.id.rb_2) {
            Logger.log("rb2");
            minutes = 10080;
        } else if (id == R.id.rb_3) {
            Logger.log("rb3");
            minutes = 43200;
        }
    }
}
