/*
 * Holds a growing list of chat message entities and shows each as a row with avatar, name and
 * message text. Callers fill it through append, replaceAll and clear, and each of these notifies
 * the list; getView binds a row and attaches a click handler that opens the sender's profile.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.entity.ChatMsgEntity;
import com.eltevio.dgc.util.DrawableUtil;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.List;

public class ChatMsgAdapter extends BaseAdapter {

    Context context;
    private List<ChatMsgEntity> messages;
    private LayoutInflater inflater;

    public ChatMsgAdapter(Context context) {
        this.context = context;
        this.messages = new ArrayList<ChatMsgEntity>();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Null or empty input is ignored and triggers no refresh.
     */
    public void append(List<ChatMsgEntity> itemsList) {
        if (itemsList != null && itemsList.size() > 0) {
            if (this.messages == null) {
                this.messages = new ArrayList<ChatMsgEntity>();
            }
            this.messages.addAll(itemsList);
            this.notifyDataSetChanged();
        }
    }

    /**
     * itemsList must be non-null: the list is cleared first, and addAll on null throws, leaving
     * the adapter empty and unrefreshed.
     */
    public void replaceAll(List<ChatMsgEntity> itemsList) {
        this.messages.clear();
        this.messages.addAll(itemsList);
        this.notifyDataSetChanged();
    }

    public void clear() {
        this.messages.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.messages != null ? this.messages.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder {
        /**
         * 头像
         */
        ImageView headView;
        ImageView addIconView;
        /**
         * 名称
         */
        TextView nameView;
        /**
         * 内容
         */
        TextView idView;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // New rows inflate friend_item2 and cache their four views in the tag; recycled rows reuse
        // them.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.friend_item2, null);
            holder.headView = (ImageView) convertView.findViewById(R.id.imageView_item);
            holder.addIconView = (ImageView) convertView.findViewById(R.id.friend_add_ico);
            holder.nameView = (TextView) convertView.findViewById(R.id.name_item);
            holder.idView = (TextView) convertView.findViewById(R.id.id_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ChatMsgEntity entity = messages.get(position);
        holder.addIconView.setBackgroundDrawable(DrawableUtil.getDrawable("oc_location_ico"));
        // 加载头像
        if (entity.getTx_id() != null && !entity.getTx_id().equals("0")) {
            final String imgUrl = ImageUrlUtil.getImageUrl(
                    context, R.string.comm_cut_img_url,
                    entity.getTx_id());

            Glide.with(context).load(imgUrl).centerCrop().placeholder(R.drawable.default_head).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.headView);
        } else {
            // Clearing cancels any load still pending for this recycled view, so an earlier row's
            // avatar cannot replace the default head set next.
            Glide.clear(holder.headView);
            holder.headView
                  .setImageDrawable(context.getResources().getDrawable(R.drawable.default_head));
        }
        // A fresh listener on every bind ties the click to this row's entity, not to whichever row
        // the view showed before.
        holder.headView.setOnClickListener(new UserProfileClickListener(this, entity));
        
        // The layout's distance field is hidden on every bind, since chat rows do not fill it.
        View locDisView = convertView.findViewById(R.id.loc_distance);
        locDisView.setVisibility(View.GONE);
        holder.nameView.setText(entity.getName());
        // Appending an empty string turns the message into text; a null message shows as the word
        // null.
        holder.idView.setText(entity.getMsg() + "");
        
        return convertView;
    }

}
