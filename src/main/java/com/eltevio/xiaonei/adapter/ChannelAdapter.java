/*
 * List adapter for selectable channel rows. setChannels copies the given list and seeds a
 * selection map, keyed by position, from each channel's isTj_kind flag. getView binds each row and
 * keeps that map in step with the flag as rows are drawn. When the adapter is hosted by an
 * InterestActivity, getView also reports after every bind whether any channel is selected.
 * getSelectedChannels exposes the map.
 */
package com.eltevio.xiaonei.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.xiaonei.activity.InterestActivity;
import com.eltevio.xiaonei.flag.BetterFlagStyle;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends BaseAdapter {

    private Context context;

    private List<Channel> channels;

    /**
     * Selected channels keyed by list position. It is rebuilt in setChannels and updated row by
     * row in getView.
     */
    private SparseArray<Channel> selectedChannels;

    public ChannelAdapter(Context context) {
        this.context = context;
        channels = new ArrayList<>();
        selectedChannels = new SparseArray<>();
    }

    public void setChannels(List<Channel> channels){
        // A null or empty list is ignored, so the current rows and selection stay unchanged.
        // Example: three channels with only indices 0 and 2 flagged give a selection map with keys
        // 0 and 2 and size 2.
        if(channels != null && channels.size() > 0){
            this.channels.clear();
            this.channels.addAll(channels);
            selectedChannels.clear();
            for (int i = 0; i < channels.size(); i++) {
                if (channels.get(i).isTj_kind()) {
                    selectedChannels.put(i, channels.get(i));
                }
            }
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
        // The position doubles as the id, so an id refers to whatever channel sits at that index
        // after the latest setChannels.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ChannelViewHolder holder;
        // A recycled row is reused only if its tag is this holder type; otherwise a fresh row is
        // inflated and tagged.
        if(convertView != null && convertView.getTag() instanceof ChannelViewHolder){
            holder = (ChannelViewHolder) convertView.getTag();
        }else{
            convertView = LayoutInflater.from(context).inflate(R.layout.xn_interest_item_layout,parent,false);
            holder = new ChannelViewHolder();
            holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.xh_interest_rl);
            holder.icon = (ImageView) convertView.findViewById(R.id.xn_interest_riv);
            holder.name = (TextView) convertView.findViewById(R.id.xn_interest_name_tv);
            holder.desc = (TextView) convertView.findViewById(R.id.xn_interest_desc_tv);
            convertView.setTag(holder);
        }
        final Channel channel = channels.get(position);

        String url = ImageUrlUtil.getSizedImageUrl(context, R.string.comm_cut_img_url, channel.getImg_id(), 100,100,false);
        Glide.with(context)
                .load(url)
                .into(holder.icon);
        holder.name.setText(""+channel.getTitle());
        holder.desc.setText(""+channel.getDesc());

        // The row background and the selection map both follow the channel's flag. The map changes
        // only here and in setChannels, so a changed flag reaches it only once the row is bound
        // again.
        if(channel.isTj_kind()) {
            holder.rowLayout.setBackgroundDrawable(BetterFlagStyle.getFlagDrawable());
            selectedChannels.put(position,channel);
        }else {
            selectedChannels.delete(position);
            holder.rowLayout.setBackgroundResource(R.drawable.xn_round_gray_drawable);
        }
        // A new listener is attached on every bind, so a recycled row never keeps the previous
        // channel.
        holder.rowLayout.setOnClickListener(new ChannelToggleListener(this, channel));
        // Runs on every bind, so the host learns after each row is drawn whether the selection is
        // non-empty.
        if(context instanceof InterestActivity){
            ((InterestActivity)context).onSelectionChanged(selectedChannels.size() > 0);
        }
        return convertView;
    }

    class ChannelViewHolder{
        RelativeLayout rowLayout;
        ImageView icon;
        TextView name;
        TextView desc;
    }

    public SparseArray<Channel> getSelectedChannels() {
        return selectedChannels;
    }
}
