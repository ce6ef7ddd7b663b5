/*
 * Binds channels to recycled rows that show a logo, a title, two counts, and either a description
 * or a distance with an address, depending on the view mode. The adapter keeps its own copy of the
 * channel items but holds the followed-channel list by reference. Each bind builds a fresh
 * ChannelPresenter over the row's follow button, which sets the initial follow state; that
 * presenter is then handed to a ChannelActionListener for clicks. The setters that notify cause
 * visible rows to be rebound.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.mvp.presenter.ChannelPresenter;
import com.eltevio.dgc.mvp.view2.FollowButtonView;
import com.eltevio.dgc.util.DrawableUtil;
import com.eltevio.dgc.util.text.DistanceFormat;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.List;

public class ChannelListAdapter extends BaseAdapter{
	private Context context;
	/**
	 * Values 1 and 3 select the description layout in getView; any other value selects the
	 * distance layout.
	 */
	private int viewMode;
	private List<Channel> items;
	/**
	 * Package-visible so ChannelActionListener can read the current list when clicked; it is never
	 * copied, so later changes to the caller's list show through.
	 */
	List<Channel> followedChannels;

	public ChannelListAdapter(Context context, int viewMode, List<Channel> followedChannels) {
		this.context = context;
		this.viewMode = viewMode;
		items = new ArrayList<Channel>();
		this.followedChannels = followedChannels;
	}
	
	/**
	 * Unlike updateFollowedChannels, this does not notify, so visible rows keep their follow state
	 * until their next rebind.
	 */
	public void setFollowedChannels(List<Channel> followedChannels) {
		this.followedChannels = followedChannels;
	}

	/**
	 * Copies into the adapter's own list; null input clears all rows.
	 */
	public void setChannels(List<Channel> items) {
		this.items.clear();
		if (items != null) {
			this.items.addAll(items);
		}
		notifyDataSetChanged();
	}

	/**
	 * Null or empty input does nothing and triggers no refresh.
	 */
	public void appendChannels(List<Channel> channels) {
		if (channels != null && channels.size() > 0) {
			this.items.addAll(channels);
			notifyDataSetChanged();
		}
	}


	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they change when items are replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChannelViewHolder holder;
		// Views are looked up once per inflated row and cached in the tag; the address view is
		// hidden here, yet its text is still set in distance mode.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.channel_item, null);
			holder = new ChannelViewHolder();
			holder.headView = (ImageView) convertView.findViewById(R.id.channel_head_view);
			holder.nameView = (TextView) convertView.findViewById(R.id.channel_name);
			holder.num1View = (TextView) convertView.findViewById(R.id.channel_num1);
			holder.num2View = (TextView) convertView.findViewById(R.id.channel_num2);
			holder.descView = (TextView) convertView.findViewById(R.id.channel_des);
			holder.distanceView = (TextView) convertView.findViewById(R.id.channel_distance);
			holder.addrView = (TextView) convertView.findViewById(R.id.channel_addr);
			holder.addrView.setVisibility(View.GONE);
			holder.descLayout = (LinearLayout) convertView.findViewById(R.id.channel_desc_ll);
			holder.disLayout = (LinearLayout) convertView.findViewById(R.id.channel_dis_ll);
			holder.disIcon = (ImageView) convertView.findViewById(R.id.channel_dis_ico_iv);
			holder.disIcon.setBackgroundDrawable(DrawableUtil.getDrawable("oc_location_ico"));
			holder.gzLayout = (LinearLayout) convertView.findViewById(R.id.channel_gz_ly);
			holder.gzBtn = (ImageView) convertView.findViewById(R.id.gz_btn);
			holder.gzText = (TextView) convertView.findViewById(R.id.gz_text);
			convertView.setTag(holder);
		} else {
			holder = (ChannelViewHolder) convertView.getTag();
		}
		
		Channel channel = items.get(position);
		// A new presenter is built on every bind, so follow state is derived from followedChannels
		// each time rather than stored in the row.
		FollowButtonView followBtn = new FollowButtonView(holder.gzBtn,holder.gzText,holder.gzLayout);
		final ChannelPresenter channelPresenter = new ChannelPresenter(context,followBtn);
		channelPresenter.initFollowState(channel, followedChannels);

		// An image id of "0" is treated the same as a missing id and falls through to the default
		// logo.
		if(!TextUtils.isEmpty(channel.getImg_id())&&!channel.getImg_id().equals("0")) {

			String imgUrl = ImageUrlUtil.getImageUrl(context,R.string.comm_cut_img_url,channel.getImg_id());
			Glide.with(context).load(imgUrl)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(holder.headView);
		} else {
			// Clearing first cancels any Glide load still pending for a recycled view, which would
			// otherwise replace the default logo.
			Glide.clear(holder.headView);
			holder.headView.setImageDrawable(context.getResources().getDrawable(R.drawable.section_channel_logo));
		}

		// Concatenating with an empty string turns a null title into the text null and numbers
		// into their decimal form.
		holder.nameView.setText(""+channel.getTitle());

		holder.num1View.setText(""+channel.getUser_num());
		holder.num2View.setText(""+channel.getPost_num());
		if(viewMode == 1 || viewMode == 3) {
			holder.descLayout.setVisibility(View.VISIBLE);
			holder.disLayout.setVisibility(View.GONE);
			holder.descView.setText(""+channel.getDesc());
		} else {
	 		holder.descLayout.setVisibility(View.GONE);
			holder.disLayout.setVisibility(View.VISIBLE);
			holder.distanceView.setText(""+DistanceFormat.formatDistance(channel.getDistance()));
			holder.addrView.setText(""+channel.getAddr());
		}
		// The listener is replaced on each bind so a recycled row acts on the channel it now
		// shows.
		holder.gzLayout.setOnClickListener(new ChannelActionListener(this,channelPresenter,channel));
		return convertView;
	}

	public void updateFollowedChannels(List<Channel> followedChannels){
		this.followedChannels = followedChannels;
		this.notifyDataSetChanged();
	}
	
	class ChannelViewHolder {
		ImageView headView;
		TextView nameView;
		TextView num1View;
		TextView num2View;
		TextView descView;
		TextView distanceView;
		TextView addrView;
		LinearLayout descLayout;
		LinearLayout disLayout;
		LinearLayout gzLayout;
		ImageView disIcon;
		ImageView gzBtn;
		TextView gzText;
	}
}
