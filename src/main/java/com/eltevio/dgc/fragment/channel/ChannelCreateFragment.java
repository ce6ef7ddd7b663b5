/*
 * Builds a channel-creation wizard as a pager of step fragments chosen by the channel kind, with a
 * dot indicator that mirrors the current step. Each step reports back through StepListener:
 * onPreviousStep and onNextStep find the step in pages and move pager and dots together, and
 * onFinish reads every step's input into a ChannelSummary for the host activity. The host must
 * implement SummaryListener, which is checked in onAttach and cleared in onDetach.
 */
package com.eltevio.dgc.fragment.channel;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltevio.dgc.adapter.list.FragmentListAdapter;
import com.eltevio.dgc.entity.content.ChannelSummary;
import com.eltevio.dgc.widget.SlideControlViewPager;
import com.eltevio.xiaonei.widget.DotView;
import com.waychel.tools.util.ScreenUtil;

import selnotia.hjlly.R;

import java.util.ArrayList;

/**
 * 创建栏目
 */
public class ChannelCreateFragment extends Fragment implements StepListener {

    SlideControlViewPager pager;
    FragmentListAdapter adapter;
    ArrayList<Fragment> pages;
    DotView dotView;

    /**
     * Created with this fragment as its argument and attached to the pager in setupPages.
     */
    ViewPager.OnPageChangeListener pageListener = new ChannelPageListener(this);

    /**
     * Kind code from the arguments; it decides which steps are built and is written to the summary
     * as k_status.
     */
    private int kind;

    private SummaryListener listener;

    public static ChannelCreateFragment newInstance(int kind) {
        ChannelCreateFragment fragment = new ChannelCreateFragment();
        Bundle args = new Bundle();
        args.putInt("kind", kind);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments kind stays 0, which builds only the name, cover and description steps.
        if (getArguments() != null) {
            kind = getArguments().getInt("kind");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_channel_create, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pager = (SlideControlViewPager) view.findViewById(R.id.vp_viewpager);
        // At most five steps are built, so a limit of four keeps every other step within the
        // retained range whichever step is current.
        pager.setOffscreenPageLimit(4);
        pager.setSlideStop(true);
        dotView = (DotView) view.findViewById(R.id.dotview);
        setupPages();
    }

    /**
     * Page order depends on kind: 128 gives name, auth name, cover and description (4 pages); 256
     * gives name, cover, description, date and profit (5); 32 or 64 give name, cover, description,
     * authority and profit (5); any other kind gives name, cover and description (3). Every step
     * gets this fragment as its StepListener.
     */
    private void setupPages() {
        pages = new ArrayList<>();
        ChannelNameStepFragment name = ChannelNameStepFragment.newInstance(kind);
        name.setStepListener(this);
        pages.add(name);
        if (kind == 128) {
            AuthNameStepFragment authName = AuthNameStepFragment.newInstance(kind);
            authName.setStepListener(this);
            pages.add(authName);
        }
        CoverStepFragment cover = CoverStepFragment.newInstance();
        cover.setStepListener(this);
        pages.add(cover);
        if (kind != 64 && kind != 32 && kind != 256) {
            // Description mode 0 is used for kinds outside 32, 64 and 256, and mode 1 for those
            // three, which also get a profit step.
            ChannelDescStepFragment desc = ChannelDescStepFragment.newInstance(0);
            desc.setStepListener(this);
            pages.add(desc);
        } else {
            ChannelDescStepFragment desc = ChannelDescStepFragment.newInstance(1);
            desc.setStepListener(this);
            pages.add(desc);

            if (kind == 256) {
                DateResponseStepFragment date = DateResponseStepFragment.newInstance();
                date.setStepListener(this);
                pages.add(date);
            } else {
                AuthorityStepFragment authority = AuthorityStepFragment.newInstance();
                authority.setStepListener(this);
                pages.add(authority);
            }

            ProfitStepFragment profit = ProfitStepFragment.newInstance(kind);
            profit.setStepListener(this);
            pages.add(profit);
        }

        adapter = new FragmentListAdapter(getChildFragmentManager(), pages);
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(pageListener);

        dotView.setFill(true);
        dotView.setStrokeWidth(0);
        // The dot count follows the number of built steps, so it is set only after pages is
        // filled.
        dotView.setDotCount(pages.size());
        dotView.setReachedColor(getResources().getColor(R.color.text_content_3dbd23));
        dotView.setUnreachedColor(getResources().getColor(R.color.background_dfdfdf));
        dotView.setShapeType(2);
        dotView.setGap(ScreenUtil.dp(getActivity(), 7));
        dotView.setRectHeight(ScreenUtil.dp(getActivity(), 5));
        dotView.setRectWidth(ScreenUtil.dp(getActivity(), 32));
        dotView.setCurPostion(0);
    }

    public ArrayList<Fragment> getPages() {
        return pages;
    }

    /**
     * Pager and indicator are moved together so the dots always match the visible step.
     */
    private void selectPage(int index) {
        pager.setCurrentItem(index);
        dotView.setCurPostion(index);
    }

    @Override
    public void onPreviousStep(Fragment fragment) {
        int index = pages.indexOf(fragment);
        // The first step has no previous one, so index 0, or -1 for an unknown fragment, does
        // nothing.
        if (index > 0) {
            selectPage(index - 1);
        }
    }

    @Override
    public void onNextStep(Fragment fragment) {
        int index = pages.indexOf(fragment);
        // A fragment not in pages gives -1 and is ignored.
        if (index > -1) {
            selectPage(index + 1);
            if (fragment instanceof ChannelNameStepFragment) {
                String name = ((ChannelNameStepFragment) fragment).getInputName();
                // Only kind 128 places AuthNameStepFragment right after the name step, so only
                // then is the entered name copied into it.
                Fragment auth = pages.get(index + 1);
                if (auth instanceof AuthNameStepFragment) {
                    ((AuthNameStepFragment) auth).prefillName(name);
                }
            }
        }
    }

    @Override
    public void onFinish() {
        // Walks every page and copies each step's value by its type; fields for steps this kind
        // lacks keep ChannelSummary's defaults.
        ChannelSummary summary = new ChannelSummary();
        summary.setK_status(kind);
        int size = pages.size();
        for (int i = 0; i < size; i++) {
            Fragment fragment = pages.get(i);
            if (fragment instanceof ChannelNameStepFragment) {
                summary.setName(((ChannelNameStepFragment) fragment).getFullName());
            } else if (fragment instanceof CoverStepFragment) {
                summary.setImgID(((CoverStepFragment) fragment).getCoverImageId());
            } else if (fragment instanceof ChannelDescStepFragment) {
                summary.setDesc(((ChannelDescStepFragment) fragment).getDesc());
            } else if (fragment instanceof ProfitStepFragment) {
                // The ratio gets a percent sign, e.g. 30 becomes "30%".
                summary.setRates(((ProfitStepFragment) fragment).getRatio() + "%");
            } else if (fragment instanceof AuthNameStepFragment) {
                AuthNameStepFragment auth = (AuthNameStepFragment) fragment;
                summary.setLabel_color(auth.getSelectedColor());
                summary.setLabel_name(auth.getAuthName());
            } else if (fragment instanceof AuthorityStepFragment) {
                summary.setKind_auth(((AuthorityStepFragment) fragment).getAuthority());
            } else if (fragment instanceof DateResponseStepFragment) {
                summary.setRefundTime(((DateResponseStepFragment) fragment).getMinutes());
                summary.setRemittanceTime(((DateResponseStepFragment) fragment).getWeekMinutes());
            }
        }

        // The listener is null after onDetach, so a finish while detached builds the summary but
        // delivers it to no one.
        if (listener != null) {
            listener.onSummaryReady(summary);
        }
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The host activity must implement SummaryListener; otherwise attaching fails with a
        // RuntimeException.
        if (!(context instanceof SummaryListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        listener = (SummaryListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface SummaryListener {
        void onSummaryReady(ChannelSummary summary);
    }
}
