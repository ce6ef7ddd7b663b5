/*
 * Lists channels with logo, title, description and a follow button. Each bind builds a
 * ChannelPresenter around the row's follow text view and asks it to check the channel's follow
 * state. It then hands the same presenter to ChannelFollowClickListener, which reads this
 * adapter's context to open the login screen.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.mvp.presenter.ChannelPresenter;
import com.eltevio.xiaonei.flag.BetterFlagStyle;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道adapter
 */
public class FeaturedChannelAdapter extends BaseAdapter {
	protected List<Channel> channels;
	/**
	 * Protected, which includes package access, so ChannelFollowClickListener can start activities
	 * from it.
	 */
	protected Context context;

	public FeaturedChannelAdapter(Context context) {
		this.context = context;
		channels = new ArrayList<Channel>();
	}

    /**
     * A null list simply empties the adapter, and the list is refreshed either way.
     */
    public void replaceAll(List<Channel> channels) {
        this.channels.clear();
        if (channels != null) {
            this.channels.addAll(channels);
        }
        notifyDataSetChanged();
    }

	/**
	 * Null or empty input leaves the list untouched and sends no refresh.
	 */
	public void append(List<Channel> channels) {
		if (channels != null && channels.size() > 0) {
			this.channels.addAll(channels);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return channels.size();
	}

	@Override
	public Object getItem(int position) {
		return channels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflating against parent with attachToRoot false gives the row the parent's layout
			// params without adding it yet.
			convertView = LayoutInflater.from(context).inflate(R.layout.xn_featured_channel_item, parent, false);
            holder = new ViewHolder();
            holder.headView = (ImageView) convertView
                    .findViewById(R.id.channel_head_view);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.channel_name);
            holder.desView = (TextView) convertView
                    .findViewById(R.id.channel_des);
            holder.followView = (TextView) convertView
                .findViewById(R.id.gz_text);

            convertView.setTag(holder);
		} else {
            holder = (ViewHolder) convertView.getTag();
		}
		final Channel channel = channels.get(position);

		// A new presenter on every bind means a recycled view gets one bound to its current
		// channel, and the click listener below shares that presenter.
		BetterFlagStyle betterFlagStyle = new BetterFlagStyle(holder.followView);
		final ChannelPresenter presenter = new ChannelPresenter(context, betterFlagStyle);
		presenter.checkFollow(channel);

		// An empty image id or "0" falls back to the bundled channel logo.
		if (!TextUtils.isEmpty(channel.getImg_id()) && !channel.getImg_id().equals("0")) {
			final String imgUrl = ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url,
					channel.getImg_id());
            Glide.with(context).load(imgUrl).into(holder.headView);
		} else {
            holder.headView.setImageDrawable(context.getResources().getDrawable(R.drawable.section_channel_logo));
		}
        // The empty-string prefix converts the value to a string, so a null title or description
        // shows as the word null.
        holder.nameView.setText("" + channel.getTitle());
        holder.desView
                .setText("" + channel.getDesc());

        holder.followView.setOnClickListener(new ChannelFollowClickListener(this,presenter,channel));
		return convertView;
	}

	protected class ViewHolder {
		ImageView headView;
		TextView nameView;
		TextView desView;
		public TextView followView;
		
	}

}
