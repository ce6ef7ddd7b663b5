/*
 * Dialog click handler for the report-reason list: it passes the chosen reason's text to the
 * adapter's submitFlag as a report (flag type 1) for the stored row position.
 */
package com.eltevio.dgc.adapter;

import android.content.DialogInterface;

class ReportItemClickListener implements DialogInterface.OnClickListener {
    final HotPostsAdapter owner;
    final int position;
    final String[] items;

    ReportItemClickListener(HotPostsAdapter owner, int position, String[] items) {
        this.owner = owner;
        this.position = position;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes the same array shown in the dialog, so it stays in bounds.
        owner.submitFlag(position, 1, items[which]);
    }
}
