/*
 * Handles a pick in a post's long-press menu. It dismisses the dialog, then maps the item index to
 * an action on the post held by the long-click listener. The five actions are: toggle top, delete,
 * open the post view, submit operation type 0, or open the report dialog.
 */
package com.eltevio.dgc.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import selnotia.lbbs.LbbsPostViewActivity;

class PostMenuItemClickListener implements AdapterView.OnItemClickListener
{
    final AlertDialog dialog;
    final SocialHotPostsAdapter.LongClickListener longClick;
    final boolean topped;

    PostMenuItemClickListener(SocialHotPostsAdapter.LongClickListener longClick,
                              AlertDialog dialog,
                              boolean topped)
    {
        this.longClick = longClick;
        this.dialog = dialog;
        this.topped = topped;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view, int index, long id)
    {
        // a short menu starts at the third action
        if (parent.getCount() <= 3) {
            // With three or fewer items the first two actions are absent. Index 0 becomes 2 (open
            // post), 1 becomes 3 and 2 becomes 4, while a longer menu keeps its indexes as given.
            index += 2;
        }

        dialog.dismiss();

        if (index == 0){
            // Sends the inverse of the current topped state, so a topped post is untopped and an
            // untopped one is topped.
            PostTagAdapter.updateFlag(
                    longClick.owner.context,
                    longClick.owner
                            .posts
                            .get(longClick.position)
                            .getPost_id(),
                    !topped, 1);
        }
        else if (index == 1){
            longClick.owner.deletePost(longClick.position);
        }
        else if (index == 2){
            Intent intent = new Intent();
            intent.setClass(
                    longClick.owner.context,
                    LbbsPostViewActivity.class);
            // The post view activity reads the "page" extra, here "hotInfo_page", together with
            // the post object passed under "hotInfo".
            intent.putExtra("page", "hotInfo_page");
            intent.putExtra("hotInfo", longClick.post);
            longClick.owner.context.startActivity(intent);
        }
        else if (index == 3){
            longClick.owner.submitOperation(longClick.position, 0, "");
        }
        else if (index == 4){
            longClick.owner.showReportDialog(longClick.position);
        }
    }
}
