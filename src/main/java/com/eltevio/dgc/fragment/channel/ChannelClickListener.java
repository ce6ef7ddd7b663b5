/*
 * Handles a tap on one page of the summary dialog. It dismisses the dialog in both branches, then
 * either opens CreateSectionActivity for a result or hands the tapped summary to the hosting
 * CreateSectionActivity.
 */
package com.eltevio.dgc.fragment.channel;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.authcredit.AuthenticationActivity;
import com.eltevio.xiaonei.activity.CreateSectionActivity;

class ChannelClickListener implements View.OnClickListener {
    final SummaryDialogFragment.SummaryPagerAdapter adapter;
    final int position;

    ChannelClickListener(SummaryDialogFragment.SummaryPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.owner.dismiss();
        // Only a lone summary with status 128 takes the launch path. The view's context must be an
        // AuthenticationActivity for the cast and request code 110.
        if (adapter.summaries.size() == 1 && adapter.summaries.get(position).getK_status() == 128) {
            Intent intent = new Intent();
            intent.setClass(view.getContext(), CreateSectionActivity.class);
            intent.putExtra("from", AuthenticationActivity.class.getName());
            ((AuthenticationActivity) view.getContext()).startActivityForResult(intent, 110);
        } else {
            ((CreateSectionActivity) adapter.owner.getActivity()).selectChannelSummary(adapter.summaries.get(position));
        }
    }
}
