/*
 * Shows each reward entry as a lone avatar image: the inflated layout's root view is itself the
 * ImageView. Glide loads a sized 100 by 100 avatar URL built from the entry's tx_id, with
 * default_head as both placeholder and error image. Every bind attaches a fresh
 * RewardItemClickListener holding this adapter and the entry, and a tap then opens that user's
 * profile through this adapter's context.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.entity.RewardListEntity;
import com.waychel.tools.log.Logger;

import selnotia.hjlly.R;

import java.util.List;

/**
 * Des:打赏用户头像列表
 */
public class RewardListAdapter extends BaseAdapter {
	/**
	 * This field is package-visible because RewardItemClickListener starts its activity through
	 * it.
	 */
	Context context;
	private List<RewardListEntity> rewards;
	public RewardListAdapter(Context context, List<RewardListEntity> rewards) {
		super();
		this.context = context;
		this.rewards = rewards;
	}

	@Override
	public int getCount() {
		// There is no null check here, so the rewards list must be non-null.
		return rewards.size();
	}

	@Override
	public Object getItem(int position) {
		return rewards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			// Inflating against the parent without attaching gives the row its layout params,
			// while the list view attaches the row itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.reward_img_layout,parent,false);
		}
		// The layout's root must be an ImageView, or this cast throws.
		ImageView rewardImg = (ImageView) convertView;
		RewardListEntity reward = rewards.get(position);
		Logger.debug("entity.getTx_id():"+reward.getTx_id());
		String imgHeadUrl = ImageUrlUtil.getSizedImageUrl(context,R.string.comm_cut_img_url,
				reward.getTx_id(),
				100,
				100,
				false);
		Glide.with(context).load(imgHeadUrl).placeholder(R.drawable.default_head).error(R.drawable.default_head).into(rewardImg);
		// A new listener is set on every bind, so a recycled view's tap always targets the entry
		// now shown.
		rewardImg.setOnClickListener(new RewardItemClickListener(this,reward));
		return convertView;
	}



}
