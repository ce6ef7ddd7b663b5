/*
 * Adapter for a waterfall grid of post cards, built on PostAndFlagAdapter. Each card shows the
 * creation time, the subject or simple text, the author's avatar and name, praise and comment
 * counts, and at most one sized cover image. replaceItems and appendItems store only the posts;
 * their flags argument is not used here. Image sizes come from ImageSizeUtil for each post on
 * every bind, and the first entry's width and height are set on the ScaleImageView before its URL
 * loads. Clicks go to PostLinkClickListener with the adapter and the post.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.entity.ActFlag;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.adapter.base.PostAndFlagAdapter;
import com.eltevio.dgc.util.ImageSizeUtil;
import com.waychel.tools.util.DateUtil;
import com.waychel.tools.widget.CircleImageView;
import com.waychel.tools.widget.ScaleImageView;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WaterfallAdapter extends PostAndFlagAdapter<PostsSimpleInfo, ActFlag> {

    private List<PostsSimpleInfo> posts;
    Context context;

    public WaterfallAdapter(Context context) {
        super();
        this.context = context;
        posts = new ArrayList<>();
    }

    @Override
    public void replaceItems(List<PostsSimpleInfo> posts, List<ActFlag> flags)
    {
        this.posts.clear();
        // A null or empty argument leaves the adapter empty after clearing.
        if (null != posts && 0 < posts.size()) {
            this.posts.addAll(posts);
        }
        notifyDataSetChanged();
    }

    @Override
    public void appendItems(List<PostsSimpleInfo> posts, List<ActFlag> flags)
    {
        // A null list returns without a refresh, while an empty list still triggers one.
        if (null != posts) {
            this.posts.addAll(posts);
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

    public PostsSimpleInfo getPost(int position)
    {
        return posts.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Read and cleared only by hideTopBanner; this class itself adds no entries.
     */
    SparseArray<LinearLayout> itemLayouts = new SparseArray<LinearLayout>();
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PostsSimpleInfo post = posts.get(position);
        Map<String, Map<String, Integer>> imgMap = ImageSizeUtil.getImageSizes(post);
        WaterfallViewHolder holder;
        if (convertView == null) {
            holder = new WaterfallViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.waterfall_flow_item, parent, false);
            holder.time = (TextView) convertView.findViewById(R.id.water_fall_item_time_tv);
            holder.desc = (TextView) convertView.findViewById(R.id.water_fall_item_desc_tv);
            holder.imageLayout = (RelativeLayout) convertView.findViewById(R.id.water_fall_item_iv_rl);
            holder.image = (ScaleImageView) convertView.findViewById(R.id.water_fall_item_siv);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.water_fall_item_civ);
            holder.goodCount = (TextView) convertView.findViewById(R.id.water_fall_item_operate_good_tv);
            holder.commentCount = (TextView) convertView.findViewById(R.id.water_fall_item_operate_comment_tv);
            holder.userName = (TextView) convertView.findViewById(R.id.water_fall_item_user_name_tv);
            convertView.setTag(holder);
        } else {
            holder = (WaterfallViewHolder) convertView.getTag();
        }

        // create_time is in seconds and is scaled to milliseconds for formatting.
        holder.time.setText("" + DateUtil.formatTime(context, post.getCreate_time() * 1000L));
        String subject = post.getSubject();
        // An empty or null subject falls back to the simple text; if that is also null, the card
        // shows "null".
        if (subject == null || subject.equals("")) {
            subject = post.getSimple();
        }
        holder.desc.setText("" + subject);
        String avatarUrl = ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, post.getTx_id());
        // A failed avatar load shows the default head.
        Glide.with(context).load(avatarUrl).error(R.drawable.default_head).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(holder.avatar);//设置URL;
        boolean success = false;
        // Only the first map entry is used before the loop breaks, so success records whether the
        // map had any entry at all. Which entry counts as first depends on the map's iteration
        // order.
        for (Map.Entry<String, Map<String, Integer>> entry : imgMap.entrySet()) {
            holder.image.setImageWidth(imgMap.get(entry.getKey()).get("w"));
            holder.image.setImageHeight(imgMap.get(entry.getKey()).get("h"));
            // The request asks for a 500 by 300 variant of the image id.
            String imgUrl = ImageUrlUtil.getSizedImageUrl(context, R.string.comm_cut_img_url, entry.getKey(), 500, 300, false);
            Glide.with(context).load(imgUrl).error(R.drawable.ic_launcher).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(holder.image);//设置URL;
            success = true;
            break;
        }
        // With no size entries the whole image block is hidden; a recycled card gets it back once
        // a post with an image is bound.
        if (success == false) {
            holder.imageLayout.setVisibility(View.GONE);
        } else {

            holder.imageLayout.setVisibility(View.VISIBLE);
        }
        convertView.setOnClickListener(new PostLinkClickListener(this, post));
        holder.goodCount.setText(post.getPraise_num() + "赞");
        // The comment count combines reply_num and subr_num inside the parentheses before the
        // suffix is appended.
        holder.commentCount.setText((post.getReply_num() + post.getSubr_num()) + "评论");
        holder.userName.setText("" + post.getUser_name());
        return convertView;
    }

    /**
     * Hides the layout stored at key 1, then clears every stored layout, so a second call returns
     * false until a new entry is stored.
     */
    public boolean hideTopBanner() {
        if (itemLayouts.get(1) != null) {
            itemLayouts.get(1).setVisibility(View.GONE);
            itemLayouts.clear();
            return true;
        }
        return false;
    }

    class WaterfallViewHolder {
        TextView time;
        TextView desc;
        RelativeLayout imageLayout;
        ScaleImageView image;
        CircleImageView avatar;
        TextView goodCount;
        TextView commentCount;
        TextView userName;

    }
}
