package com.eltevio.dgc.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltevio.dgc.entity.ItemEntity;

import java.util.List;

/**
 * 弹出菜单的列表：图标加名字
 */
public class PopListAdapter extends BaseAdapter {
    private final Context context;
    private final List<ItemEntity> items;

    public PopListAdapter(Context context, List<ItemEntity> items) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = new TextView(context);
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            view.setCompoundDrawablePadding(padding);
            view.setGravity(Gravity.CENTER_VERTICAL);
        }
        ItemEntity item = items.get(position);
        view.setText(item.getItemName());
        view.setCompoundDrawablesWithIntrinsicBounds(item.getDrawableId(), 0, 0, 0);
        if (item.getItemNameColor() != 0) {
            view.setTextColor(item.getItemNameColor());
        }
        return view;
    }
}
