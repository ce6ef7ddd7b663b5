/*
 * Lists post summaries, each with a title, praise and comment counts and up to two pictures.
 * getView first picks the post's images whose recorded width and height are both at least 120,
 * keeping list order. It then shows one picture when only one image qualifies and the two-picture
 * row when two or more do.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PostsAdapter extends BaseAdapter {
	private List<PostsSimpleInfo> posts;
	private Context context;

	public PostsAdapter(Context context) {
		this.context = context;
		posts = new ArrayList<PostsSimpleInfo>();
	}

	class ViewHolder {
		TextView titleView;
		LinearLayout twoPicLayout;
		ImageView onePicView;
		/** 评论数量 */
		TextView replyNumView;
		/** 点赞人数 */
		TextView praiseNumView;
		
		/**
		 * Slots for the two-picture row; getView fills index 0 and then index 1.
		 */
		ImageView[] twoPicViews = new ImageView[2];
	}

	public void replaceAll(List<PostsSimpleInfo> postsList) {
		posts.clear();
		if (postsList != null && postsList.size() > 0) {
			posts.addAll(postsList);
		}
		notifyDataSetChanged();
	}

	/**
	 * Null or empty input is ignored with no refresh.
	 */
	public void append(List<PostsSimpleInfo> postsList) {
		if (postsList != null && postsList.size() > 0) {
			posts.addAll(postsList);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return posts.size();
	}

	@Override
	public Object getItem(int position) {
		return getPost(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 获取指定位置的话题
	 */
	public PostsSimpleInfo getPost(int position) {
		return posts.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		PostsSimpleInfo info = posts.get(position);
		List<String> imgList = info.getImg_list();

		// LinkedHashMap keeps the images in list order, so the first qualifying images are the
		// ones shown, and a repeated image name keeps only one entry.
		Map<String, Map<String, Integer>> imgSizes = new LinkedHashMap<String, Map<String, Integer>>();
		// 对宽高进行处理过滤
		if (imgList != null && imgList.size() > 0) {
			for (int i = 0; i < imgList.size(); i++) {
				Map<String, String> imgHws = info.getImg_wh();
				if (imgHws != null) {
					// Sizes are looked up under keys formed as w or h plus the image name. A
					// missing key counts as 0 and drops the image, and non-numeric text makes
					// Integer.parseInt throw NumberFormatException. For example, w=200 with h=90
					// is dropped, while w=200 with h=150 is kept.
					String wStr = imgHws.get("w" + imgList.get(i));
					String hStr = imgHws.get("h" + imgList.get(i));
					int w = 0, h = 0;
					if (wStr != null) {
						w = Integer.parseInt(wStr);
					}
					if (hStr != null) {
						h = Integer.parseInt(hStr);
					}
					if (w >= 120 && h >= 120) {
						Map<String, Integer> imgWh = new HashMap<String, Integer>();
						imgWh.put("w", w);
						imgWh.put("h", h);
						imgSizes.put(imgList.get(i), imgWh);
					}
				}
			}
		}

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.common_posts_item, parent, false);

			holder.titleView = (TextView) convertView
					.findViewById(R.id.posts_title_tv);
			holder.twoPicLayout = (LinearLayout) convertView
					.findViewById(R.id.posts_item_simple_two_pic);
			holder.onePicView = (ImageView) convertView
					.findViewById(R.id.posts_item_simple_one_pic_iv1);
			holder.twoPicViews[0] = (ImageView) convertView
					.findViewById(R.id.posts_item_simple_two_pic_iv1);
			holder.twoPicViews[1] = (ImageView) convertView
					.findViewById(R.id.posts_item_simple_two_pic_iv2);

			holder.replyNumView = (TextView) convertView
					.findViewById(R.id.common_reply_num);
			holder.praiseNumView = (TextView) convertView
					.findViewById(R.id.common_praise_num);

			holder.onePicView.setVisibility(View.GONE);
			holder.twoPicLayout.setVisibility(View.GONE);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.titleView.setText("" + info.getSubject());
		holder.praiseNumView.setText(context.getString(R.string.oc_un_zan)
				+ (info.getPraise_num() == null ? "0" : info.getPraise_num()));
		holder.replyNumView.setText(context.getString(R.string.oc_comment)
				+ info.getReply_num());

		// Both picture areas are hidden before every bind, so a recycled row that showed an
		// earlier post's pictures is reset when this post has none.
		holder.onePicView.setVisibility(View.GONE);
		holder.twoPicLayout.setVisibility(View.GONE);
		int i = 0;
		// With one qualifying image the single view shows it. With two or more, the first two go
		// to twoPicViews 0 and 1, and the loop stops once i reaches 1. Each URL asks for a 500 by
		// 300 cut; for example, three images yield two pictures and the third is skipped.
		for (Map.Entry<String, Map<String, Integer>> entry : imgSizes.entrySet()) {
			if (imgSizes.size() < 2) {
				holder.onePicView.setVisibility(View.VISIBLE);
				String imgUrl = ImageUrlUtil.getSizedImageUrl(
						context, R.string.comm_cut_img_url,
						entry.getKey(), 500, 300, false);
				Glide.with(context).load(imgUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.onePicView);
			} else {
				holder.twoPicLayout.setVisibility(View.VISIBLE);
				String imgUrl = ImageUrlUtil.getSizedImageUrl(
						context, R.string.comm_cut_img_url,
						entry.getKey(), 500, 300, false);
				Glide.with(context).load(imgUrl)
						.centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.twoPicViews[i]);
			}
			if (i == 1) {
				break;
			}

			i++;
		}

		return convertView;
	}
}
