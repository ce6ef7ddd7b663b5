/*
 * Shows the nine channel types as colored buttons and, when one is tapped, shows a loading dialog
 * and asks the server about creating that kind. Channel types are described by parallel arrays:
 * one index gives a type's name, description, icon, kind code and color, and each button listener
 * holds that index. setupSummaries turns the arrays into ChannelSummary objects, and the request
 * subscriber reaches this fragment through the listener's owner field.
 */
package com.eltevio.dgc.fragment.channel;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.dgc.activity.basic.BaseFragment;
import com.eltevio.dgc.entity.content.ChannelSummary;
import com.eltevio.dgc.widget.custom.LoadingDialog;

import selnotia.hjlly.R;

import java.util.ArrayList;

/**
 * Select section fragment
 */
public class SelectSectionFragment extends BaseFragment implements View.OnClickListener {

    public static SelectSectionFragment newInstance() {
        return new SelectSectionFragment();
    }

    /**
     * Index i in this array and in the description, icon, kind and color arrays describes the same
     * channel type, so entries must be added or reordered in all five together.
     */
    public static final int[] channelTypeNames = new int[]{
            R.string.oc_channel_type_gongzhong,
            R.string.oc_channel_type_quanzi,
            R.string.oc_channel_type_tupian,
            R.string.oc_channel_type_yuyin,
            R.string.oc_channel_type_fufei,
            R.string.oc_channel_type_jifen,
            R.string.oc_channel_type_niming,
            R.string.oc_channel_type_auth,
            R.string.oc_channel_type_date
    };

    public static final int[] channelTypeDescs = new int[] {
            R.string.oc_channel_desc_public,
            R.string.oc_channel_desc_group,
            R.string.oc_channel_desc_picture,
            R.string.oc_channel_desc_video,
            R.string.oc_channel_desc_money,
            R.string.oc_channel_desc_integral,
            R.string.oc_channel_desc_anonymity,
            R.string.oc_channel_desc_auth,
            R.string.oc_channel_desc_date
    };

    private static final int[] channelTypeIcons = new int[] {
            R.drawable.channel_public,
            R.drawable.channel_group,
            R.drawable.channel_picture,
            R.drawable.channel_video,
            R.drawable.channel_money,
            R.drawable.channel_integral,
            R.drawable.channel_anonymous,
            R.drawable.channel_auth,
            R.drawable.channel_date
    };

    /**
     * Kind codes sent to the server; ChannelCreateFragment branches on the same values, e.g. index
     * 7 gives 128 (auth name step), index 8 gives 256 (date step), and indexes 4 and 5 give 32 and
     * 64 (authority and profit steps).
     */
    public static final int[] channelTypeKinds = new int[] {
            8,
            0,
            2,
            4,
            32,
            64,
            1,
            128,
            256
    };

    /**
     * Public because SummaryDialogFragment colors its pages from this array by position.
     */
    public static final int[] channelTypeColors = new int[] {
            R.color.background_febf0b,
            R.color.background_5ec9fa,
            R.color.background_78c951,
            R.color.background_a174d4,
            R.color.background_6296dd,
            R.color.background_fa5278,
            R.color.background_a7a7a7,
            R.color.background_ff9650,
            R.color.background_fa514f
    };

    ArrayList<ChannelSummary> summaries;

    LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_section_create, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView publicText = (TextView) view.findViewById(R.id.tv_channel_public);
        TextView groupText = (TextView) view.findViewById(R.id.tv_channel_group);
        TextView pictureText = (TextView) view.findViewById(R.id.tv_channel_picture);
        TextView voiceText = (TextView) view.findViewById(R.id.tv_channel_voice);
        TextView moneyText = (TextView) view.findViewById(R.id.tv_channel_money);
        TextView integralText = (TextView) view.findViewById(R.id.tv_channel_integral);
        TextView anonymityText = (TextView) view.findViewById(R.id.tv_channel_anonymity);
        TextView authText = (TextView) view.findViewById(R.id.tv_channel_auth);
        TextView dateText = (TextView) view.findViewById(R.id.tv_channel_date);

        // Each index must match the array position of the button's type; e.g. index 3 sends kind
        // 4.
        publicText.setOnClickListener(new SectionClickListener(0));
        groupText.setOnClickListener(new SectionClickListener(1));
        pictureText.setOnClickListener(new SectionClickListener(2));
        voiceText.setOnClickListener(new SectionClickListener(3));
        moneyText.setOnClickListener(new SectionClickListener(4));
        integralText.setOnClickListener(new SectionClickListener(5));
        anonymityText.setOnClickListener(new SectionClickListener(6));
        authText.setOnClickListener(new SectionClickListener(7));
        dateText.setOnClickListener(new SectionClickListener(8));

        setupSummaries();

        // mutate() gives each view its own drawable state, so coloring one button leaves others
        // that share the background resource unchanged; the cast requires each background to be a
        // GradientDrawable.
        GradientDrawable publicBackground = (GradientDrawable) publicText.getBackground().mutate();
        GradientDrawable groupBackground = (GradientDrawable) groupText.getBackground().mutate();
        GradientDrawable pictureBackground = (GradientDrawable) pictureText.getBackground().mutate();
        GradientDrawable voiceBackground = (GradientDrawable) voiceText.getBackground().mutate();
        GradientDrawable moneyBackground = (GradientDrawable) moneyText.getBackground().mutate();
        GradientDrawable integralBackground = (GradientDrawable) integralText.getBackground().mutate();
        GradientDrawable anonymityBackground = (GradientDrawable) anonymityText.getBackground().mutate();
        GradientDrawable authBackground = (GradientDrawable) authText.getBackground().mutate();
        GradientDrawable dateBackground = (GradientDrawable) dateText.getBackground().mutate();

        publicBackground.setColor(getResources().getColor(channelTypeColors[0]));
        groupBackground.setColor(getResources().getColor(channelTypeColors[1]));
        pictureBackground.setColor(getResources().getColor(channelTypeColors[2]));
        voiceBackground.setColor(getResources().getColor(channelTypeColors[3]));
        moneyBackground.setColor(getResources().getColor(channelTypeColors[4]));
        integralBackground.setColor(getResources().getColor(channelTypeColors[5]));
        anonymityBackground.setColor(getResources().getColor(channelTypeColors[6]));
        authBackground.setColor(getResources().getColor(channelTypeColors[7]));
        dateBackground.setColor(getResources().getColor(channelTypeColors[8]));

        // Created here and shown by SectionClickListener when a type is tapped.
        loadingDialog =new LoadingDialog(getActivity());
    }

    private void setupSummaries() {
        summaries = new ArrayList<>();

        // Loops over the kind array's length, so the name, description and icon arrays need at
        // least as many entries.
        for (int i = 0; i < channelTypeKinds.length; i++) {
            ChannelSummary summary = new ChannelSummary();
            summary.setName(getString(channelTypeNames[i]));
            summary.setDesc(getString(channelTypeDescs[i]));
            // The icon is stored as a drawable resource id, which SummaryDialogFragment later
            // loads with Glide.
            summary.setImg(channelTypeIcons[i]);
            summary.setK_status(channelTypeKinds[i]);
            summaries.add(summary);
        }
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Starts the create-kind request for one channel type, identified by its index into the
     * parallel arrays.
     */
    class SectionClickListener
            implements View.OnClickListener {

        // enclosing fragment, used by the request subscriber
        final SelectSectionFragment owner = SelectSectionFragment.this;

        int kindIndex;

        public SectionClickListener(int kindIndex) { this.kindIndex = kindIndex; }

        @Override
        public void onClick(View v) {
            // The loading dialog is shown before the request; the subscriber receives this
            // listener, whose owner field points at the fragment.
            loadingDialog.showLoading(getResources().getString(R.string.loading_now));
            // Sends the ibg_kind string and this type's kind code, applies the schedulers, and
            // binds the stream to the fragment's DESTROY event so it ends when the fragment is
            // destroyed.
            ApiClient.getApiService()
                    .getCreateKindLimit(getResources().getString(R.string.ibg_kind),
                            channelTypeKinds[this.kindIndex])
                    .compose(RxSchedulers.applySchedulers())
                    .compose(owner.bindUntilEvent(LifecycleEvent.DESTROY))
                    .subscribe(new SelectSectionSubscriber(this));
        }
    }
}
