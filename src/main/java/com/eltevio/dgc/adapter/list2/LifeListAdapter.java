/*
 * Backs a list view with life-item entries, each row showing a Glide-loaded image and a title.
 * Callers replace the whole data set through setItems, which copies the entries into the adapter's
 * own list and triggers a redraw. getView then binds the entry at each position into a recycled or
 * newly inflated row, reusing child views through a holder kept in the row's tag.
 */
package com.eltevio.dgc.adapter.list2;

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
import com.eltevio.dgc.entity.LifeListInfo;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.List;

public class LifeListAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Owned by the adapter; setItems copies entries into it rather than keeping the caller's list.
	 */
	private List<LifeListInfo> items;

	public LifeListAdapter(Context context) {
		this.context = context;
		items = new ArrayList<LifeListInfo>();
	}

	public void setItems(List<LifeListInfo> item) {
		// A null argument leaves the current rows and notifies nothing, while an empty list clears
		// them and redraws.
		if (items == null || item == null) {
			return;
		}

		items.clear();
		items.addAll(item);
		notifyDataSetChanged();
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
		ViewHolder vHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.life_item_layout, null);
			vHolder = new ViewHolder();
			vHolder.logo = (ImageView) convertView.findViewById(R.id.life_item_logo);
			vHolder.title = (TextView) convertView.findViewById(R.id.life_item_title);
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}

		// An image id of null or "0" shows the bundled default drawable; clearing first cancels
		// any Glide load still pending for this recycled row, which could otherwise replace the
		// default.
		if (items.get(position).getImg_id() == null || items.get(position).getImg_id().equals("0")) {
			Glide.clear(vHolder.logo);
			vHolder.logo.setImageResource(R.drawable.life_img_default);
		} else {
			String cutLogoURL = ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, items.get(position).getImg_id());
			Glide.with(context).load(cutLogoURL).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(vHolder.logo);
		}
		// Concatenating with an empty string turns a null title into the text null instead of
		// throwing.
		vHolder.title.setText(""+ items.get(position).getTitle());

		return convertView;
	}

	class ViewHolder {
		ImageView logo;
		TextView title;
	}
}
