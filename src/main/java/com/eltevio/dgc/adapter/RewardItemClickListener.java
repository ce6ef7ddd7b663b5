/*
 * Opens PersonalMainActivity for the user behind a tapped reward avatar, passing the entry's uid
 * as the "user_id" extra. The intent's target comes from the tapped view's context, but the start
 * goes through the adapter's context.
 */
package com.eltevio.dgc.adapter;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.activity.PersonalMainActivity;
import com.eltevio.dgc.entity.RewardListEntity;

class RewardItemClickListener implements View.OnClickListener {
    final RewardListAdapter adapter;
    final RewardListEntity entity;
    RewardItemClickListener(RewardListAdapter adapter, RewardListEntity entity){
        this.adapter = adapter;
        this.entity = entity;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("user_id",entity.getUid());
        intent.setClass(v.getContext(),PersonalMainActivity.class);
        // The adapter's context needs to be an Activity, because starting an activity from another
        // kind of context without a new-task flag throws.
        adapter.context.startActivity(intent);
    }
}
