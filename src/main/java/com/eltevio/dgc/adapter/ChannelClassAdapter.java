/*
 * Backs a list of channel classes, showing each class name and highlighting one chosen row. A
 * caller sets the highlighted index, and every getView call restyles its row as either selected or
 * plain, so recycled rows never keep an old look.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltevio.dgc.entity.event.ChannelClassInfo;
import com.eltevio.dgc.util.DrawableUtil;

import selnotia.hjlly.R;

import java.util.List;

public class ChannelClassAdapter extends BaseAdapter{
	private List<ChannelClassInfo> classes;
	private Context context;
	/**
	 * Index of the highlighted row. Positions start at 0, so -1 matches no row and nothing is
	 * highlighted until a caller sets one.
	 */
	private int selectedPosition = -1;// 选中的位置  
  
	public ChannelClassAdapter(Context context, List<ChannelClassInfo> classes) {
		this.context = context;
		this.classes = classes;
	}
	
	@Override
	public int getCount() {
		return classes.size();
	}

	@Override
	public Object getItem(int position) {
		return classes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Only records the index and does not call notifyDataSetChanged, so visible rows change only
	 * when the list redraws or the caller notifies.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;  
    }
	
	class ViewHolder {
		LinearLayout layout;
		TextView nameView;
		ImageView iconView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row inflates the layout once and keeps its three views in a ViewHolder tag, and a
		// recycled row reads them back from the tag.
		if(convertView==null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_class_channel_item, null);
			holder.layout = (LinearLayout)convertView.findViewById(R.id.class_channel_ly);
			holder.nameView = (TextView)convertView.findViewById(R.id.class_channel_tv);
			holder.iconView = (ImageView)convertView.findViewById(R.id.class_channel_iv);
			convertView.setTag(holder);
		}
		else{
			holder = (ViewHolder)convertView.getTag();
		}
		ChannelClassInfo info = classes.get(position);
		holder.nameView.setText(info.getClass_name());

		// Both branches set the layout background, the icon background and the text color, so a
		// row recycled from the selected one loses its highlight. In the selected branch the
		// DrawableUtil color and drawable are applied last, so they are the ones shown.
		if (position == selectedPosition) {
			holder.layout.setBackgroundColor(Color.WHITE);// 设置颜色  
			holder.nameView.setTextColor(context.getResources().getColor(R.color.oc_theme_color));
			holder.nameView.setTextColor(DrawableUtil.getColor("oc_theme_color"));
			holder.iconView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.oc_common_btn_selector));
			holder.iconView.setBackgroundDrawable(DrawableUtil.getDrawable("oc_common_btn_selector"));
        } else {  
	      	holder.layout.setBackgroundColor(context.getResources().getColor(R.color.back_ground_channel));  
	      	holder.iconView.setBackgroundColor(context.getResources().getColor(R.color.back_ground_channel));
	      	holder.nameView.setTextColor(context.getResources().getColor(R.color.oc_channel_class_item));
        } 
		return convertView;
	}

}
