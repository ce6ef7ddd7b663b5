/*
 * Shows a list of ItemEntity objects as rows, inflating one row layout per position and reusing
 * rows through a ViewHolder stored in each row's tag. Each row displays the item's name in the
 * item's color, or a fixed default.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltevio.dgc.entity.ItemEntity;

import selnotia.hjlly.R;

import java.util.List;

public class ItemMenuAdapter extends BaseAdapter {
    /**
     * Kept by reference, so changes to the caller's list appear on the next redraw.
     */
    private List<ItemEntity> items;
    private Context context;

    public ItemMenuAdapter(Context context, List<ItemEntity> items) {
        this.context = context;
        this.items = items;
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
        // The position serves as the ID, so IDs change if items are reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // No recycled row is available, so a new one is inflated and its child lookups are cached
        // in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.social_posts_long_click_item_layout, null);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.item_rl);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv);
            holder.textView = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ItemEntity item = items.get(position);
        // A color of 0 counts as unset and gets the default.
        if (item.getItemNameColor() == 0) {
            holder.textView.setTextColor(-13486280);
        } else {
            holder.textView.setTextColor(item.getItemNameColor());
        }
        // Appending an empty string turns any name value into text.
        holder.textView.setText(item.getItemName() + "");
        return convertView;
    }

    class ViewHolder {
        RelativeLayout itemLayout;
        ImageView iconView;
        TextView textView;
    }
}
