/*
 * ListView adapter that shows Channel beans, one row each, with an image loaded through Glide plus
 * a title and description. getView reuses recycled rows and builds each image URL from the
 * channel's image id with ImageUrlUtil. It stores the Channel as the row's tag, so code holding
 * the row view can get it back with getTag.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.db.bean.Channel;

import selnotia.hjlly.R;

import java.util.List;

public class ChannelAdapter extends BaseAdapter {
    private Context context;
    private List<Channel> channels;
    private LayoutInflater inflater;

    public ChannelAdapter(Context context, List<Channel> channels) {
        this.context = context;
        this.channels = channels;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown. getItem and getView skip this check
        // and depend on the count to keep position in range.
        return channels != null ? channels.size() : 0;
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
        if (convertView == null) {
            // The view is inflated without a parent, so the layout params on the row's root are
            // not applied. A recycled view skips inflation, and every field is overwritten below.
            convertView = inflater.inflate(R.layout.check_pindao_item, null);
        }

        Channel channel = channels.get(position);

        ImageView img = (ImageView) convertView.findViewById(R.id.pindao_img);
        String imgUrl = ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, channel.getImg_id());
        // Glide caches both the source and the transformed image on disk. Loading into a recycled
        // ImageView replaces any pending request made for a previous row.
        Glide.with(context).load(imgUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img);

        ((TextView) convertView.findViewById(R.id.pindao_name)).setText(channel.getTitle());
        ((TextView) convertView.findViewById(R.id.pindao_desc)).setText(channel.getDesc());

        convertView.setTag(channel);

        return convertView;
    }
}
