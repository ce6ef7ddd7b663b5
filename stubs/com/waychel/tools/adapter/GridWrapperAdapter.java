/*
 * Stand-in for the com.waychel.tools toolkit's GridWrapperAdapter (an outside library that can't be had):
 * shows another adapter's items in a ListView as rows of numColumns cells, spacing pixels apart.
 */
package com.waychel.tools.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class GridWrapperAdapter extends BaseAdapter {
    private final Context context;
    private final ListAdapter adapter;
    private final int numColumns;
    private final int spacing;

    public GridWrapperAdapter(Context context, ListAdapter adapter, int numColumns, int spacing) {
        this.context = context;
        this.adapter = adapter;
        this.numColumns = numColumns;
        this.spacing = spacing;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        return (adapter.getCount() + numColumns - 1) / numColumns;
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position * numColumns);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = new LinearLayout(context);
        row.setPadding(0, 0, 0, spacing);
        for (int i = 0; i < numColumns; i++) {
            int index = position * numColumns + i;
            View cell = index < adapter.getCount() ? adapter.getView(index, null, row) : new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            params.leftMargin = i > 0 ? spacing : 0;
            row.addView(cell, params);
        }
        return row;
    }
}
