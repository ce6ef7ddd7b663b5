/*
 * Binds activity posts into list rows. Each row shows the post's creation time, board kind, read
 * count, the span from start to end time, a title that may carry a drawn time-tag prefix, and at
 * most one image. Callers fill the list through replaceItems or appendItems. getView reads the
 * post at a position, reuses the row's cached views through a ViewHolder tag, and uses
 * ImageSizeUtil's image map to decide whether the picture slot shows. buildTagBitmap draws the
 * title prefix off-screen as a bitmap for PrefixTextView.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.adapter.base.PostListAdapter;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.util.ImageSizeUtil;
import com.eltevio.dgc.widget.PrefixTextView;
import com.waychel.tools.util.DateUtil;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActivityPostsAdapter extends PostListAdapter<PostsSimpleInfo> {

    private Context context;
    /**
     * The adapter owns this list and copies items into it with addAll, so later changes to a
     * caller's list object do not reach it.
     */
    private List<PostsSimpleInfo> posts;


    public ActivityPostsAdapter(Context context) {
        this.context = context;
        posts = new ArrayList<>();
    }

    @Override
    public void replaceItems(List<PostsSimpleInfo> items) {
        // A null list is ignored and the current rows stay; an empty list clears them.
        if (items != null) {
            posts.clear();
            posts.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public void appendItems(List<PostsSimpleInfo> items) {
        // Null or empty input is a no-op and skips the refresh.
        if (items != null && items.size() > 0) {
            posts.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return posts.size();
    }

    public PostsSimpleInfo getPost(int position) {
        return posts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so after replaceItems the same id can point to a different post.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        final PostsSimpleInfo post = posts.get(position);
        // Keys are image URLs, and each value holds size entries that are looked up by "w" below;
        // the second argument here is 0.
        Map<String, Map<String, Integer>> tagMap = ImageSizeUtil.getImageSizes(post, 0);

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.social_activity_item_layout,
                    parent, false);
            holder = new ViewHolder();
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.item_going_ll);
            holder.prefixHintView = (TextView) convertView.findViewById(R.id.activity_prefix_hint_tv);
            holder.titleView = (PrefixTextView) convertView.findViewById(R.id.common_posts_title);
            holder.picView = (ImageView) convertView.findViewById(R.id.common_posts_pic);
            holder.nameView = (TextView) convertView.findViewById(R.id.common_posts_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.common_posts_time);
            holder.readNumView = (TextView) convertView.findViewById(R.id.item_read_num_tv);
            holder.activityTimeView = (TextView) convertView.findViewById(R.id.item_activity_time_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // create_time is multiplied by 1000L before formatting, while the start and end times
        // below are passed as they are; the L keeps the product in long arithmetic.
        holder.timeView.setText(DateUtil.formatDate(context, post.getCreate_time() * 1000L) + "");

        // TextUtils.isEmpty treats null and "" alike, so both show the plain subject; otherwise
        // the activity-time text becomes a bitmap tag placed before the subject.
        if (TextUtils.isEmpty(post.getAct_time_info())) {
            holder.titleView.setText(post.getSubject() + "");
        } else {
            holder.titleView.setPrefixAndText(buildTagBitmap(post.getAct_time_info() + ""), post.getAct_time_info(), post.getSubject());
        }


        holder.nameView.setText(post.getBbs_kind() + "");
        holder.readNumView.setText(post.getRead_num() + "");
        holder.activityTimeView.setText(DateUtil.formatDate(context, post.getStart_time()) + "--"
                + DateUtil.formatDate(context, post.getEnd_time()));
        // An empty image map hides the picture slot with GONE, so it takes no space in the row.
        if (tagMap.size() <= 0) {
            holder.picView.setVisibility(View.GONE);
        } else {
            holder.picView.setVisibility(View.VISIBLE);
        }

        //只加载第一张图片
        for (Map.Entry<String, Map<String, Integer>> entry : tagMap.entrySet()) {
            // Only the first map entry is used, because the loop body always ends in break. The
            // image is requested only when that entry has a "w" value; it loads from a URL sized
            // 500 by 600 and is center-cropped into the slot.
            holder.picView.setVisibility(View.VISIBLE);
            Map<String, Integer> map = entry.getValue();
            String pic_url = entry.getKey();
            if (map.get("w") != null) {
                String cutUrl = ImageUrlUtil.getSizedImageUrl(context, R.string.comm_cut_img_url, pic_url, 500, 600, false);
                Glide.with(context).load(
                        cutUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.picView);
            }
            break;
        }

        return convertView;
    }

    /**
     * 创建TagBitmap
     */
    public Bitmap buildTagBitmap(String tag) {
        // The tag is an off-screen TextView. A space is added on each side as padding, and the
        // text is 10sp, white and centered, on one line at most 4 ems wide, over the
        // o_corners_red_frame_border_drawable background.
        TextView prefixView = new TextView(context);
        tag = " " + tag + " ";
        prefixView.setText(tag);
        prefixView.setTextSize(10);
        prefixView.setMaxEms(4);
        prefixView.setLines(1);
        prefixView.setTextColor(Color.WHITE);
        prefixView.setGravity(Gravity.CENTER);
        prefixView.setBackgroundDrawable(context.getResources()
                .getDrawable(R.drawable.o_corners_red_frame_border_drawable));
        // The view is never attached to a window, so it is measured with UNSPECIFIED specs to take
        // its natural size and then laid out at that size; without this its size stays 0 and the
        // drawing cache has nothing to draw.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        prefixView.measure(widthSpec, heightSpec);
        prefixView.layout(0, 0, prefixView.getMeasuredWidth(), prefixView.getMeasuredHeight());
        prefixView.buildDrawingCache();

        return prefixView.getDrawingCache();
    }

    @Override
    public Object getItem(int position) {
        // Delegates to getPost, so a position out of range throws from the list.
        return getPost(position);
    }

    /**
     * Caches the inflated child views of one row; it is stored as the row's tag, so reused rows
     * skip findViewById.
     */
    class ViewHolder {
        LinearLayout itemLayout;
        TextView prefixHintView;
        PrefixTextView titleView;
        ImageView picView;
        TextView nameView;
        TextView timeView;
        TextView activityTimeView;
        TextView readNumView;
    }

}
