/*
 * Shows a list of post summaries, each with title, praise count, combined reply count, author,
 * time and at most one picture. replaceItems and appendItems change an internal list and redraw.
 * For each row, getView first collects the post's images whose width and height, read as strings
 * from the img_wh map under the keys "w"+id and "h"+id, are both at least 120. It then shows only
 * the first of these at full screen width, with a height scaled to keep the image's aspect ratio.
 * Rows without such an image hide the picture view.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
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
import com.waychel.tools.util.DateUtil;
import com.waychel.tools.util.ScreenUtil;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 帖子列表适配器
 */
public class PostsListAdapter extends PostListAdapter<PostsSimpleInfo>{

    /**
     * Held for inflating layouts, reading strings and the screen width.
     */
    private Context context;
    /**
     * Owned by the adapter; incoming lists are copied into it, never kept.
     */
    private List<PostsSimpleInfo> posts;

    @Override
    public Object getItem(int position) {
        // Delegates to getPost, so a position out of range throws from List.get.
        return getPost(position);
    }

    public PostsListAdapter(Context context){
        this.context = context;
        posts = new ArrayList<PostsSimpleInfo>();

    }

    @Override
    public void replaceItems(List<PostsSimpleInfo> items) {
        // A null list is ignored, but an empty list clears every row.
        if (items != null) {
            posts.clear();
            posts.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public void appendItems(List<PostsSimpleInfo> items) {
        // A null or empty list is ignored, with no redraw.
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        PostsSimpleInfo postsInfo = posts.get(position);

        List<String> imgIds = postsInfo.getImg_list();

        // LinkedHashMap keeps img_list order, so "first image" below means the first qualifying id
        // in the list.
        Map<String, Map<String, Integer>> imgSizes = new LinkedHashMap<String, Map<String, Integer>>(); // "<img id>"－>{"w":xx, "h":xx}
        if ((imgIds != null) && (imgIds.size() > 0)) {
            for (int i = 0; i < imgIds.size(); i++) {
                Map<String, String> img_wh = postsInfo.getImg_wh();
                if (img_wh != null) {
                    String wStr = img_wh.get("w" + imgIds.get(i));
                    String hStr = img_wh.get("h" + imgIds.get(i));

                    // A missing size becomes 0 and so fails the filter below; a non-numeric string
                    // makes parseInt throw NumberFormatException.
                    int w = wStr != null ? Integer.parseInt(wStr) : 0;
                    int h = hStr != null ? Integer.parseInt(hStr) : 0;
                    // For example 100x300 is skipped and 120x120 is kept.
                    if (w >= 120 && h >= 120) {
                        Map<String, Integer> fi = new HashMap<String, Integer>();
                        fi.put("w", w);
                        fi.put("h", h);
                        imgSizes.put(imgIds.get(i), fi);
                    }
                }
            }
        }

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.common_posts_item2, parent, false);

            viewHolder.title = (TextView) convertView.findViewById(R.id.common_posts_title);
            viewHolder.pic = (ImageView) convertView.findViewById(R.id.common_posts_pic);
            viewHolder.name = (TextView) convertView.findViewById(R.id.common_posts_name);
            viewHolder.time = (TextView) convertView.findViewById(R.id.common_posts_time);
            viewHolder.replyNum = (TextView) convertView.findViewById(R.id.common_reply_num);
            viewHolder.praiseNum = (TextView) convertView.findViewById(R.id.common_praise_num);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.title.setText(postsInfo.getSubject() + "");//标题
        // A null praise count is shown as "0".
        viewHolder.praiseNum.setText(context.getString(R.string.oc_un_zan) + (postsInfo.getPraise_num() == null ? "0" : postsInfo.getPraise_num()));//点赞数量
        int commentNum = posts.get(position).getReply_num();//评论数量
        int subComntNum = posts.get(position).getSubr_num();//子评论数
        // For example 3 replies and 2 sub-replies show 5.
        int totalcomment = commentNum + subComntNum;//总共评论数
        viewHolder.replyNum.setText(context.getString(R.string.oc_comment) + totalcomment);
        viewHolder.name.setText(postsInfo.getUser_name());//用户名
        // create_time is taken as seconds, and multiplying by 1000L does the arithmetic in long
        // milliseconds.
        viewHolder.time.setText("" + DateUtil.formatTime(context, postsInfo.getCreate_time() * 1000L));//时间

        // Visibility is set both ways because a recycled row may carry the previous post's state.
        if (imgSizes.size() <= 0) {
            viewHolder.pic.setVisibility(View.GONE);
        } else {
            viewHolder.pic.setVisibility(View.VISIBLE);
        }

        // The unconditional break limits this to the first qualifying image.
        for (Entry<String, Map<String, Integer>> entry: imgSizes.entrySet()) {
            viewHolder.pic.setVisibility(View.VISIBLE);

            if (entry.getValue().get("w") != null) {
                int w = entry.getValue().get("w");
                int h = entry.getValue().get("h");
                // Height over width; e.g. 600x400 gives 0.667, so on a 1080-pixel-wide screen the
                // view becomes 1080x720.
                float scale = (float) h / w;
                int width = ScreenUtil.getScreenWidth(context);
                // Always requests a 500x600 version, whatever the stored size; the view's own size
                // comes from the ratio above.
                String imgUrl = ImageUrlUtil.getSizedImageUrl(context, R.string.comm_cut_img_url, entry.getKey(), 500, 600, false);
                Glide.with(context).load(imgUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.pic);
                int height = (int) (width * scale);
                // Replaces the view's layout params with the computed width and height on each
                // bind.
                viewHolder.pic.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            }
            break;
        }
        return convertView;
    }

    /**
     * Cached in the row's tag so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView title;//标题
        ImageView pic;//图片
        TextView name;//用户名
        TextView time;//时间
        TextView replyNum;//回复数
        TextView praiseNum;//点赞数
    }
}
