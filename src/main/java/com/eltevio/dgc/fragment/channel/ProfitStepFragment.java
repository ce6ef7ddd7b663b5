/*
 * Configures a SeekBarView with profit texts and ratios for channel types 32, 64 and 256 only, and
 * ends the creation flow from its Next button. onCreate rejects any other type. onViewCreated sets
 * the bar's texts and reach ratio, then updateProfitView sets the fixed ratio and description for
 * the type. getRatio reads the reach ratio back from the bar.
 */
package com.eltevio.dgc.fragment.channel;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltevio.xiaonei.widget.SeekBarView;

import selnotia.hjlly.R;

public class ProfitStepFragment extends Fragment implements View.OnClickListener {
    private StepListener stepListener;
    SeekBarView seekBar;

    private int type;
    TextView preButton;
    TextView nextButton;
    TextView descText;

    public ProfitStepFragment() {
        // Required empty public constructor
    }

    public static ProfitStepFragment newInstance(int type) {
        ProfitStepFragment fragment = new ProfitStepFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.type = getArguments().getInt("type");
        }
        // Missing arguments leave type at 0, so this also throws when the fragment was not built
        // through newInstance; the check runs before any view exists.
        if (type != 32 && type != 64 && type != 256) {
            throw new RuntimeException();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_channel_step_four, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        seekBar = (SeekBarView) view.findViewById(R.id.sb_seek);

        //  盈利方式 获取方式 用户自定义
        seekBar.setFixedDesc(getString(R.string.oc_get_by_oc));
        seekBar.setUnReachDesc(getString(R.string.oc_get_by_user));
        seekBar.setReachDesc(getString(R.string.oc_get_by_app));
        // Reach ratio is set to 20 for every type; only the fixed ratio differs, in
        // updateProfitView.
        seekBar.setReachRatio(20);

        preButton = (TextView) view.findViewById(R.id.tv_pre);
        descText = (TextView) view.findViewById(R.id.tv_channel_desc);
        nextButton = (TextView) view.findViewById(R.id.tv_next);
        preButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        updateProfitView();
    }

    private void updateProfitView() {
        // Fixed ratio per type: 32 gives 20, 64 gives 0, 256 gives 8, each with its own
        // description; onCreate ensures one branch matches.
        if (type == 32) {
            descText.setText(R.string.oc_channel_profit_money);
            seekBar.setFixedRatio(20);
        } else if (type == 64) {
            seekBar.setFixedRatio(0);
            descText.setText(R.string.oc_channel_profit_intergral);
        } else if (type == 256) {
            seekBar.setFixedRatio(8);
            descText.setText(R.string.oc_channel_profit_date);
        }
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
                    // Next calls onFinish rather than onNextStep, so this is the last step for any
                    // flow that shows it.
                    stepListener.onFinish();
                }
                break;
            }
        }
    }

    public int getRatio() {
        // Read from the bar, so the view must exist, since seekBar is null before onViewCreated.
        return seekBar.getReachRatio();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        stepListener = null;
    }

    public void setStepListener(StepListener stepListener) {
        this.stepListener = stepListener;
    }
}
