/*
 * Backs a swipeable list of chat conversations with an in-memory list of ChatMsgEntity. Data comes
 * in through addEntities (append) or setEntities (replace), and each call refreshes the list.
 * getView binds each row: avatar, name, last-message preview, unread badge and relative time. It
 * also attaches fresh click listeners for the avatar, the row and the delete button. The inherited
 * item manager keeps each row's swipe open or closed state tied to its position, and closeOpenItem
 * and hasOpenItem query that state.
 */
package com.eltevio.dgc.activity.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.activity.message.swipe.SwipeBaseAdapter;
import com.eltevio.dgc.activity.message.swipe.SwipeItemManager;
import com.eltevio.dgc.activity.message.swipe.SwipeLayout;
import com.eltevio.dgc.entity.ChatMsgEntity;

import selnotia.util.DateUtil;
import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.List;

public class ConversationAdapter extends SwipeBaseAdapter {
    Context context;
    private List<ChatMsgEntity> entities;

    public ConversationAdapter(Context context) {
        this.context = context;
        entities = new ArrayList<>();
    }

    /**
     * 填充数据
     *
     * @param entities 要填充的数据
     */
    public void addEntities(List<ChatMsgEntity> entities) {
        // A null or empty list adds nothing, but the list is still refreshed.
        if (entities != null && entities.size() > 0) {
            this.entities.addAll(entities);
        }
        notifyDataSetChanged();
    }

    /**
     * 重新填充数据
     *
     * @param entities 要填充的数据
     */
    public void setEntities(List<ChatMsgEntity> entities) {
        // Cleared first, so a null or empty argument leaves the adapter empty.
        this.entities.clear();
        if (entities != null && entities.size() > 0) {
            this.entities.addAll(entities);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getSwipeViewId(int position) {
        return R.id.swipe;
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        ViewHolder holder;
        if (convertview == null) {
            convertview = LayoutInflater.from(context).inflate(R.layout.friend_item_swipe, parent, false);
            holder = new ViewHolder();
            holder.avatarView = (ImageView) convertview.findViewById(R.id.imageView_item);
            holder.nameView = (TextView) convertview.findViewById(R.id.name_item);
            holder.lastMsgView = (TextView) convertview.findViewById(R.id.id_item);
            holder.newMsgView = (TextView) convertview.findViewById(R.id.msg_new);
            holder.timeView = (TextView) convertview.findViewById(R.id.time_tv);
            holder.deleteLayout = (LinearLayout) convertview.findViewById(R.id.delete_ll);
            holder.swipeLayout = (SwipeLayout) convertview.findViewById(getSwipeViewId(position));
            // A new row is registered with the swipe item manager. A recycled row goes through
            // updateConvertView instead, so the swipe state follows the new position and not the
            // old one.
            mItemManger.initialize(convertview, position);
            convertview.setTag(holder);
        } else {
            mItemManger.updateConvertView(convertview, position);
            holder = (ViewHolder) convertview.getTag();
        }
        final ChatMsgEntity entity = entities.get(position);

        // No avatar id, or "0", shows the default head. Glide.clear cancels any load still pending
        // on this recycled ImageView, so an earlier row's image cannot overwrite it.
        if (entity.getTx_id() == null || entity.getTx_id().equals("0")) {
            Glide.clear(holder.avatarView);
            holder.avatarView.setImageDrawable(context.getResources().getDrawable(R.drawable.default_head));
        } else {
            Glide.with(context).load(ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, entity.getTx_id())).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.avatarView);
        }
        // Listeners are made anew on every bind, so a recycled row never acts on the entity it
        // showed before.
        holder.avatarView.setOnClickListener(new AvatarClickListener(this, entity));
        holder.nameView.setText(entity.getName());
        // A voice message is recognised only when both xid and xlen are non-zero; then "[语音]" is
        // shown instead of the text.
        if (entity.getXid() != 0 && entity.getXlen() != 0) {
            holder.lastMsgView.setText("[语音]");
        } else {
            // Each image token is replaced by "[图片]". For example, "hi [img:a.jpg]" becomes "hi
            // [图片]". A token whose body contains another bracket is left as is.
            holder.lastMsgView.setText(entity.getMsg().replaceAll("\\[(img:)([^\\[\\]]*)\\]", "[图片]"));
        }
        // Both branches set the badge, because a recycled row would otherwise keep the previous
        // row's count and visibility.
        if (entity.getMsg_new() > 0) {
            holder.newMsgView.setVisibility(View.VISIBLE);
            holder.newMsgView.setText(entity.getMsg_new() + "");
        } else {
            holder.newMsgView.setVisibility(View.GONE);
            holder.newMsgView.setText("0");
        }
        // The time is in seconds and is scaled to milliseconds as a long. An int multiply would
        // overflow for current timestamps, such as 1500000000 × 1000.
        holder.timeView.setText(DateUtil.formatRelativeTime(entity.getTime() * 1000L));
        holder.deleteLayout.setOnClickListener(new DeleteClickListener(position));
        convertview.setOnClickListener(new ConversationClickListener(this, entity, holder));
        return convertview;
    }

    /**
     * Entries equal to INVALID_POSITION are skipped; every other open position is closed.
     */
    public void closeOpenItem() {
        for (int i : getOpenItems()) {
            if (i != SwipeItemManager.INVALID_POSITION) {
                mItemManger.closeItem(i);
            }
        }
    }

    public boolean hasOpenItem() {
        // Returns false whenever the open-items collection holds INVALID_POSITION, and true
        // otherwise.
        if (getOpenItems().contains(SwipeItemManager.INVALID_POSITION)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Caches the row's child views on the row's tag, so getView looks them up only once per
     * inflated row.
     */
    public class ViewHolder {
        ImageView avatarView;
        TextView nameView;
        TextView lastMsgView;
        TextView newMsgView;
        TextView timeView;
        SwipeLayout swipeLayout;
        LinearLayout deleteLayout;
    }

    //    删除按钮的点击事件
    public class DeleteClickListener implements View.OnClickListener {
        /**
         * The position is captured when the row is bound, and a click closes the swipe at that
         * index.
         */
        int position;

        public DeleteClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            mItemManger.closeItem(this.position);
            Toast.makeText(v.getContext(), position + ":删除的接口，sam还没做呢！快叫他招点后台吧！", Toast.LENGTH_SHORT).show();
        }
    }
}
