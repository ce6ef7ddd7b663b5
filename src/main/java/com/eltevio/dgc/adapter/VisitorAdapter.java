/*
 * List adapter for users shown in support_posted_item rows, each with an avatar and a name. The
 * mode fixed at construction chooses between a role badge and a visit time with a gag icon. Rows
 * are reused through a view holder kept in the view's tag. setVisitors replaces the list and
 * addVisitors extends it; both trigger a refresh. A level badge is shown only when
 * Constants.XQ_INNER_VER contains "qin".
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.entity.Constants;
import com.eltevio.dgc.entity.VisitorInfo;
import com.eltevio.dgc.util.TextStyleUtil;
import com.eltevio.dgc.util.TimeUtil;
import com.waychel.tools.widget.CircleImageView;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.List;

public class VisitorAdapter extends BaseAdapter {
    private Context context;
    private int mode; // 0 shows the role badge, otherwise the visit time and gag state
    private List<VisitorInfo> visitors;

    public VisitorAdapter(Context context, int mode) {
        super();
        this.context = context;
        this.mode = mode;
        visitors = new ArrayList<>();
    }

    /**
     * A null list adds nothing but still triggers a refresh.
     */
    public void addVisitors(List<VisitorInfo> list) {
        if (list != null) {
            visitors.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setVisitors(List<VisitorInfo> list) {
        visitors.clear();
        if (list != null) {
            visitors.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return visitors != null ? visitors.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return visitors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VisitorViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.support_posted_item, null);
            holder = new VisitorViewHolder();
            holder.levelText = (TextView) convertView.findViewById(R.id.dj_text);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.support_user_tx);
            holder.name = (TextView) convertView.findViewById(R.id.support_user_name);
            holder.time = (TextView) convertView.findViewById(R.id.support_time);
            holder.gagIcon = (TextView) convertView.findViewById(R.id.support_user_gag);
            convertView.setTag(holder);
        } else {
            holder = (VisitorViewHolder) convertView.getTag();
        }
        VisitorInfo info = visitors.get(position);
        // The level badge is only ever made visible here and never hidden, so when the check fails
        // its visibility is whatever the layout sets.
        if(Constants.XQ_INNER_VER.contains("qin")){
            holder.levelText.setVisibility(View.VISIBLE);
            TextStyleUtil.setLevelText(holder.levelText,info.getUser_level());
        }
        // A null or "0" avatar id falls back to the default head. Clearing cancels a pending load
        // on a recycled view, so the previous user's avatar cannot replace it.
        if (info.getTx_id() == null || info.getTx_id().equals("0")) {
            Glide.clear(holder.avatar);
            holder.avatar.setImageDrawable(context.getResources().getDrawable(R.drawable.default_head));

        } else {
            String avatarUrl = ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, info.getTx_id());
            Glide.with(context).load(avatarUrl).centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(holder.avatar);//设置URL;

        }

        holder.name.setText("" + info.getName());
        // In role mode the time view carries the badge: a creator gets role 0, and anyone else
        // gets their pm value.
        if (mode == 0) {
            holder.time.setTextColor(context.getResources().getColor(R.color.white));
            if (info.isCreator()) {
                TextStyleUtil.setRoleText(holder.time, 0, true);
            } else {

                TextStyleUtil.setRoleText(holder.time, info.getPm(), true);
            }

        } else {
            long t = info.getSave_time();
            // save_time is in seconds and is scaled to milliseconds for formatting.
            holder.time.setText("" + TimeUtil.formatDate(t * 1000L));
            // disabletalk must be non-null in this mode, because equals is called on it directly.
            if (info.getDisabletalk().equals("1")) {
                holder.gagIcon.setVisibility(View.VISIBLE);
                // The visible gag icon takes space, so the name is limited to 8 ems here instead
                // of 10.
                holder.name.setMaxEms(8);
            } else {
                holder.gagIcon.setVisibility(View.GONE);
                holder.name.setMaxEms(10);
            }
        }
        return convertView;
    }

    class VisitorViewHolder {
        CircleImageView avatar;
        TextView name;
        TextView time;
        TextView gagIcon;
        TextView levelText;
    }
}
