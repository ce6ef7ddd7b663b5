/*
 * Shows a dialog pager of ChannelSummary cards, opened on a chosen page, with a dot indicator that
 * SummaryPageListener keeps in step. The summaries and start position come from the arguments set
 * in newInstance, and onCreate dismisses when the list is null or empty. Each card takes its color
 * by position from SelectSectionFragment.channelTypeColors, and its create button is handled by
 * ChannelClickListener.
 */
package com.eltevio.dgc.fragment.channel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltevio.dgc.entity.content.ChannelSummary;
import com.eltevio.xiaonei.widget.DotView;
import com.waychel.tools.util.ScreenUtil;
import selnotia.hjlly.R;
import selnotia.util.BitmapUtil;

import java.util.ArrayList;

/**
 *
 * Summary of Channel which is to be created
 */
public class SummaryDialogFragment extends DialogFragment {

    ViewPager pager;
    DotView dotView;
    ArrayList<ChannelSummary> summaries;
    private int position;

    ViewPager.OnPageChangeListener pageListener = new SummaryPageListener(this);

    public static SummaryDialogFragment newInstance(ArrayList<ChannelSummary> data, int selected) {
        SummaryDialogFragment fragment = new SummaryDialogFragment();
        Bundle bundle = new Bundle();
        // The list travels as a Serializable argument, so ChannelSummary objects must be
        // serializable for the arguments to be saved.
        bundle.putSerializable("infos", data);
        bundle.putInt("position", selected);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, so the fragment is expected to be created through
        // newInstance.
        summaries = (ArrayList<ChannelSummary>) getArguments().getSerializable("infos");
        position = getArguments().getInt("position");
        if(summaries==null || summaries.size()==0) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null)
        {
            int width = BitmapUtil.getScreenWidth(getActivity());
            // The window is 80% of the screen width, e.g. 1080 px gives 864, with its height
            // wrapping the content.
            dialog.getWindow().setLayout((int) (width * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The title bar is removed and the window background made transparent, so only the
        // inflated layout's own background is visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        return inflater.inflate(R.layout.dialog_channel_summary, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pager = (ViewPager) view.findViewById(R.id.vp_viewpager);
        dotView = (DotView) view.findViewById(R.id.dotview);
        SummaryPagerAdapter adapter = new SummaryPagerAdapter(getActivity());
        adapter.setSummaries(summaries);
        dotView.setCircleRadius(ScreenUtil.dp(getActivity(),5));
        dotView.setReachedColor(Color.WHITE);
        dotView.setUnreachedColor(getResources().getColor(R.color.line_909090));
        dotView.setGap(ScreenUtil.dp(getActivity(), 5));
        // One dot per summary, with the current dot set to the start position before the pager is
        // shown.
        dotView.setDotCount(summaries.size());
        dotView.setStrokeWidth(ScreenUtil.dp(getActivity(), 1));
        dotView.setCurPostion(position);
        pager.setOnPageChangeListener(pageListener);
        pager.setAdapter(adapter);

        pager.setCurrentItem(position);
        // A single card needs no page indicator.
        if(summaries.size()==1) {
            dotView.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps its own copy of the summaries and creates one view per card; the inflated view itself
     * is the page key, which is why isViewFromObject compares by identity.
     */
    class SummaryPagerAdapter extends PagerAdapter {
        // enclosing dialog, dismissed by the create button
        final SummaryDialogFragment owner = SummaryDialogFragment.this;
        private Context context;
        ArrayList<ChannelSummary> summaries;

        private SummaryPagerAdapter(Context context) {
            this.context = context;
            summaries = new ArrayList<>();
        }

        public void setSummaries(ArrayList<ChannelSummary> data) {
            // Clearing before copying makes repeated calls replace the list, and null leaves it
            // empty; notifyDataSetChanged then tells the pager the count may have changed.
            summaries.clear();
            if (data != null) {
                summaries.addAll(data);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return summaries.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.item_create_section_detail, container, false);

            ImageView sectionImg = (ImageView) view.findViewById(R.id.iv_section_img);
            TextView sectionName = (TextView) view.findViewById(R.id.tv_section_name);
            TextView sectionDesc = (TextView) view.findViewById(R.id.tv_section_desc);
            TextView sectionCreate = (TextView) view.findViewById(R.id.tv_section_create);

            FrameLayout frameLayout = (FrameLayout)view.findViewById(R.id.fl_bg);
            // mutate() keeps the color change on this card's background only; the color is chosen
            // by position, so the summaries must follow channelTypeColors' order and have no more
            // entries than it.
            GradientDrawable gradientDrawable = (GradientDrawable) frameLayout.getBackground().mutate();
            gradientDrawable.setColor(getResources().getColor(SelectSectionFragment.
                channelTypeColors[position]));
            ChannelSummary summary = summaries.get(position);

            Glide.with(context).load(summary.getImg()).into(sectionImg);
            sectionName.setText(summary.getName());
            sectionDesc.setText(summary.getDesc());

            // The view is added to the container before being returned as the page key, and
            // destroyItem removes that same view.
            container.addView(view);

            // The create button's listener gets this adapter and the card's position.
            sectionCreate.setOnClickListener(new ChannelClickListener(this, position));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }
    }
}
