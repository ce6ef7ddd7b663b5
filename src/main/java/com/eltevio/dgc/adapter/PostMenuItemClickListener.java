package com.eltevio.dgc.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import selnotia.lbbs.LbbsPostViewActivity;

class PostMenuItemClickListener implements AdapterView.OnItemClickListener
{
    final AlertDialog dialog;
    final SocialHotPostsAdapter.LongClickListener holder;
    final boolean topped;

    PostMenuItemClickListener(SocialHotPostsAdapter.LongClickListener holder,
                              AlertDialog dialog,
                              boolean topped)
    {
        this.holder = holder;
        this.dialog = dialog;
        this.topped = topped;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view, int index, long id)
    {
        // a short menu starts at the third action
        if (parent.getCount() <= 3) {
            index += 2;
        }

        dialog.dismiss();

        if (index == 0){
            PostTagAdapter.updateFlag(
                    holder.owner.context,
                    holder.owner
                            .posts
                            .get(holder.position)
                            .getPost_id(),
                    !topped, 1);
        }
        else if (index == 1){
            holder.owner.deletePost(holder.position);
        }
        else if (index == 2){
            Intent intent = new Intent();
            intent.setClass(
                    holder.owner.context,
                    LbbsPostViewActivity.class);
            intent.putExtra("page", "hotInfo_page");
            intent.putExtra("hotInfo", holder.post);
            holder.owner.context.startActivity(intent);
        }
        else if (index == 3){
            holder.owner.submitOperation(holder.position, 0, "");
        }
        else if (index == 4){
            holder.owner.showReportDialog(holder.position);
        }
    }
}
