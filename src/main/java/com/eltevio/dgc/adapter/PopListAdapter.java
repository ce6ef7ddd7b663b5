package com.eltevio.dgc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.eltevio.dgc.entity.ItemEntity;

import java.util.List;

/**
 * 弹出菜单的列表：菜单行再加上图标
 */
public class PopListAdapter extends ItemMenuAdapter {

    public PopListAdapter(Context context, List<ItemEntity> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((ViewHolder) view.getTag()).iconView.setImageResource(((ItemEntity) getItem(position)).getDrawableId());
        return view;
    }
}
