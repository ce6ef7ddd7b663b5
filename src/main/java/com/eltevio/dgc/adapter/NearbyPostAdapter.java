/*
 * Binds a list of nearby posts to rows showing distance, address and relative edit time, and one
 * of two picture layouts. getView inflates a row only when no recycled view is given and caches
 * its child views in a NearbyViewHolder stored as the view tag. On each call it filters the post's
 * images by their recorded width and height, then picks a layout from how many pass: none, one or
 * two, or more than two. The posts list is shared with the caller and grows in place through
 * addPosts.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.entity.ChannelPosted;
import com.eltevio.dgc.util.DrawableUtil;

import selnotia.hjlly.R;
import selnotia.util.DateUtil;
import com.eltevio.dgc.util.text.DistanceFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NearbyPostAdapter extends BaseAdapter {
	private LayoutInflater inflater;

	private Context context;

	/**
	 * Holds the list passed to the constructor, not a copy, so addPosts also appends to the
	 * caller's list; getCount treats null as empty.
	 */
	private List<ChannelPosted> posts;

	public NearbyPostAdapter(Context context, List<ChannelPosted> posts) {
		this.context = context;

		this.posts = posts;

		inflater = LayoutInflater.from(context);
	}

	/**
	 * Ignores null or empty input and creates the list only when none exists yet; it does not
	 * notify the view, so the caller must do so to redraw.
	 */
	public void addPosts(List<ChannelPosted> posts) {
		if (posts != null && posts.size() > 0) {
			if (this.posts == null) {
				this.posts = new ArrayList<ChannelPosted>();
			}
			this.posts.addAll(posts);

		}
	}

	@Override
	public int getCount() {
		return posts != null ? posts.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return posts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids are not stable across list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ChannelPosted post = posts.get(position);
		NearbyViewHolder holder = null;
		// New rows start with both content blocks hidden; the image filtering below decides which
		// one becomes visible.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.nearby_posted_item, null);
			holder = new NearbyViewHolder();

			holder.content1 = (RelativeLayout) convertView.findViewById(R.id.home_item_content_1);
			holder.content1.setVisibility(View.GONE);
			holder.title1 = (TextView) convertView.findViewById(R.id.hot_item_title_tv_1);
			holder.picture1 = (ImageView) convertView.findViewById(R.id.hot_item_iv_1);

			holder.content2 = (RelativeLayout) convertView.findViewById(R.id.home_item_content_2);
			holder.content2.setVisibility(View.GONE);
			holder.title2 = (TextView) convertView.findViewById(R.id.hot_item_title_tv_2);

			int[] ids = { R.id.hot_item_iv2_1, R.id.hot_item_iv2_2, R.id.hot_item_iv2_3 };
			for (int i = 0; i < ids.length; i++) {
				holder.pictures[i] = (ImageView) convertView.findViewById(ids[i]);
			}

			holder.flagIcon = (ImageView) convertView.findViewById(R.id.hot_item_flag);
			holder.userName = (TextView) convertView.findViewById(R.id.hot_item_usr_name);
			holder.goodCount = (TextView) convertView.findViewById(R.id.hot_item_good);
			holder.commentCount = (TextView) convertView.findViewById(R.id.hot_item_comment_tv);
			holder.timeText = (TextView) convertView.findViewById(R.id.hot_item_time_tv);
			holder.moreIcon = (ImageView) convertView.findViewById(R.id.hot_item_more);
			holder.moreLayout = (FrameLayout) convertView.findViewById(R.id.hot_item_more_rl);
			holder.post = post;

			holder.locationIcon = ((ImageView) convertView.findViewById(R.id.nearby_location_iv));
			// The location icon is set once per inflated row, since it does not depend on the
			// post.
			holder.locationIcon.setBackgroundDrawable(DrawableUtil.getDrawable("oc_location_ico"));

			holder.distanceText = (TextView) convertView.findViewById(R.id.nearby_distance);

			convertView.setTag(holder);

		} else {
			holder = (NearbyViewHolder) convertView.getTag();
		}

		// 显示距离
		holder.distanceText.setText("" + DistanceFormat.formatDistance(post.getDistance()));
		String users_loc = post.getLoc_addr();

		// A placeholder unknown-address text or an empty address is blanked, so the line shows
		// only the relative time.
		if (users_loc.equals("未知地址") || users_loc.equals("")) {
			users_loc = "";
		}

		// The long literal makes the multiplication run in long arithmetic, so large edit times do
		// not overflow int.
		users_loc += DateUtil.formatRelativeTime(post.getEdit_time()* 1000L);
		// 显示地址和时间
		holder.userName.setText( users_loc+ "");
		// 图片列表
		List<String> img_list = post.getImg_list();

		// 提取有效的图片。不要小图标
		Map<String, Map<String, Integer>> file_info_maps = new LinkedHashMap<>();

		// Each image name is looked up as "w"+name and "h"+name in the post's size map; a missing
		// entry counts as 0.
		if (img_list != null && img_list.size() > 0) {
			int icount = img_list.size();

			for (int i = 0; i < icount; ++i) {
				Map<String, String> wh_map = post.getImg_wh();
				if (wh_map == null) {
					continue;
				}
				String w_str = wh_map.get("w" + img_list.get(i));
				String h_str = wh_map.get("h" + img_list.get(i));

				int w_vlu = 0;
				int h_vlu = 0;

				if (w_str != null) {
					w_vlu = Integer.parseInt(w_str);
				}
				if (h_str != null) {
					h_vlu = Integer.parseInt(h_str);
				}

				// Images under 120 pixels on either side are dropped, for example 300 by 100 fails
				// on height; a missing size also fails because it stays 0.
				if (w_vlu < 120 || h_vlu < 120) {
					continue;
				}

				Map<String, Integer> size_map = new HashMap<>();
				size_map.put("w", w_vlu);
				size_map.put("h", h_vlu);

				// The LinkedHashMap keeps img_list order, so the first valid image is shown first;
				// a repeated name keeps one entry.
				file_info_maps.put(img_list.get(i), size_map);
			}
		}

		int i = 0;

		for (Map.Entry<String, Map<String, Integer>> entry : file_info_maps.entrySet()) {
			// One or two valid images show only the first, at 200 by 200, in the single-picture
			// block; more than two fill the three-picture block.
			if (file_info_maps.size() <= 2) {
				holder.content1.setVisibility(View.VISIBLE);
				holder.picture1.setVisibility(View.VISIBLE);

				holder.content2.setVisibility(View.GONE);
				holder.title1.setText("" + post.getSubject());

				String img_url = ImageUrlUtil.getSizedImageUrl(context, R.string.comm_cut_img_url, entry.getKey(), 200, 200, false);
				Glide.with(context).load(img_url).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(holder.picture1);
				break;
			} else {

				holder.content1.setVisibility(View.GONE);
				holder.content2.setVisibility(View.VISIBLE);
				holder.title2.setText("" + post.getSubject());

				String img_url = ImageUrlUtil.getSizedImageUrl(context, R.string.comm_cut_img_url, entry.getKey(), 200, 200, false);
				Glide.with(context).load(img_url).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(holder.pictures[i]);
				// Stops after the third slot, so extra images beyond three are not loaded.
				if (i == 2) {
					break;
				}
				++i;
			}
		}

		// With no valid image the title-only single block is shown and its picture hidden.
		if (file_info_maps.size() == 0) {
			holder.content1.setVisibility(View.VISIBLE);

			holder.content2.setVisibility(View.GONE);
			holder.title1.setText("" + post.getSubject());
			holder.picture1.setVisibility(View.GONE);

		}
		return convertView;
	}

	public class NearbyViewHolder {
		public RelativeLayout content1, content2;
		public FrameLayout moreLayout;
		public ImageView locationIcon;
		public ImageView moreIcon, picture1, flagIcon;
		public ImageView[] pictures = new ImageView[3];
		public TextView title1, userName, goodCount, commentCount, timeText, title2,distanceText;

		public ChannelPosted post;
	}
}
