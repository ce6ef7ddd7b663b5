/*
 * Binds each post in the inherited posts list to a reusable list row: getView inflates the row
 * layout once, caches its views in a CirclePostsViewHolder stored as the row tag, and on every
 * call refills them from the post at that position. The author row is rebuilt in a FlowLayout from
 * a name tag, a level tag, an optional pm tag and up to five group labels. Flags, avatar, time,
 * title, text, counts and up to three pictures follow. PayPostsAdapter extends this class, runs
 * this binding first and then adjusts the same holder, which is why the payment views are looked
 * up here but hidden.
 */
package com.eltevio.xiaonei.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.adapter.SocialHotPostsAdapter;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.util.PostFlagUtil;
import com.eltevio.dgc.util.TextStyleUtil;
import com.eltevio.dgc.util.text.FileDownloadUtil;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.xiaonei.widget.FlowLayout;
import com.eltevio.xiaonei.widget.custom.OCPostsFlagLayout;
import com.waychel.tools.util.DateUtil;

import selnotia.widget.CommTextView;

import selnotia.hjlly.R;

import java.util.List;

public class CirclePostsAdapter extends SocialHotPostsAdapter {

	public CirclePostsAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CirclePostsViewHolder holder;
		// A null convertView means there is no row to recycle, so the layout is inflated and its
		// views are looked up once; otherwise the holder saved in the tag is reused, and every
		// field set below must be reset because it may still show an earlier post.
		if (convertView == null) {
			holder = new CirclePostsViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.xn_public_circle_posts_item_layout, parent, false);

			holder.lineView = convertView.findViewById(R.id.line_view);
			holder.flagLayout = (OCPostsFlagLayout) convertView.findViewById(R.id.oc_posts_flag_layout);
			holder.userAvatar = (ImageView) convertView.findViewById(R.id.hot_item_usr_civ);
			holder.userName = (TextView) convertView.findViewById(R.id.hot_item_usr_name);
			holder.time = (TextView) convertView.findViewById(R.id.hot_item_time_tv);
			holder.kindName = (TextView) convertView.findViewById(R.id.hot_item_kind_name);
			holder.buyLayout = (LinearLayout) convertView.findViewById(R.id.hot_item_buy_ll);
			// Hidden when the row is first built; PayPostsAdapter decides their visibility again
			// after this method returns.
			holder.buyLayout.setVisibility(View.GONE);
			holder.buyNum = (TextView) convertView.findViewById(R.id.hot_item_buy_num_tv);
			holder.channelBuyLayout = (LinearLayout) convertView.findViewById(R.id.channel_buy_item_ll);
			holder.channelBuyLayout.setVisibility(View.GONE);
			holder.channelBuyIcon = (ImageView) convertView.findViewById(R.id.channel_buy_item_iv);
			holder.channelBuyNum = (TextView) convertView.findViewById(R.id.channel_buy_item_num_tv);

			holder.title = (CommTextView) convertView.findViewById(R.id.hot_item_title_tv);
			holder.content = (CommTextView) convertView.findViewById(R.id.hot_item_content_tv);
			holder.picContent = (RelativeLayout) convertView.findViewById(R.id.home_item_pic_content_rl);

			holder.flowLayout = (FlowLayout) convertView.findViewById(R.id.flowlayout);// 用户名和等级等
			// These three tags are created in code rather than inflated and live as long as the
			// holder, so the same instances are added to the FlowLayout again on every bind.
			holder.tagUser = new TextView(context);//写代码添加用户名
			holder.tagPm = new TextView(context);//写代码添加用户pm
			holder.tagLevel = new TextView(context);// 写代码添加用户等级

			int[] resIds = new int[]{R.id.hot_item_iv2_1, R.id.hot_item_iv2_2, R.id.hot_item_iv2_3};
			for (int i = 0; i < resIds.length; i++) {
				holder.pictures[i] = (ImageView) convertView.findViewById(resIds[i]);
			}
			holder.praise = (TextView) convertView.findViewById(R.id.hot_item_good);
			holder.comment = (TextView) convertView.findViewById(R.id.hot_item_comment_tv);
			holder.level = (TextView) convertView.findViewById(R.id.dengji_tv);
			holder.role = (TextView) convertView.findViewById(R.id.me_juese_kind);
			convertView.setTag(holder);
		} else {
			holder = (CirclePostsViewHolder) convertView.getTag();
		}
		PostsSimpleInfo posts = this.posts.get(position);
		// Clearing first is required: the reused tag views would otherwise still have this
		// FlowLayout as parent, and ViewGroup.addView throws IllegalStateException for a child
		// that already has one; the group labels from the last bind would also pile up.
		holder.flowLayout.removeAllViews();//移除所以当前view防止复用
		// Styles are reapplied on every bind because the tag views are shared by all the posts
		// this row has shown; the level and pm values come from the current post.
		TextStyleUtil.applyStyle(context, holder.tagUser, 12, 1, 0, "");
		TextStyleUtil.applyStyle(context, holder.tagLevel, 10, 3, posts.getUser_level(), "");
		TextStyleUtil.applyStyle(context, holder.tagPm, 10, 4, this.posts.get(position).getPm(), "");//写代码设置用户名和等级
		holder.tagUser.setText(posts.getUser_name() + "");
		holder.tagUser.setTextColor(Color.parseColor("#787878"));
		holder.flowLayout.addView(holder.tagUser, TextStyleUtil.createLayoutParams(context));//添加用户名标签
		holder.flowLayout.addView(holder.tagLevel, TextStyleUtil.createLayoutParams(context));//添加用户等级标签
		// Only a visible pm tag joins the row, and the check reads its visibility after the style
		// call above, so that call must stay before this test.
		if (holder.tagPm.getVisibility() == View.VISIBLE) {
			holder.flowLayout.addView(holder.tagPm, TextStyleUtil.createLayoutParams(context));//添加用户Pm
		}
		if (posts.getUser_group() != null) {
			// At most five group labels are shown, e.g. seven groups give indices 0 to 4. Entries
			// with a null or empty name are skipped without taking the place of a later one, so
			// fewer than five may appear. Each label is a new TextView built on every bind.
			for (int i = 0; i < (posts.getUser_group().size() > 5 ? 5 : posts.getUser_group().size()); i++) {
				if (posts.getUser_group().get(i).getLabel_name() != null && !posts.getUser_group().get(i).getLabel_name().equals("")) {
					TextView textView = new TextView(context);
					TextStyleUtil.applyStyle(context, textView, 10, 5, 0, posts.getUser_group().get(i).getLabel_color() + "");
					textView.setText(posts.getUser_group().get(i).getLabel_name() + "");
					holder.flowLayout.addView(textView, TextStyleUtil.createLayoutParams(context));
				}
			}
		}
		holder.flagLayout.setFlag(PostFlagUtil.parseFlags(posts.getPost_flag()));

		// A null, empty or "0" avatar id falls back to the bundled default head; any other id is
		// turned into a URL and loaded by Glide with DiskCacheStrategy.ALL.
		if (TextUtils.isEmpty(posts.getTx_id()) || posts.getTx_id().equals("") || posts.getTx_id().equals("0")) {
			holder.userAvatar.setImageDrawable(context.getResources().getDrawable(R.drawable.default_head));
		} else {
			String url = ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, posts.getTx_id());
			Glide.with(context).load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.userAvatar);
		}

		long create_time = this.posts.get(position).getCreate_time();
		// create_time is in seconds and is scaled to milliseconds in long arithmetic, e.g. 1000
		// becomes 1,000,000.
		holder.time.setText(DateUtil.formatTime(context, create_time * 1000));

		holder.title.setText(posts.getSubject() + "");

		holder.content.setText(FileDownloadUtil.removeFileTags(posts.getSimple() + ""));
		// The body is hidden when the text left after removeFileTags is empty, so a blank line
		// takes no space.
		if (holder.content.getText().toString().equals("")) {
			holder.content.setVisibility(View.GONE);
		} else {
			holder.content.setVisibility(View.VISIBLE);
		}

		holder.praise.setText(posts.getPraise_num() + "");
		int reply_num = posts.getReply_num();
		int subr_num = posts.getSubr_num();
		// The shown comment count sums replies and sub-replies, e.g. 4 and 3 show as 7.
		holder.comment.setText((reply_num + subr_num) + "");

		List<String> imgList = posts.getImg_list();
		if (imgList != null && imgList.size() != 0) {
			holder.picContent.setVisibility(View.VISIBLE);
			// All three slots are first made visible again because a recycled row may have hidden
			// some of them. INVISIBLE rather than GONE keeps the unused slots' space, so one or
			// two pictures keep their positions.
			holder.pictures[0].setVisibility(View.VISIBLE);
			holder.pictures[1].setVisibility(View.VISIBLE);
			holder.pictures[2].setVisibility(View.VISIBLE);
			if (imgList.size() == 1) {
				holder.pictures[1].setVisibility(View.INVISIBLE);
				holder.pictures[2].setVisibility(View.INVISIBLE);
			} else if (imgList.size() == 2) {
				holder.pictures[2].setVisibility(View.INVISIBLE);
			}
			// Only the first three ids are loaded, e.g. five images fill slots 0 to 2 and the loop
			// breaks once i reaches 3.
			int i = 0;
			for (String imgId : imgList) {//设置postItem显示的帖子图片
				String url = ImageUrlUtil.getSizedImageUrl(context, R.string.comm_cut_img_url, imgId, 300, 300, false);
				Glide.with(context).load(url).centerCrop().into(holder.pictures[i]);
				i++;
				if (i == 3) {
					break;
				}
			}
		} else {
			holder.picContent.setVisibility(View.GONE);
		}

		// The exact class test means only PayPostsAdapter rows keep their text next to pictures;
		// CirclePostsAdapter rows, and rows of any other subclass, drop the body whenever the
		// picture area is shown.
		if (getClass() != PayPostsAdapter.class) {
			if (holder.picContent.getVisibility() == View.VISIBLE) {
				holder.content.setVisibility(View.GONE);
			} else {
				holder.content.setVisibility(holder.content.getVisibility());
			}
		}

		// Listeners are replaced on every bind so that a recycled row reacts with its current
		// position and post.
		convertView.setOnClickListener(new ItemClickListener(position, posts));
		convertView.setOnLongClickListener(new LongClickListener(position, posts));
		return convertView;
	}

	/**
	 * Caches one row's views between binds. The protected payment fields are filled here but only
	 * made visible by PayPostsAdapter.
	 */
	public class CirclePostsViewHolder {
		View lineView;
		public ImageView userAvatar;
		public TextView userName, time, kindName;
		public CommTextView title, content;

		public TextView praise, comment, level, role;
		public OCPostsFlagLayout flagLayout;
		RelativeLayout picContent;
		ImageView[] pictures = new ImageView[3];// 最多放三张图片

		protected LinearLayout buyLayout;// 付费频道
		protected TextView buyNum;// 购买人数
		protected LinearLayout channelBuyLayout;// 显示付费标志
		protected ImageView channelBuyIcon;// 显示付费标志类型
		protected TextView channelBuyNum;// 显示付费标志数

		protected FlowLayout flowLayout;// 用户名和等级
		TextView tagUser, tagPm, tagLevel;
	}

}
