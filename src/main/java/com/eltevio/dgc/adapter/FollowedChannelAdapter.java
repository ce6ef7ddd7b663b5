/*
 * List adapter that shows each followed channel as a row with its kind label and an icon. Row
 * views are reused through a view holder kept in the view's tag. Icons load through Glide from a
 * cut-image URL, unless the channel's image id is null or "0"; in that case a bundled logo is
 * shown. Each row click goes through ChannelClickListener, which reads the same channels list this
 * adapter holds.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.ImageUrlUtil;

import selnotia.hjlly.R;

import java.util.List;

public class FollowedChannelAdapter extends BaseAdapter
{
    Context context;
    List<Channel> channels;

    public FollowedChannelAdapter(Context context, List<Channel> cs)
    {
        super();
        this.context = context;
        channels = cs;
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
        // The position doubles as the item id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ChannelViewHolder holder;
        View view;

        if (convertView == null) {
            holder = new ChannelViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.sub_section_main_item_layout, parent,
                    false);
            holder.icon = (ImageView)view.findViewById(R.id.sub_section_item_riv);
            holder.label = (TextView)view.findViewById(R.id.sub_section_item_tv);
            view.setTag(holder);
        }
        else {
            view = convertView;
            holder = (ChannelViewHolder) view.getTag();
        }

        // Concatenating with an empty string turns the kind into text; a null kind shows as "null"
        // rather than throwing.
        holder.label.setText(""+channels.get(position).getKind());
        String imgId = channels.get(position).getImg_id();
        if (imgId == null || imgId.equals("0")) {
            // Clearing cancels any Glide request still pending on a recycled view, so an earlier
            // channel's image cannot land on this row after the default logo is set.
            Glide.clear(holder.icon);
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.section_channel_logo));
        }
        else {
            String imgUrl = ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, channels.get(position).getImg_id());
            Glide.with(context).load(imgUrl).centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(holder.icon);//设置URL
        }

        // A new listener is attached on every bind, so a recycled view always opens the channel
        // for its current position.
        view.setOnClickListener(new ChannelClickListener(this, position));

        return view;
    }

    class ChannelViewHolder
    {
        TextView label;
        ImageView icon;
    }
}
