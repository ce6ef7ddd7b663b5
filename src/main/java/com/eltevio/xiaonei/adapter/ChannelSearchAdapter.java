/*
 * Search-result variant of FeaturedChannelAdapter. It reuses the inherited context and channels
 * list but binds its own row layout. Each row shows the channel icon, a title with the search
 * keyword highlighted, and the description, and row clicks are routed to a
 * ChannelItemClickListener.
 */
package com.eltevio.xiaonei.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.adapter.FeaturedChannelAdapter;
import com.eltevio.dgc.util.TextHighlighter;

import selnotia.hjlly.R;

public class ChannelSearchAdapter extends FeaturedChannelAdapter {

    private String keyword;

    public ChannelSearchAdapter(Context context){
        super(context);
        keyword = "";
    }

    /**
     * Null is ignored, so the keyword stays non-null (empty at first) when it is passed to the
     * highlighter.
     */
    public void setKeyword(String keyword) {
        if(keyword != null){
            this.keyword = keyword;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelSearchViewHolder holder;
        // The else branch assumes that a recycled row was inflated here and tagged with this
        // holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.xn_featured_channel_item_copy_to_kinds_search, parent, false);
            holder = new ChannelSearchViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.channel_head_view);
            holder.name = (TextView) convertView.findViewById(R.id.channel_name);
            holder.desc = (TextView) convertView.findViewById(R.id.channel_des);
            convertView.setTag(holder);
        } else {
            holder = (ChannelSearchViewHolder) convertView.getTag();
        }

        Channel channel = channels.get(position);
        // An empty image id or the id "0" falls back to the built-in channel logo instead of a
        // network load.
        if (!TextUtils.isEmpty(channel.getImg_id()) && !channel.getImg_id().equals("0")) {
            String url = ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, channel.getImg_id());
            Glide.with(context)
                    .load(url)
                    .into(holder.icon);
        } else {
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.section_channel_logo));
        }
        // The highlighter's output is parsed as HTML, so the title reaches the TextView as styled
        // text rather than raw markup.
        String title = TextHighlighter.highlight("" + channel.getTitle(), keyword);
        holder.name.setText(Html.fromHtml(title));
        holder.desc.setText("" + channel.getDesc());

        //设置版块条目监听器
        convertView.setOnClickListener(new ChannelItemClickListener(this, channel));
        return convertView;
    }

    protected class ChannelSearchViewHolder {
        ImageView icon;
        TextView name;
        TextView desc;
    }
}
