/*
 * Backs a list view of a shop's services, each row showing an image, name, description and price.
 * setItems replaces and addItems appends to the adapter's own list before the list view is told to
 * redraw. getView binds the entry at each position into a row reused through a holder in its tag.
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
import com.eltevio.dgc.entity.ShopServicesInfo;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.List;

public class ShopServicesAdapter extends BaseAdapter {

	private Context context;

	private List<ShopServicesInfo> services;

	public ShopServicesAdapter(Context context) {
		this.context = context;
		services = new ArrayList<ShopServicesInfo>();
	}

	/**
	 * Clears first and notifies even for null or empty input, which empties the list.
	 */
	public void setItems(List<ShopServicesInfo> item) {
		services.clear();
		if (item != null && item.size() > 0) {
			services.addAll(item);
		}
		notifyDataSetChanged();
	}

	public void addItems(List<ShopServicesInfo> item) {
		// Null or empty input is ignored, with no redraw.
		if (item == null || item.size() <= 0) {
			return;
		}
		services.addAll(item);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return services.size();
	}

	@Override
	public Object getItem(int position) {
		return services.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.shop_service_item_layout, null);
			vHolder = new ViewHolder();
			vHolder.logo = (ImageView) convertView.findViewById(R.id.ServiceImg);
			vHolder.name = (TextView) convertView.findViewById(R.id.name);
			vHolder.desc = (TextView) convertView.findViewById(R.id.desc);
			vHolder.price = (TextView) convertView.findViewById(R.id.price);
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}

		// Ids of null or "0" skip loading; Glide.clear then stops a pending request from a
		// previous row so its image does not appear on this one.
		if (services.get(position).getImg_id() != null && !services.get(position).getImg_id().equals("0")) {
			String cutImgURL = ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, services.get(position).getImg_id());
			Glide.with(context).load(cutImgURL).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(vHolder.logo);
		} else {
			Glide.clear(vHolder.logo);
		}
		vHolder.name.setText(""+ services.get(position).getName());
		vHolder.desc.setText(""+ services.get(position).getInfo());
		// Prefixes the currency sign to the raw price, so a price of 12.5 displays as ￥12.5 and a
		// null price as ￥null.
		vHolder.price.setText(""+ "￥" + services.get(position).getPrice());
		return convertView;
	}

	class ViewHolder {
		ImageView logo;
		TextView name;
		TextView desc;
		TextView price;
	}
}
