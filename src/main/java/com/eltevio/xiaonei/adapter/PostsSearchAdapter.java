/*
 * Search-result variant of CirclePostsAdapter. It reuses the inherited context, posts list and
 * CirclePostsViewHolder but inflates its own row layout. Each bind fills the holder from one
 * PostsSimpleInfo: the board icon and board name go in the author area, the search keyword is
 * passed to the title view, the time is hidden, and the two reply counters are summed into one
 * comment count. Row clicks go to SocialHotPostsAdapter.ItemClickListener with the position and
 * the post.
 */
package com.eltevio.xiaonei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.adapter.SocialHotPostsAdapter;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.util.PostFlagUtil;
import com.eltevio.dgc.util.TextStyleUtil;
import com.eltevio.xiaonei.widget.custom.OCPostsFlagLayout;

import selnotia.widget.CommTextView;

import selnotia.hjlly.R;

import java.util.List;

public class PostsSearchAdapter extends CirclePostsAdapter {

    /**
     * Starts empty and is handed to the title view on every bind. setKeyword stores whatever it
     * receives, including null.
     */
    private String keyword = "";

    public PostsSearchAdapter(Context context) {
        super(context);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CirclePostsViewHolder holder;
        // The else branch assumes that a recycled row was built by this branch and tagged with
        // this holder type.
        if (convertView == null) {
            holder = new CirclePostsViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.xn_public_circle_posts_item_layout_copy_to_posts_search_layout, parent, false);
            holder.lineView = convertView.findViewById(R.id.line_view);
            holder.flagLayout = (OCPostsFlagLayout) convertView.findViewById(R.id.oc_posts_flag_layout);
            holder.userAvatar = (ImageView) convertView.findViewById(R.id.hot_item_usr_civ);
            holder.userName = (TextView) convertView.findViewById(R.id.hot_item_usr_name);
            holder.time = (TextView) convertView.findViewById(R.id.hot_item_time_tv);
            holder.kindName = (TextView) convertView.findViewById(R.id.hot_item_kind_name);
            holder.title = (CommTextView) convertView.findViewById(R.id.hot_item_title_tv);
            holder.content = (CommTextView) convertView.findViewById(R.id.hot_item_content_tv);
            holder.picContent = (RelativeLayout) convertView.findViewById(R.id.home_item_pic_content_rl);
            // Three picture slots are filled from these ids, so the inherited pictures array must
            // hold at least three elements.
            int[] pictureIds = new int[]{R.id.hot_item_iv2_1, R.id.hot_item_iv2_2, R.id.hot_item_iv2_3};
            for (int index = 0; index < pictureIds.length; index++) {
                holder.pictures[index] = (ImageView) convertView.findViewById(pictureIds[index]);
            }
            holder.praise = (TextView) convertView.findViewById(R.id.hot_item_good);
            holder.comment = (TextView) convertView.findViewById(R.id.hot_item_comment_tv);
            holder.tagLevel = (TextView) convertView.findViewById(R.id.dengji_tv);
            holder.role = (TextView) convertView.findViewById(R.id.me_juese_kind);
            convertView.setTag(holder);
        } else {
            holder = (CirclePostsViewHolder) convertView.getTag();
        }
        PostsSimpleInfo postsSimpleInfo = posts.get(position);
        // Level and role are set with fixed arguments rather than values from the post, so every
        // row, recycled or not, gets the same values.
        TextStyleUtil.setLevelText(holder.tagLevel, -1);
        TextStyleUtil.setRoleText(holder.role, -1, false);

        // The raw post flag is parsed into the flags that the flag layout displays.
        holder.flagLayout.setFlag(PostFlagUtil.parseFlags(postsSimpleInfo.getPost_flag()));

        // An empty kind image id or the id "0" shows the default channel logo directly. Otherwise
        // the image is loaded with that same logo as the error fallback.
        if (!TextUtils.isEmpty(postsSimpleInfo.getKind_img_id()) && !postsSimpleInfo.getKind_img_id().equals("") && !postsSimpleInfo.getKind_img_id().equals("0")) {
            String url = ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, postsSimpleInfo.getKind_img_id());
            Glide.with(context)
                    .load(url)
                    .error(R.drawable.section_channel_logo)
                    .into(holder.userAvatar);

        } else {
            holder.userAvatar.setImageDrawable(context.getResources().getDrawable(R.drawable.section_channel_logo));
        }
        // The board name fills the kind label beside the board icon shown in the avatar slot.
        holder.kindName.setText("" + postsSimpleInfo.getBbs_kind());

        // Search rows never show a time, so the field is hidden on every bind.
        holder.time.setVisibility(View.GONE);

        // The key is set on every bind, so a recycled row never keeps an older keyword.
        holder.title.setKey(keyword);
        holder.title.setText("" + postsSimpleInfo.getSubject());

        holder.content.setText("" + postsSimpleInfo.getContent());
        // Visibility is set both ways because a recycled row may have hidden the content view
        // earlier.
        if (holder.content.getText().toString().equals("")) {
            holder.content.setVisibility(View.GONE);
        } else {
            holder.content.setVisibility(View.VISIBLE);
        }

        holder.praise.setText("" + postsSimpleInfo.getPraise_num());
        int reply_num = postsSimpleInfo.getReply_num();
        int subr_num = postsSimpleInfo.getSubr_num();
        // The comment count is replies plus sub-replies: 3 replies and 4 sub-replies show "7".
        holder.comment.setText("" + (reply_num + subr_num));

        List<String> imgs = null;

        if (imgs == null || imgs.size() == 0) {
            holder.picContent.setVisibility(View.GONE);
        } else {
            holder.picContent.setVisibility(View.VISIBLE);
            holder.pictures[0].setVisibility(View.VISIBLE);
            holder.pictures[1].setVisibility(View.VISIBLE);
            holder.pictures[2].setVisibility(View.VISIBLE);
            if (imgs.size() == 1) {
                holder.pictures[1].setVisibility(View.INVISIBLE);
                holder.pictures[2].setVisibility(View.INVISIBLE);
            } else if (imgs.size() == 2) {
                holder.pictures[2].setVisibility(View.INVISIBLE);
            }
            int i = 0;
            for (String img_id : imgs) {
                String url = ImageUrlUtil.getSizedImageUrl(context, R.string.comm_cut_img_url, img_id, 300, 300, false);
                Glide.with(context)
                        .load(url)
                        .centerCrop()
                        .into(holder.pictures[i]);
                if (i == 2) {
                    break;
                }
                i++;
            }
        }
        // A fresh listener is attached on every bind, tying the row to its current position and
        // post.
        convertView.setOnClickListener(new SocialHotPostsAdapter.ItemClickListener(position, postsSimpleInfo));

        return convertView;
    }
}
