/*
 * Shows RecommendInfo entries in a list whose backing data can grow through appendRecommendInfos,
 * which suits page-by-page loading. Appending does not notify the view, so the caller must call
 * notifyDataSetChanged afterwards. Each row shows an image, a kind name, two counts and a
 * description. When the image id is empty or "0", a bundled logo replaces the image download.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.entity.RecommendInfo;
import com.waychel.tools.widget.RoundImageView;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 推荐信息adapter
 */
public class RecommendInfoAdapter extends BaseAdapter {
	private Context context;
	private List<RecommendInfo> recommendInfos;
	private LayoutInflater inflater;


	public RecommendInfoAdapter(Context context, List<RecommendInfo> recommendInfos) {
		super();
		this.context = context;
		this.recommendInfos = recommendInfos;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Null or empty input changes nothing. When a list was given to the constructor, the new items
	 * are added into that same list object, so the caller's list grows too. Only a null list gets
	 * replaced by a new ArrayList.
	 */
	public void appendRecommendInfos(List<RecommendInfo> recommendInfos){
		if(recommendInfos!=null && recommendInfos.size() >0){
			if(this.recommendInfos!=null){
				this.recommendInfos.addAll(recommendInfos);
			} else {
				this.recommendInfos = new ArrayList<RecommendInfo>();
				this.recommendInfos.addAll(recommendInfos);
			}
		}
	}

	@Override
	public int getCount() {
		// A null list means zero rows, which keeps getItem and getView from being called on it.
		return recommendInfos!=null?recommendInfos.size():0;
	}

	@Override
	public Object getItem(int position) {
		return recommendInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecommendInfo info = recommendInfos.get(position);
		if(convertView==null){
			convertView = inflater.inflate(R.layout.recommend_item, null);
		}
		RoundImageView headView = (RoundImageView) convertView.findViewById(R.id.recom_head_view);
		// An empty id or "0" means there is no uploaded image, so the local section_channel_logo
		// drawable is shown without a network request.
		if(TextUtils.isEmpty(info.getImg_id())||info.getImg_id().equals("0")){
			headView.setImageDrawable(context.getResources().getDrawable(R.drawable.section_channel_logo));
		} else {

			String imgUrl = ImageUrlUtil.getImageUrl(context,R.string.comm_cut_img_url,info.getImg_id());
			Glide.with(context).load(imgUrl)
					.centerCrop()
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(headView);
		}
		((TextView)convertView.findViewById(R.id.recom_name)).setText(info.getKind());
		((TextView)convertView.findViewById(R.id.recom_num1)).setText(""+info.getUser_num());
		((TextView)convertView.findViewById(R.id.recom_num2)).setText(""+info.getRecom_num());
		((TextView)convertView.findViewById(R.id.recom_desc)).setText(info.getDesc());

		// The view tag holds the bound entry so listeners can recover which item the row shows.
		convertView.setTag(info);
		return convertView;
	}

}
