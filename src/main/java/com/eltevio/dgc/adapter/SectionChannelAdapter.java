/*
 * Lists channels with logo, title, description, unread badge and time, highlighting pinned ones
 * with a different background. Each bind attaches a click listener and a long-press listener. The
 * long press opens a dialog menu whose choices PopupItemClickListener handles by editing the
 * channel and this adapter's channels list, then calling notifyDataSetChanged.
 * startSectionActivity is the shared route into the channel detail screen.
 */
package com.eltevio.dgc.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.activity.SectionMainActivity;
import com.eltevio.dgc.entity.ItemEntity;
import com.eltevio.dgc.mvp.view2.BadgeView;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.waychel.tools.util.DateUtil;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道Adapter
 */

public class SectionChannelAdapter extends BaseAdapter {

    private Context context;
    /**
     * Package-visible so PopupItemClickListener can remove entries directly; the adapter owns this
     * list and setChannels copies into it.
     */
    List<Channel> channels;
    private List<View> views = new ArrayList<>();

    public SectionChannelAdapter(Context context) {
        this.context = context;
        channels = new ArrayList<>();
    }

    /**
     * Null input leaves the list empty.
     */
    public void setChannels(List<Channel> channels) {
        this.channels.clear();
        if (channels != null) {
            this.channels.addAll(channels);
        }
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        SectionChannelViewHolder viewHolder;
        if (convertView == null) {
            // Inflating against the parent without attaching keeps the row's layout params from
            // the XML.
            convertView = LayoutInflater.from(context).inflate(R.layout.section_channel_item, parent, false);
            viewHolder = new SectionChannelViewHolder();
            viewHolder.container = (LinearLayout) convertView.findViewById(R.id.section_channel_item_ll);
            viewHolder.logo = (ImageView) convertView.findViewById(R.id.section_channel_item_logo);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.section_channel_item_title);
            viewHolder.descView = (TextView) convertView.findViewById(R.id.section_channel_item_desc_tv);
            viewHolder.hintView = (TextView) convertView.findViewById(R.id.me_my_wallet_hint_tv);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.section_channel_item_time_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SectionChannelViewHolder) convertView.getTag();
        }
        final Channel channel = channels.get(position);
        // A null title falls back to a localized unknown-name string.
        String kindName = channel.getTitle() == null ? context.getString(R.string.oc_unknown_name) : channel.getTitle();
        viewHolder.titleView.setText("" + kindName);
        viewHolder.descView.setText(channel.getDesc());
        // Null, empty or "0" image ids show the bundled logo; otherwise the remote image loads
        // with that same logo as its error fallback.
        if (channel.getImg_id() == null || channel.getImg_id().equals("") || channel.getImg_id().equals("0")) {
            viewHolder.logo.setImageDrawable(context.getResources().getDrawable(R.drawable.section_channel_logo));
        } else {
            String imgUrl = ImageUrlUtil.getImageUrl(context,R.string.comm_cut_img_url, channel.getImg_id());
            Glide.with(context).load(imgUrl)
                    .error(R.drawable.section_channel_logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(viewHolder.logo);
        }
        // The badge wraps the recycled hint view on each bind and is hidden when the unread count
        // is 0 or negative.
        BadgeView badgeView = new BadgeView(viewHolder.hintView);
        badgeView.setBadgeCount(channel.getUnread_cnt());
        badgeView.setBadgeVisible(channel.getUnread_cnt() > 0);
        // A create time of 0 hides the time view; other values are multiplied by 1000 before
        // formatting, so 1700 becomes 1700000.
        if (channel.getCreate_time() == 0) {
            viewHolder.timeView.setVisibility(View.GONE);
        } else {
            viewHolder.timeView.setVisibility(View.VISIBLE);
            viewHolder.timeView.setText(DateUtil.formatTime(context, channel.getCreate_time() * 1000));
        }
        // Both cases set a background because a recycled row may still carry the other state.
        viewHolder.container.setBackgroundResource(channel.getTop_pindao() ? R.drawable.list_item_top_selector: R.drawable.list_item_gray_selector);

        viewHolder.container.setOnClickListener(new SectionChannelClickListener(this, channel));
        // The long-press listener holds the bind-time position, which PopupItemClickListener later
        // uses to remove the row.
        viewHolder.container.setOnLongClickListener(new SectionChannelLongClickListener(position, channel));
        return convertView;
    }

    /**
     * 跳到频道详情页
     */
    void startSectionActivity(Channel channel) {
        // Null channels are ignored. The kind_id extra prefers the channel id and falls back to
        // its kind id when the id is null; the whole channel also goes along as data.
        if (channel != null) {
            Intent intent = new Intent();
            intent.putExtra("from", "_section_fragment");
            intent.putExtra("kind_id", channel.getId() == null ? channel.getKind_id() : channel.getId());
            intent.putExtra("data", channel);
            intent.setClass(context, SectionMainActivity.class);
            context.startActivity(intent);
        }
    }


    class SectionChannelViewHolder {
        ImageView logo;
        TextView titleView;
        TextView descView;
        TextView hintView;
        TextView timeView;
        LinearLayout container;
    }

    /**
     * Builds the long-press menu for one row. It keeps its dialog and popup views across long
     * presses on the same listener, but getView creates a new listener per bind, so that cache
     * lasts only until the row is rebound.
     */
    class SectionChannelLongClickListener implements View.OnLongClickListener {
        AlertDialog dialog;
        private View popupView;
        private ListView popupList;
        int position;
        Channel channel;

        public SectionChannelLongClickListener(int position, Channel channel) {
            this.position = position;
            this.channel = channel;
        }

        SectionChannelAdapter getAdapter() {
            return SectionChannelAdapter.this;
        }

        @Override
        public boolean onLongClick(final View view) {
            // Titles are built fresh on each press so the first entry reads as cancel-top for a
            // pinned channel; the unfollow entry appends a name from SettingsPrefs.
            String[] title = new String[]{view.getResources().getString(R.string.oc_section_long_click_top), view.getResources().getString(R.string.oc_section_long_click_un_follow) + SettingsPrefs.getInstance().getUnfocusBtnName(), view.getResources().getString(R.string.oc_section_long_click_to_details)};
            if (channel.getTop_pindao()) {
                title[0] = view.getResources().getString(R.string.oc_posts_details_more_cancel_top);
            }
            // If any of the three is missing, all three are created again together.
            if (dialog == null || popupView == null || popupList == null) {
                dialog = new AlertDialog.Builder(context).create();
                popupView = LayoutInflater.from(context).inflate(R.layout.pop_list_view_layout, null);
                popupList = (ListView) popupView.findViewById(R.id.pop_list_view);
            }
            // Content is set on the window after show so it replaces the layout AlertDialog
            // installs when first shown.
            dialog.show();
            popupList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Only the first two titles become menu entries, giving indices 0 and 1 in
            // PopupItemClickListener.
            List<ItemEntity> itemList = new ArrayList<ItemEntity>();
            ItemEntity item0 = new ItemEntity();
            item0.setItemNameColor(context.getResources().getColor(R.color.black));
            item0.setItemName(title[0]);
            itemList.add(item0);

            ItemEntity item1 = new ItemEntity();
            item1.setItemNameColor(context.getResources().getColor(R.color.black));
            item1.setItemName(title[1]);
            itemList.add(item1);

            ItemMenuAdapter adapter = new ItemMenuAdapter(context, itemList);
            popupList.setAdapter(adapter);
            dialog.getWindow().setContentView(popupView);
            popupList.setOnItemClickListener(new PopupItemClickListener(this));
            // Returning true consumes the long press so the container's click listener does not
            // also fire.
            return true;
        }

    }
}
