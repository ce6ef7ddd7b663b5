/*
 * Lists goods by name and quantity, one row per entry, in a list view. The adapter keeps the list
 * reference passed to its constructor, so a caller that edits that list must call
 * notifyDataSetChanged for the rows to change.
 */
package com.eltevio.dgc.adapter.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltevio.dgc.entity.GoodsEntity;

import selnotia.hjlly.R;

import java.util.List;

public class GoodsAdapter extends BaseAdapter {

	private Context context;
	private List<GoodsEntity> goods;

	public GoodsAdapter(Context context, List<GoodsEntity> goods) {
		this.context = context;
		this.goods = goods;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view asks for no rows and getItem is not
		// reached with it.
		return goods == null ? 0 : goods.size();
	}

	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.points_pay_list_layout, null);
			holder.name = (TextView) convertView.findViewById(R.id.points_exchange_goods);
			holder.num = (TextView) convertView.findViewById(R.id.points_exchange_goods_num);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		GoodsEntity goodsEntity = goods.get(position);
		holder.name.setText(""+ goodsEntity.getGoods_name());
		// A quantity of 3 shows as x 3.
		holder.num.setText("x " + goodsEntity.getGoods_num());
		return convertView;
	}

	class ViewHolder {
		TextView name;
		TextView num;
	}

}
