/*
 * Tab adapter that keeps the read-dot image of the first two tabs, so callers can later show or
 * hide each dot.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.eltevio.dgc.entity.ScrollTabsEntity;

import selnotia.hjlly.R;

import java.util.List;

public class ReadDotTabsAdapter extends ScrollTabsAdapter {

    private ImageView firstDot;
    private ImageView secondDot;

    public ReadDotTabsAdapter(Context context, List<ScrollTabsEntity> tabsList) {
        super(context, tabsList);
    }

    @Override
    public View getTabView(int position) {
        View view = super.getTabView(position);
        // Dots are captured as the base class builds tab views; other positions keep nothing, and
        // building a tab again replaces the stored dot.
        if(position == 0) {
            firstDot = (ImageView) view.findViewById(R.id.tabs_read_dot_iv);
        }
        else if(position == 1) {
            secondDot = (ImageView) view.findViewById(R.id.tabs_read_dot_iv);
        }
        return view;
    }

    /**
     * Does nothing until tab 0 has been built; GONE rather than INVISIBLE frees the dot's layout
     * space.
     */
    public void setFirstDotVisible(boolean visible) {
        if(firstDot != null) {
            firstDot.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setSecondDotVisible(boolean visible) {
        if(secondDot != null) {
            secondDot.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
