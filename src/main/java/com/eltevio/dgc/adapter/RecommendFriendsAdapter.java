/*
 * Binds one list row per RecommendFriends entry, reusing recycled row views. Each row shows an
 * avatar that Glide loads from a URL built from the entry's tx_id, and the friend's name. It also
 * shows a same-channel label assembled from two SettingsPrefs strings, and a dynamic line taken
 * from the "title" field of the entry's JSON dynamic string. Each row stores its entry as the view
 * tag so click handling can read it back.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.entity.RecommendFriends;
import com.eltevio.dgc.util.DrawableUtil;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.waychel.tools.widget.CircleImageView;

import selnotia.hjlly.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 推荐好友adapter
 */
public class RecommendFriendsAdapter extends BaseAdapter {
	private Context context;
	private List<RecommendFriends> friends;
	private LayoutInflater inflater;

	public RecommendFriendsAdapter(Context context, List<RecommendFriends> friends) {
		super();
		this.context = context;
		this.friends = friends;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the view asks for no rows. getItem and getView still
		// index the list directly and need it non-null whenever the count is positive.
		return friends!=null?friends.size():0;
	}

	@Override
	public Object getItem(int position) {
		return friends.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay with an entry when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView = inflater.inflate(R.layout.recommend_friends_item, null);
		}
		RecommendFriends friend = friends.get(position);
		CircleImageView headView = (CircleImageView) convertView.findViewById(R.id.recom_friend_head);
		// The avatar URL comes from the comm_cut_img_url string resource combined with the
		// friend's tx_id.
		String imgUrl = ImageUrlUtil.getImageUrl(context,R.string.comm_cut_img_url,friend.getTx_id());
		// Glide replaces any earlier request on this recycled image view, so an old avatar load
		// does not land in the new row.
		Glide.with(context).load(imgUrl)
				.centerCrop()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(headView);
		TextView nameView = (TextView) convertView.findViewById(R.id.recom_friend_name);
		TextView dynamicView = (TextView) convertView.findViewById(R.id.recom_friend_dynamic);
		TextView sameChannelView = (TextView) convertView.findViewById(R.id.recom_same_channel_tv);
		LinearLayout sameChannelLayout = (LinearLayout) convertView.findViewById(R.id.recom_same_channel);
		// The label is rebuilt on every bind from current preference values, so a changed setting
		// shows up on the next redraw.
		sameChannelView.setText(SettingsPrefs.getInstance().getUnfocusBtnName()+"相同"+SettingsPrefs.getInstance().getPindaoName());
		sameChannelLayout.setBackgroundDrawable(DrawableUtil.getDrawable("oc_section_pd_today_news_ico"));
		
		nameView.setText(friend.getName());
		// The text is cleared first so a recycled row does not keep the previous friend's line
		// when this friend's dynamic is missing or unparsable.
		dynamicView.setText("");
		// Both a real null and the literal text "null" skip parsing.
		if(friend.getDynamic()!=null&&!friend.getDynamic().equals("null")) {
			String dynamic = friend.getDynamic();
			try {
				JSONObject obj = new JSONObject(dynamic);
				if(obj!=null){
					dynamicView.setText(obj.getString("title"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		convertView.setTag(friend);
		return convertView;
	}

}
