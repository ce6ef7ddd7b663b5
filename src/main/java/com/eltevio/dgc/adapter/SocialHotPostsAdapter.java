/*
 * Backs a social post list. Each row shows the poster's head image, name, level and labels, a flag
 * icon, board kind, read and comment counts, time, title and up to three images, with a good
 * toggle, a tap that opens the post and a long-press menu. Posts and their ActFlag records arrive
 * together through replaceItems or appendItems. Flags are indexed by post id in flagsByPostId,
 * which is also passed to each row's PostPresenter and is read by submitOperation and the
 * long-press menu to tell whether a post is already collected or reported. Network actions go
 * through ApiClient with RxSchedulers and report to subscribers built with this adapter.
 */
package com.eltevio.dgc.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.activity.SectionMainActivity;
import com.eltevio.dgc.adapter.base.PostAndFlagAdapter;
import com.eltevio.dgc.entity.ActFlag;
import com.eltevio.dgc.entity.ItemEntity;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.entity.content.NetRequestResult;
import com.eltevio.dgc.mvp.presenter.PostPresenter;
import com.eltevio.dgc.mvp.view.SwitchView;
import com.eltevio.dgc.mvp.view2.HotPostItemView;
import com.eltevio.dgc.util.ImageSizeUtil;
import com.eltevio.dgc.util.PostFlagUtil;
import com.eltevio.dgc.util.PostShareHelper;
import com.eltevio.dgc.util.TextStyleUtil;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.xiaonei.widget.FlowLayout;
import com.waychel.tools.util.DateUtil;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 社交模块-帖子列表adapter(拥有收藏，举报功能)
 */
public class SocialHotPostsAdapter extends PostAndFlagAdapter<PostsSimpleInfo, ActFlag> {

    protected Context context;
    protected List<PostsSimpleInfo> posts;
    /**
     * Flag records keyed by post id. The same map object is passed to every PostPresenter, so they
     * all read the same entries.
     */
    LinkedHashMap<String, ActFlag> flagsByPostId;

    public void cacheFlags(List<ActFlag> flags) {
        // A null list is skipped; a later flag with the same post id replaces the earlier one.
        if (flags != null) {
            for (ActFlag actFlag : flags) {
                flagsByPostId.put(actFlag.getPost_id(), actFlag);
            }
        }
    }

    public SocialHotPostsAdapter(Context context) {
        this.context = context;
        posts = new ArrayList<>();
        flagsByPostId = new LinkedHashMap<>();
    }

    @Override
    public void replaceItems(List<PostsSimpleInfo> posts, List<ActFlag> flags) {
        // Both stores are always cleared, so a null or empty post list empties the adapter and any
        // flags passed with it are not cached; the refresh runs in every case.
        this.posts.clear();
        flagsByPostId.clear();
        if (posts != null && posts.size() > 0) {
            this.posts.addAll(posts);
            cacheFlags(flags);
        }
        notifyDataSetChanged();
    }

    @Override
    public void appendItems(List<PostsSimpleInfo> posts, List<ActFlag> flags) {
        // Unlike replaceItems, empty input changes nothing and skips the refresh; flags are cached
        // only together with posts.
        if (posts != null && posts.size() > 0) {
            this.posts.addAll(posts);
            cacheFlags(flags);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return this.posts.size();
    }

    @Override
    public Object getItem(int position) {
        return this.posts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final SwitchView itemView;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.social_fragment_home_hot_item, parent, false);

            holder.djTextView = (TextView) convertView.findViewById(R.id.dj_text);

            holder.kindView = (TextView) convertView.findViewById(R.id.me_juese_kind);
            holder.flagView = (ImageView) convertView.findViewById(R.id.hot_item_flag);
            holder.headView = (ImageView) convertView.findViewById(R.id.hot_item_usr_civ);
            holder.ownerNameView = (TextView) convertView.findViewById(R.id.hot_item_usr_name);
            holder.flowLayout = (FlowLayout) convertView.findViewById(R.id.flowlayout);
            // These three TextViews are made in code, not from the layout, and live in the holder;
            // they are added to flowLayout again on every bind.
            holder.userNameView = new TextView(context);
            holder.pmView = new TextView(context);
            holder.levelView = new TextView(context);
            holder.readNumView = (TextView) convertView.findViewById(R.id.hot_item_read_num_tv);
            holder.timeView = (TextView) convertView.findViewById(R.id.hot_item_time_tv);
            holder.kindNameView = (TextView) convertView.findViewById(R.id.hot_item_kind_name);
            holder.titleView = (TextView) convertView.findViewById(R.id.hot_item_title_tv);
            holder.picContainer = (LinearLayout) convertView.findViewById(R.id.home_item_pic_content_rl);
            int[] rids = {R.id.hot_item_iv2_1, R.id.hot_item_iv2_2, R.id.hot_item_iv2_3};
            for (int i = 0; i < rids.length; i++) {
                holder.picViews[i] = (ImageView) convertView.findViewById(rids[i]);
            }
            holder.goodLayout = (LinearLayout) convertView.findViewById(R.id.hot_item_good_ll);
            holder.goodIconView = (ImageView) convertView.findViewById(R.id.hot_item_good_iv);
            holder.goodView = (TextView) convertView.findViewById(R.id.hot_item_good);
            holder.commentView = (TextView) convertView.findViewById(R.id.hot_item_comment_tv);
            convertView.setTag(holder);
            // The row's SwitchView wraps the holder and is stored under a second tag keyed by
            // hot_item_good_ll, so a reused row returns the same item view.
            itemView = new HotPostItemView(holder);
            convertView.setTag(R.id.hot_item_good_ll, itemView);
        } else {
            holder = (ViewHolder) convertView.getTag();
            itemView = (SwitchView) convertView.getTag(R.id.hot_item_good_ll);
        }
        // Clearing first is required: the holder's own TextViews are added again below, and
        // addView throws if a view still has a parent.
        holder.flowLayout.removeAllViews();
        TextStyleUtil.applyStyle(context, holder.userNameView, 14, 1, 0, "");
        TextStyleUtil.applyStyle(context, holder.levelView, 10, 3, posts.get(position).getUser_level(),
                "");
        holder.userNameView.setText(posts.get(position).getUser_name() + "");
        holder.userNameView.setTextColor(Color.parseColor("#2a2a2d"));
        holder.flowLayout.addView(holder.userNameView, TextStyleUtil.createLayoutParams(context));
        holder.flowLayout.addView(holder.levelView, TextStyleUtil.createLayoutParams(context));

        // The pm tag is added only for pm values 0 or -2, and only while pmView is visible.
        if ((posts.get(position).getPm() == 0 || posts.get(position).getPm() == -2) && holder.pmView.getVisibility() == View.VISIBLE) {
            TextStyleUtil.applyStyle(context, holder.pmView, 10, 4, posts.get(position).getPm(), "");
            holder.flowLayout.addView(holder.pmView, TextStyleUtil.createLayoutParams(context));
        }
        if (posts.get(position).getUser_group() != null) {
            int len;
            // At most the first five user groups are shown; for example, 7 groups give len 5.
            // Groups with a null or empty label name add no view.
            if (posts.get(position).getUser_group().size() > 5) {
                len = 5;
            } else {
                len = posts.get(position).getUser_group().size();
            }
            for (int i = 0; i < len; i++) {
                if (posts.get(position).getUser_group().get(i).getLabel_name() != null && !posts.get(position).getUser_group().get(i).getLabel_name().equals("")) {
                    TextView labelTv = new TextView(context);
                    TextStyleUtil.applyStyle(context, labelTv, 10, 5, 0, posts.get(position).getUser_group().get(i).getLabel_color() + "");
                    labelTv.setText(posts.get(position).getUser_group().get(i).getLabel_name() + "");
                    holder.flowLayout.addView(labelTv, TextStyleUtil.createLayoutParams(context));
                }

            }
        }

        int flagIconRes = PostFlagUtil.getFlagIconRes(posts.get(position).getPost_flag());
        // A resource id of 0 means this flag value has no icon; INVISIBLE keeps the icon's space
        // in the layout.
        if (flagIconRes == 0) {
            holder.flagView.setVisibility(View.INVISIBLE);
        } else {
            holder.flagView.setVisibility(View.VISIBLE);
            holder.flagView.setImageDrawable(context.getResources().getDrawable(flagIconRes));
        }

        final String head_url = ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, posts.get(position).getTx_id());
        Glide.with(context).load(head_url).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.headView);
        holder.kindNameView.setText("" + posts.get(position).getBbs_kind());
        holder.readNumView.setText(posts.get(position).getRead_num());
        //decode time
        long time = posts.get(position).getCreate_time();
        // time is a long, so time * 1000 is computed in long arithmetic.
        holder.timeView.setText(DateUtil.formatDate(context, time * 1000));
        holder.titleView.setText(posts.get(position).getSubject() + "");

        // The test reads back the text just set, so only an empty subject string hides the title.
        if (holder.titleView.getText().toString().equals("")) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
        }

        // A new presenter is built on every bind from this row's item view, post and the shared
        // flag map, and bind() runs before the good click listener below wraps it.
        PostPresenter postPresenter = new PostPresenter(context, itemView, posts.get(position), flagsByPostId);
        postPresenter.bind();
        int reply_num = posts.get(position).getReply_num();
        int subr_num = posts.get(position).getSubr_num();
        // The comment count is replies plus sub-replies; for example, 3 and 2 show "5".
        int total_num = reply_num + subr_num;
        holder.commentView.setText("" + total_num);
        PostsSimpleInfo post = posts.get(position);
        Map<String, Map<String, Integer>> tagMap = ImageSizeUtil.getImageSizes(post);
        // With one image the last two slots are INVISIBLE, and with two only the third, so filled
        // slots keep their width; three or more images fill all three slots. No images hide the
        // whole container.
        if (tagMap.size() != 0) {
            holder.picContainer.setVisibility(View.VISIBLE);
            holder.picViews[0].setVisibility(View.VISIBLE);
            holder.picViews[1].setVisibility(View.VISIBLE);
            holder.picViews[2].setVisibility(View.VISIBLE);
            if (tagMap.size() == 1) {
                holder.picViews[1].setVisibility(View.INVISIBLE);
                holder.picViews[2].setVisibility(View.INVISIBLE);
            } else if (tagMap.size() == 2) {
                holder.picViews[2].setVisibility(View.INVISIBLE);
            }
            int i = 0;
            for (Map.Entry<String, Map<String, Integer>> entry : tagMap.entrySet()) {
                String pic_url = entry.getKey();
                // Each key is an image URL, sized to 300 by 300 for the grid.
                String realUrl = ImageUrlUtil.getSizedImageUrl(context, R.string.comm_cut_img_url, pic_url, 300, 300, false);
                Glide.with(context).load(realUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.picViews[i]);

                // Breaking at index 2 stops after the third image, so extra entries never index
                // past picViews.
                if (i == 2) {
                    break;
                }
                i++;
            }

        } else {
            holder.picContainer.setVisibility(View.GONE);
        }


        // Listeners are rebuilt on each bind so they carry this row's presenter, position and post
        // rather than those of a reused row.
        holder.goodLayout.setOnClickListener(new PresenterClickListener(this, postPresenter));

        convertView.setOnClickListener(new ItemClickListener(position, post));
        convertView.setOnLongClickListener(new LongClickListener(position, post));
        return convertView;
    }

    /**
     * picViews has three slots, matching the three ids looked up when the row is inflated.
     */
    public class ViewHolder {
        public ImageView flagView;
        public ImageView headView;
        public ImageView goodIconView;
        public TextView titleView;
        public TextView ownerNameView;
        public TextView kindNameView;
        public TextView goodView;
        public TextView commentView;
        public TextView timeView;
        public TextView readNumView;
        public TextView djTextView;
        public TextView kindView;
        LinearLayout picContainer;
        ImageView[] picViews = new ImageView[3];
        LinearLayout goodLayout;
        TextView userNameView;
        TextView levelView;
        TextView pmView;
        FlowLayout flowLayout;
    }

    /**
     * operType 0 is refused with a toast when the post's flag already shows it as collected, and 1
     * when it already shows it as reported. Other values, or a post with no flag record, go
     * straight to the request. The request sends the post id, the performer id from SettingsPrefs,
     * the post owner's uid, the type, the note and 1; ActFlagSubscriber gets the post id and the
     * type.
     */
    public void submitOperation(int position, final int operType, String note) {
        String postId = posts.get(position).getPost_id();
        String postUid = posts.get(position).getUid();
        String perform_uid = SettingsPrefs.getInstance().getSUdid();

        ActFlag flags = flagsByPostId.get(postId);
        if (operType == 0) {
            if (flags != null && flags.isCollect()) {
                Toast.makeText(context, context.getString(R.string.is_collect), Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (operType == 1) {
            if (flags != null && flags.isReport()) {
                Toast.makeText(context, context.getString(R.string.oc_is_report), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        ApiClient.getApiService().addBbsAct(postId, perform_uid, postUid, operType, note, 1).compose(RxSchedulers.<NetRequestResult>applySchedulers())
                .subscribe(new ActFlagSubscriber(this, postId, operType));
    }

    public void showReportDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.oc_report_reason));
        String[] item = context.getResources().getStringArray(R.array.oc_report_item);
        // The chosen row goes to DialogChoiceListener together with the position and the reason
        // array shown.
        builder.setItems(item, new DialogChoiceListener(this, position, item));

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Sends the post's id and owner uid; DeleteResultSubscriber receives this adapter and the
     * position.
     */
    public void deletePost(final int position) {
        ApiClient.getApiService().deletePost(posts.get(position).getPost_id(),
                posts.get(position).getUid()).compose(RxSchedulers.<NetRequestResult>applySchedulers()).subscribe(new DeleteResultSubscriber(this, position));
    }


    /**
     * Long-press handler for one row, holding the position and post it was bound with.
     */
    public class LongClickListener implements View.OnLongClickListener {
        final SocialHotPostsAdapter owner = SocialHotPostsAdapter.this;
        int position;
        PostsSimpleInfo post;

        public LongClickListener(int position, PostsSimpleInfo post) {
            this.position = position;
            this.post = post;
        }

        @Override
        public boolean onLongClick(View v) {
            // Entries 1 and 2 of the oc_posts_more array are replaced with the already-collected
            // and already-reported labels when the flag record says so. The array needs at least
            // three entries, because showMoreMenu reads indices 0 to 2.
            ActFlag flags = flagsByPostId.get(post.getPost_id());
            String[] moreStrs = v.getResources().getStringArray(R.array.oc_posts_more);
            if (flags != null) {
                if (flags.isCollect()) {
                    moreStrs[1] = v.getResources().getString(R.string.is_collect);
                }
                if (flags.isReport()) {
                    moreStrs[2] = v.getResources().getString(R.string.oc_is_report);
                }
            }
            showMoreMenu(moreStrs);
            // Returning true consumes the long press, so the row's click listener does not also
            // fire.
            return true;
        }

        private void showMoreMenu(final String[] moreStrs) {
            // The dialog is shown before its window content is set, so the custom list replaces
            // the AlertDialog's own layout instead of being overwritten when the dialog is
            // created.
            final AlertDialog curDialog = new AlertDialog.Builder(context).create();
            curDialog.show();

            View mListView = LayoutInflater.from(context).inflate(R.layout.pop_list_view_layout, null);
            ListView popListView = (ListView) mListView.findViewById(R.id.pop_list_view);
            popListView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            List<ItemEntity> items = new ArrayList<>();
            boolean topFlag = false;
            // Only a SectionMainActivity host whose canManagePosts returns true gets the top and
            // delete rows, and they come first. The menu then has 5 rows: indices 0 and 1 are top
            // and delete, 2 to 4 the three strings. Otherwise it has 3 rows.
            if (context instanceof SectionMainActivity
                    && ((SectionMainActivity) context).canManagePosts()) {
                ItemEntity top = new ItemEntity();
                top.setItemNameColor(context.getResources().getColor(R.color.black));
                // Bit 0 of post_flag marks a topped post. For example, post_flag 5 (binary 101)
                // gives true and the cancel-top label, while 4 gives false.
                topFlag = (posts.get(position).getPost_flag() & 1) > 0;
                if (topFlag) {
                    top.setItemName(context.getString(R.string.oc_posts_details_more_cancel_top));
                } else {
                    top.setItemName(context.getString(R.string.oc_posts_details_more_top));
                }
                items.add(top);
                ItemEntity delete = new ItemEntity();
                delete.setItemNameColor(context.getResources().getColor(R.color.black));
                delete.setItemName(context.getString(R.string.oc_delete));
                items.add(delete);
            }
            ItemEntity favorite = new ItemEntity();
            favorite.setItemNameColor(context.getResources().getColor(R.color.black));
            favorite.setItemName(moreStrs[0]);
            items.add(favorite);
            ItemEntity collect = new ItemEntity();
            collect.setItemNameColor(context.getResources().getColor(R.color.black));
            collect.setItemName(moreStrs[1]);
            items.add(collect);
            ItemEntity report = new ItemEntity();
            report.setItemNameColor(context.getResources().getColor(R.color.black));
            report.setItemName(moreStrs[2]);
            items.add(report);

            popListView.setAdapter(new ItemMenuAdapter(context, items));
            Window window = curDialog.getWindow();
            window.setContentView(mListView);

            // topFlag goes to the menu click listener together with this long-press handler and
            // the dialog.
            popListView.setOnItemClickListener(new PostMenuItemClickListener(this, curDialog, topFlag));
        }
    }

    public class ItemClickListener implements View.OnClickListener {

        private int position;
        private PostsSimpleInfo post;

        public ItemClickListener(int position, PostsSimpleInfo post) {
            this.position = position;
            this.post = post;
        }

        @Override
        public void onClick(View v) {
            // Opens the post from its URL and id through PostShareHelper.
            PostShareHelper.openPost(context, post.getUrl(), post.getPost_id());
        }
    }
}
