/*
 * Shows recommended posts as list rows, each headed by the post's channel image and name and
 * carrying a follow button for that channel. The adapter keeps its own list of posts: replaceItems
 * swaps the contents, appendItems adds to the end, and both lead to getView through
 * notifyDataSetChanged. getView recycles rows through a RecommendPostsViewHolder held in the view
 * tag and fills flags, channel image, title, counts and up to three pictures. It then builds a
 * Channel from the post's kind fields and hands it to a new ChannelPresenter for the follow check
 * and the follow click.
 */
package com.eltevio.xiaonei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.adapter.base.PostAndFlagAdapter;
import com.eltevio.dgc.entity.ActFlag;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.mvp.presenter.ChannelPresenter;
import com.eltevio.dgc.util.PostFlagUtil;
import com.eltevio.dgc.util.PostShareHelper;
import com.eltevio.dgc.util.StatisticsUtil;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.xiaonei.flag.FlagStyle;
import com.eltevio.xiaonei.widget.custom.OCPostsFlagLayout;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendPostsAdapter extends PostAndFlagAdapter<PostsSimpleInfo, ActFlag> {
	Context context;
	private List<PostsSimpleInfo> posts;

	public RecommendPostsAdapter(Context context) {
		this.context = context;
		this.posts = new ArrayList<>();
	}

	@Override
	public void replaceItems(List<PostsSimpleInfo> list, List<ActFlag> actFlags) {
		// The list is cleared and the view always notified, so a null or empty argument leaves an
		// empty list on screen.
		posts.clear();
		if (null != list && list.size() > 0) {
			posts.addAll(list);
		}
		notifyDataSetChanged();
	}

	@Override
	public void appendItems(List<PostsSimpleInfo> list, List<ActFlag> actFlags) {
		// Null or empty input changes nothing and skips the refresh.
		if (null != list && list.size() > 0) {
			posts.addAll(list);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return posts.size();
	}

	@Override
	public Object getItem(int position) {
		return posts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		RecommendPostsViewHolder holder;
		// A null convertView means the row is inflated and its views cached in a new holder; a
		// recycled row reuses its tagged holder, and every view below is reset for the new post.
		if (null == convertView) {
			holder = new RecommendPostsViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.xn_recommend_posts_item_layout, viewGroup, false);

			holder.lineView = convertView.findViewById(R.id.line_view);

			holder.flagLayout = (OCPostsFlagLayout) convertView.findViewById(R.id.oc_posts_flag_layout);

			holder.avatar = (ImageView) convertView.findViewById(R.id.hot_item_usr_civ);
			holder.time = (TextView) convertView.findViewById(R.id.hot_item_time_tv);
			holder.kindName = (TextView) convertView.findViewById(R.id.hot_item_kind_name);
			holder.title = (TextView) convertView.findViewById(R.id.hot_item_title_tv);
			holder.picContent = (LinearLayout) convertView.findViewById(R.id.home_item_pic_content_rl);
			holder.audioIcon = (ImageView) convertView.findViewById(R.id.iv_audio);

			int[] resIds = new int[]{R.id.hot_item_iv2_1, R.id.hot_item_iv2_2, R.id.hot_item_iv2_3};
			for (int k = 0; k < resIds.length; k++) {
				holder.pictures[k] = (ImageView) convertView.findViewById(resIds[k]);
			}


			holder.followView = (TextView) convertView.findViewById(R.id.gz_text);

			holder.praise = (TextView) convertView.findViewById(R.id.hot_item_good);
			holder.comment = (TextView) convertView.findViewById(R.id.hot_item_comment_tv);
			convertView.setTag(holder);
		} else {
			holder = (RecommendPostsViewHolder) convertView.getTag();
		}

		// The top row has no separator line; every later row shows one.
		holder.lineView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

		PostsSimpleInfo posts = this.posts.get(position);

		holder.flagLayout.setFlag(PostFlagUtil.parseFlags(posts.getPost_flag()));

		// A null, empty or "0" channel image id shows the bundled channel logo. Otherwise the
		// image is loaded from its URL with the same logo as the error fallback.
		if (TextUtils.isEmpty(posts.getKind_img_id()) || posts.getKind_img_id().equals("") || posts.getKind_img_id().equals("0")) {
			Glide.with(context).load(R.drawable.section_channel_logo).into(holder.avatar);
		} else {
			String url = ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, posts.getKind_img_id());
			Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.section_channel_logo).into(holder.avatar);
		}

		holder.kindName.setText(posts.getBbs_kind() + "");
		// The time view is always hidden in this list.
		holder.time.setVisibility(View.GONE);
		holder.title.setText(posts.getSubject() + "");
		holder.praise.setText(posts.getPraise_num() + "");
		int reply_num = posts.getReply_num();
		int subr_num = posts.getSubr_num();
		// The shown comment count is replies plus sub-replies, e.g. 2 and 5 show as 7.
		holder.comment.setText((reply_num + subr_num) + "");

		List<String> imgList = posts.getImg_list();

		if (imgList != null && imgList.size() != 0) {
			holder.picContent.setVisibility(View.VISIBLE);
			// All slots are reset to visible first because a recycled row may have hidden some.
			// Then one or two images leave the later slots INVISIBLE, which keeps their space.
			holder.pictures[0].setVisibility(View.VISIBLE);
			holder.pictures[1].setVisibility(View.VISIBLE);
			holder.pictures[2].setVisibility(View.VISIBLE);

			if (imgList.size() == 1) {
				holder.pictures[1].setVisibility(View.INVISIBLE);
				holder.pictures[2].setVisibility(View.INVISIBLE);
			} else if (imgList.size() == 2) {
				holder.pictures[2].setVisibility(View.INVISIBLE);
			}

			// The audio icon is only updated inside this branch, i.e. when the post has images.
			if (posts.isVoice_channel()) {
				holder.audioIcon.setVisibility(View.VISIBLE);
			} else {
				holder.audioIcon.setVisibility(View.GONE);
			}
			// Only the first three ids are loaded; the loop stops once j reaches 3, e.g. four
			// images fill slots 0 to 2.
			int j = 0;
			for (String imgId : imgList) {
				String url = ImageUrlUtil.getSizedImageUrl(context, R.string.comm_cut_img_url, imgId, 300, 300, false);
				Glide.with(context).load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.pictures[j]);
				j++;
				if (j == 3) {
					break;
				}
			}
		} else {
			holder.picContent.setVisibility(View.GONE);
		}

		// A new presenter and Channel are built on every bind, so the follow check and the click
		// listener both work on the channel of the post now in this row.
		FlagStyle flagStyle = new FlagStyle(holder.followView);
		final ChannelPresenter presenter = new ChannelPresenter(context, flagStyle);
		final Channel channel = new Channel();
		channel.setId(posts.getKind_id() + "");
		channel.setTitle(posts.getBbs_kind() + "");
		channel.setImg_id(posts.getKind_img_id() + "");
		channel.setDesc(posts.getSubject() + "");
		presenter.checkFollow(channel);
		holder.followView.setOnClickListener(new FollowClickListener(this, presenter, channel));
		convertView.setOnClickListener(new RecommendClickListener(position, posts));
		return convertView;
	}

	private class RecommendClickListener implements View.OnClickListener {
		private int position;
		private PostsSimpleInfo post;

		RecommendClickListener(int position, PostsSimpleInfo post) {
			this.position = position;
			this.post = post;
		}

		@Override
		public void onClick(View v) {
			// The click is counted as a "RECOMMEND_POSTS" event before the post is opened by its
			// URL and id.
			StatisticsUtil.onEvent(context.getApplicationContext(), "RECOMMEND_POSTS");
			PostShareHelper.openPost(context, post.getUrl(), post.getPost_id());
		}
	}

	/**
	 * Caches one row's views between binds; pictures holds the three image slots in screen order.
	 */
	private class RecommendPostsViewHolder {
		View lineView;
		ImageView avatar, audioIcon;
		TextView time, kindName;
		TextView title;
		OCPostsFlagLayout flagLayout;

		TextView praise, comment;
		LinearLayout picContent;
		ImageView[] pictures = new ImageView[3];// 最多放三张图片
		TextView followView;
	}
}
