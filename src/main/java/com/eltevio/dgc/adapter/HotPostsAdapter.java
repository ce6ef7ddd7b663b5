/*
 * Backs the hot-posts list: it holds the loaded posts and a map of the current user's per-post
 * action flags, and binds each row to one of three layouts depending on how many images the post
 * has. Tapping a row opens the post, while tapping its "more" control shows a single shared popup
 * offering praise, favorite and report. Those actions look up the post's flag in the map to choose
 * the request (praise vs. unpraise) or to refuse duplicates. They then subscribe to API
 * observables, and results are handled by separate subscriber classes that receive this adapter.
 */
package com.eltevio.dgc.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.adapter.base.PostAndFlagAdapter;
import com.eltevio.dgc.entity.ActFlag;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.entity.content.NetRequestResult;
import com.eltevio.dgc.util.ImageSizeUtil;
import com.eltevio.dgc.util.PostFlagUtil;
import com.eltevio.dgc.util.PostShareHelper;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.waychel.tools.util.DateUtil;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * ================================================
 * 热点列表适配器
 * ================================================
 */

public class HotPostsAdapter extends PostAndFlagAdapter<PostsSimpleInfo, ActFlag> {

    /**
     * Used for inflation, resources, strings, toasts, Glide and dialogs, so it must outlive any
     * popup or dialog shown from here.
     */
    Context context;
    /**
     * Backing list for every position-based lookup; getCount, getView and the action methods all
     * index into it.
     */
    List<PostsSimpleInfo> posts;

    /**
     * Records each flag under its post id; a later flag with the same post id replaces the earlier
     * map entry, while postIds keeps both. A null list adds nothing.
     */
    public void addFlags(List<ActFlag> flags) {
        if (flags != null) {
            for (ActFlag flag : flags) {
                postIds.add(flag.getPost_id());
                flagsByPostId.put(flag.getPost_id(), flag);
            }
        }
    }

    List<String> postIds;
    /**
     * Keyed by post id so the popup and the praise, favorite and report actions can find the
     * user's state for a row without scanning.
     */
    LinkedHashMap<String, ActFlag> flagsByPostId;

    public HotPostsAdapter(Context context) {
        this.context = context;
        posts = new ArrayList<>();
        postIds = new ArrayList<>();
        flagsByPostId = new LinkedHashMap<>();
    }

    /**
     * Replaces the posts and discards the old flags. When items is null or empty the list ends up
     * empty and the new flags are ignored, yet the view is still refreshed so it clears.
     */
    @Override
    public void replaceItems(List<PostsSimpleInfo> items, List<ActFlag> flags) {
        posts.clear();
        flagsByPostId.clear();
        if (items != null && items.size() > 0) {
            posts.addAll(items);
            addFlags(flags);
        }
        notifyDataSetChanged();
    }

    /**
     * A null or empty page changes nothing: its flags are ignored and no refresh is triggered.
     */
    @Override
    public void appendItems(List<PostsSimpleInfo> items, List<ActFlag> flags) {
        if (items != null && items.size() > 0) {
            posts.addAll(items);
            addFlags(flags);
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
        // The position doubles as the id, so ids are not stable across replaceItems or
        // appendItems.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every branch below must set the visibility of all three content
        // layouts itself rather than relying on the state left by a previous post.
        ViewHolder holder;
        int thumbnailResIds[];
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_home_hot_item, null);
            holder.contentFrame0 = (FrameLayout) convertView.findViewById(R.id.home_item_content_0);
            // Every layout starts hidden; the image-count logic further down reveals exactly one
            // of them.
            holder.contentFrame0.setVisibility(View.GONE);
            holder.titleTv0 = (TextView) convertView.findViewById(R.id.hot_item_title_tv_0);

            holder.contentRl1 = (RelativeLayout) convertView.findViewById(R.id.home_item_content_1);
            holder.contentRl1.setVisibility(View.GONE);
            holder.titleTv1 = (TextView) convertView.findViewById(R.id.hot_item_title_tv_1);
            holder.thumbnail1 = (ImageView) convertView.findViewById(R.id.hot_item_iv_1);

            holder.contentRl2 = (RelativeLayout) convertView.findViewById(R.id.home_item_content_2);
            holder.contentRl2.setVisibility(View.GONE);
            holder.titleTv2 = (TextView) convertView.findViewById(R.id.hot_item_title_tv_2);
            // The three thumbnail slots of the multi-image layout, filled in this order by the
            // binding loop.
            thumbnailResIds = new int[]{R.id.hot_item_iv2_1, R.id.hot_item_iv2_2, R.id.hot_item_iv2_3};
            for (int i = 0; i < thumbnailResIds.length; i++) {
                holder.thumbnails[i] = (ImageView) convertView.findViewById(thumbnailResIds[i]);
            }


            holder.flagIcon = (ImageView) convertView.findViewById(R.id.hot_item_flag);

            holder.userNameTv = (TextView) convertView.findViewById(R.id.hot_item_usr_name);
            holder.praiseTv = (TextView) convertView.findViewById(R.id.hot_item_good);
            holder.commentTv = (TextView) convertView.findViewById(R.id.hot_item_comment_tv);
            holder.timeTv = (TextView) convertView.findViewById(R.id.hot_item_time_tv);

            holder.moreButton = (ImageView) convertView.findViewById(R.id.hot_item_more);
            holder.moreContainer = (RelativeLayout) convertView.findViewById(R.id.hot_item_more_rl);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A resource id of 0 means the post has no flag icon; INVISIBLE rather than GONE keeps the
        // row layout from shifting.
        int flagResId = PostFlagUtil.getFlagIconRes(posts.get(position).getPost_flag());
        if (flagResId == 0) {
            holder.flagIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.flagIcon.setVisibility(View.VISIBLE);
            holder.flagIcon.setImageDrawable(context.getResources().getDrawable(flagResId));
        }

        holder.userNameTv.setText("" + posts.get(position).getBbs_kind());
        holder.praiseTv.setText(context.getString(R.string.oc_un_zan) + posts.get(position).getPraise_num());
        int replyNum = posts.get(position).getReply_num();
        int subrNum = posts.get(position).getSubr_num();
        // The displayed comment count is the sum of both counters, e.g. 3 sub-replies + 5 replies
        // shows 8.
        holder.commentTv.setText(context.getString(R.string.oc_comment) + (subrNum + replyNum + ""));
        long time = posts.get(position).getCreate_time();
        // create_time is multiplied by 1000, so it is treated as seconds and converted to the
        // milliseconds the formatter receives.
        holder.timeTv.setText(DateUtil.formatTime(context, time * 1000));

        PostsSimpleInfo info = posts.get(position);
        // The number of entries in this map picks the layout: 0 entries uses the title-only frame,
        // 1–2 the single-thumbnail layout, 3 or more the three-thumbnail layout.
        Map<String, Map<String, Integer>> imageIdAndSizeMap = ImageSizeUtil.getImageSizes(info);
        Iterator it = imageIdAndSizeMap.entrySet().iterator();
        int thumbnailIndex = 0;
        while (it.hasNext()) {
            Map.Entry<String, Map<String, Integer>> entry = (Map.Entry<String, Map<String, Integer>>) it.next();
            // With one or two images, only the first entry is loaded, into the single thumbnail,
            // and the loop stops at once.
            if (imageIdAndSizeMap.size() <= 2) {
                holder.contentFrame0.setVisibility(View.GONE);
                holder.contentRl1.setVisibility(View.VISIBLE);
                holder.thumbnail1.setVisibility(View.VISIBLE);
                holder.contentRl2.setVisibility(View.GONE);
                holder.titleTv1.setText("" + posts.get(position).getSubject());
                String imgUrl = ImageUrlUtil.getSizedImageUrl(context, R.string.comm_cut_img_url, entry.getKey(), 300, 300, false);
                Glide.with(context).load(imgUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.thumbnail1);
                break;
            } else {
                holder.contentFrame0.setVisibility(View.GONE);
                holder.contentRl1.setVisibility(View.GONE);
                holder.contentRl2.setVisibility(View.VISIBLE);
                holder.titleTv2.setText("" + posts.get(position).getSubject());
                String imgUrl = ImageUrlUtil.getSizedImageUrl(context, R.string.comm_cut_img_url, entry.getKey(), 300, 300, false);
                // Each pass fills the next slot; the loop stops after index 2, so a post with five
                // images shows only its first three in iteration order.
                Glide.with(context).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.thumbnails[thumbnailIndex]);
                if (thumbnailIndex == 2) {
                    break;
                }
                thumbnailIndex++;
            }
        }

        // The loop never runs for an empty map, so the title-only layout is chosen here instead.
        if (imageIdAndSizeMap.size() == 0) {
            holder.contentFrame0.setVisibility(View.VISIBLE);
            holder.contentRl1.setVisibility(View.GONE);
            holder.contentRl2.setVisibility(View.GONE);
            holder.titleTv0.setText("" + posts.get(position).getSubject());
        }

        // Fresh listeners are attached on every bind so a recycled row never keeps the position or
        // post of the item it showed before.
        holder.moreButton.setOnClickListener(new ItemMoreClickListener(position, holder, info));
        holder.moreContainer.setOnClickListener(new ItemMoreClickListener(position, holder, info));
        convertView.setOnClickListener(new ItemClickListener(position, info));

        return convertView;

    }

    /**
     * Toggles the shared popup: a tap while it is showing closes it, and any other tap builds a
     * new one anchored to this row's "more" button.
     */
    private class ItemMoreClickListener implements OnClickListener {
        private int position;
        private ViewHolder holder;
        private ImageView moreView;
        private RelativeLayout contentView;
        private PostsSimpleInfo info;

        private ItemMoreClickListener(int position, ViewHolder holder, PostsSimpleInfo info) {
            super();
            this.position = position;
            this.holder = holder;
            this.moreView = holder.moreButton;
            this.contentView = holder.moreContainer;
            this.info = info;
        }

        @Override
        public void onClick(View v) {
            if (popupWindow != null) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    // Cleared so the next tap builds a new popup instead of reusing a dismissed
                    // one.
                    popupWindow = null;
                } else {
                    showMorePopup(moreView, position, info, holder);
                }
            } else {
                showMorePopup(moreView, position, info, holder);
            }
        }
    }

    /**
     * Opens the post by its url and id.
     */
    private class ItemClickListener implements OnClickListener {
        private int position;
        private PostsSimpleInfo info;

        public ItemClickListener(int position, PostsSimpleInfo info) {
            this.position = position;
            this.info = info;
        }

        @Override
        public void onClick(View v) {
            PostShareHelper.openPost(context, info.getUrl(), info.getPost_id());
        }
    }

    /**
     * Only one popup exists at a time across all rows; showMorePopup overwrites it, and the click
     * handlers dismiss it and set it to null.
     */
    PopupWindow popupWindow;

    private void showMorePopup(View v, final int position, final PostsSimpleInfo info, ViewHolder holder) {
        View popLayout = LayoutInflater.from(context).inflate(
                R.layout.hot_more_popupwindow_layout, null);

        popupWindow = new PopupWindow(popLayout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        LinearLayout zanLl = (LinearLayout) popLayout.findViewById(R.id.hot_more_pop_zan_ll);
        TextView zanTv = (TextView) zanLl.findViewById(R.id.hot_more_zan_text);
        TextView favoriteTv = (TextView) popLayout.findViewById(R.id.hot_more_add_text);
        TextView warningTv = (TextView) popLayout.findViewById(R.id.hot_more_pop_warning);

        // Without a flag for this post, the popup keeps the layout's default labels; each true
        // flag swaps in the "already done" wording.
        ActFlag flag = flagsByPostId.get(info.getPost_id());
        if (flag != null) {
            if (flag.isPraise()) {
                zanTv.setText(v.getResources().getString(R.string.oc_zan));
            }

            if (flag.isCollect()) {
                favoriteTv.setText(v.getResources().getString(R.string.is_collect));
            }

            if (flag.isReport()) {
                warningTv.setText(v.getResources().getString(R.string.oc_is_report));
            }

        }

        LinearLayout favoriteLl = (LinearLayout) popLayout.findViewById(R.id.hot_more_pop_favorite_ll);
        LinearLayout warningLl = (LinearLayout) popLayout.findViewById(R.id.hot_more_pop_warning_ll);
        popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
        // Outside touches are allowed, and a background drawable is set, so the popup can be
        // closed by touching outside it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.hot_more_pop_bg));
        popupWindow.update();
        popupWindow.setTouchInterceptor(new PopupTouchListener(HotPostsAdapter.this));

        int location[] = new int[2];
        v.getLocationInWindow(location);
        // The popup is measured before it is shown so its width is known for the placement below.
        popLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Places the popup to the left of the anchor and one anchor height above its top, e.g. an
        // anchor at (600, 400) 48 px tall with a 300 px popup puts it at (300, 352).
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] - popLayout.getMeasuredWidth(),
                location[1] - v.getHeight());
        // Each option gets its own listener carrying the row's position and holder; the clicked
        // view's id decides the action.
        zanLl.setOnClickListener(new MoreClickListener(position, holder));
        favoriteLl.setOnClickListener(new MoreClickListener(position, holder));
        warningLl.setOnClickListener(new MoreClickListener(position, holder));
    }

    private class MoreClickListener implements OnClickListener {

        private int position;
        private ViewHolder holder;

        private MoreClickListener(int position, ViewHolder holder) {
            super();
            this.position = position;
            this.holder = holder;

        }

        @Override
        public void onClick(View v) {
            // Favorite sends flag type 0 with empty text at once, while report first asks for a
            // reason, and the type-1 request is sent from the dialog.
            switch (v.getId()) {
                case R.id.hot_more_pop_zan_ll:
                    togglePraise(position, holder);
                    break;

                case R.id.hot_more_pop_favorite_ll:
                    submitFlag(position, 0, "");
                    break;

                case R.id.hot_more_pop_warning_ll:
                    showReportDialog(position);
                    break;
            }
            // The popup is closed after any option, including report, whose dialog is separate
            // from the popup.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        }

    }

    /**
     * Sends unpraise when the post's flag says it is already praised and praise otherwise,
     * including when no flag is known. The current count goes to the subscriber; a count that
     * fails to parse falls back to 0.
     */
    private void togglePraise(final int position, final ViewHolder holder) {
        String postId = posts.get(position).getPost_id();
        String postUid = posts.get(position).getUid();
        String udid = SettingsPrefs.getInstance().getSUdid();

        String addr = SettingsPrefs.getInstance().getAddress();
        String longitude = SettingsPrefs.getInstance().getLongitude();
        String latitude = SettingsPrefs.getInstance().getLatitude();

        ActFlag flag = flagsByPostId.get(postId);
        // Both requests use the same trailing constant 1; only the add call also sends the stored
        // address and coordinates.
        rx.Observable<NetRequestResult> req = null;
        if (flag != null && flag.isPraise()) {
            req = ApiClient.getApiService().deletePraise(postId, postUid, udid, 1);
        } else {
            req = ApiClient.getApiService().addPraise(postId, postUid, udid, 1, addr,
                    longitude, latitude);
        }
        int num = 0;
        try {
            num = Integer.parseInt(posts.get(position).getPraise_num());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Results arrive via PraiseSubscriber, which is given this adapter, the flag as read
        // before the request, and the row holder.
        req.compose(RxSchedulers.<NetRequestResult>applySchedulers()).subscribe(
                new PraiseSubscriber(this, flag, postId, holder, num, position));
    }

    /**
     * flagType 0 means favorite and 1 means report; text is the report reason and is empty for a
     * favorite.
     */
    public void submitFlag(final int position, final int flagType, String text) {
        String postId = posts.get(position).getPost_id();
        String postUid = posts.get(position).getUid();
        String udid = SettingsPrefs.getInstance().getSUdid();

        ActFlag flag = flagsByPostId.get(postId);
        // An already-favorited post gets a toast and no request.
        if (flagType == 0 && flag != null && flag.isCollect()) {// 收藏
            Toast.makeText(context,
                    context.getString(R.string.is_collect), Toast.LENGTH_SHORT).show();
            return;
        }

        // Likewise, a post already reported is not reported again.
        if (flagType == 1 && flag != null && flag.isReport()) // 举报
            {
            Toast.makeText(context,
                    context.getString(R.string.oc_is_report), Toast.LENGTH_SHORT).show();
            return;
        }

        ApiClient
                .getApiService()
                .addBbsAct(postId, udid, postUid, flagType, text, 1)
                .compose(RxSchedulers.<NetRequestResult>applySchedulers())
                .subscribe(
                        new FlagSubscriber(this, postId, flagType));
    }

    /**
     * The reason list comes from a string array; the chosen entry's text is what the report sends.
     */
    public void showReportDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.oc_report_reason));
        String[] items = context.getResources().getStringArray(
                R.array.oc_report_item);
        builder.setItems(items, new ReportItemClickListener(this, position, items));
        builder.create().show();

    }

    /**
     * Cached row views so recycling skips the findViewById lookups; the three content groups match
     * the three image-count layouts.
     */
    class ViewHolder {
        public FrameLayout contentFrame0;
        public TextView titleTv0;

        public RelativeLayout contentRl1;
        public TextView titleTv1;
        public ImageView thumbnail1;

        public RelativeLayout contentRl2;
        public TextView titleTv2;
        /**
         * Always three slots, matching the loop's stop after index 2.
         */
        public ImageView[] thumbnails = new ImageView[3];

        public ImageView flagIcon;

        public TextView userNameTv;
        public TextView praiseTv;
        public TextView commentTv;
        public TextView timeTv;

        public RelativeLayout moreContainer;
        public ImageView moreButton;
    }

}
