/*
 * Feeds a chat ListView from a list of ChatRecord.ListBean. getItemViewType sorts each record into
 * one of six types by sender and content. A uid equal to the stored user id means sent; a non-null
 * xid other than "0" means voice, an [img:...] tag means image, and anything else is text. getView
 * inflates the layout for a type only when no recycled view is passed, keeps the widgets in a
 * MessageViewHolder tag, and then binds avatar, time header and content. Image rows load through a
 * per-holder ImageTarget that resizes the view, and tapping one opens PhotosPreviewActivity with a
 * larger copy.
 */
package com.eltevio.dgc.activity.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.entity.api.ChatRecord;
import com.eltevio.dgc.photoselector.PhotoItem;
import com.eltevio.dgc.photoselector.PhotosPreviewActivity;
import com.eltevio.dgc.util.PathUtil;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.custom.AudioPlayLayout;
import com.waychel.tools.widget.CircleImageView;
import com.waychel.tools.widget.RoundImageView;

import selnotia.hjlly.R;
import selnotia.util.DateUtil;
import selnotia.widget.CommTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class MessageAdapter extends BaseAdapter {
    private Context context;

    private List<ChatRecord.ListBean> messages;

    /**
     * View type ids must stay 0 to 5 with no gaps. getViewTypeCount returns 6, and the list
     * requires every type to lie in 0..getViewTypeCount()-1.
     */
    private final int typeTextReceive = 0;
    private final int typeImageReceive = 1;
    private final int typeVoiceReceive = 2;
    private final int typeTextSend = 3;
    private final int typeImageSend = 4;
    private final int typeVoiceSend = 5;

    private LayoutInflater inflater;
    private Activity activity;
    private float density;
    /**
     * Multiplier that ImageTarget applies to bitmap pixels: density 2 gives 1.5, density 3 gives
     * 2.0. It is package-visible so ImageTarget can read it.
     */
    float imageScale;
    /**
     * Read once when the adapter is built. getItemViewType compares each record's uid with it to
     * tell sent from received.
     */
    private String currentUserId = SettingsPrefs.getInstance().getSUdid();

    public MessageAdapter(Context context, List<ChatRecord.ListBean> messages) {
        this.context = context;
        this.messages = messages;
        inflater = LayoutInflater.from(context);
        // The context must be an Activity, because its window manager supplies the screen density.
        activity = (Activity) context;
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
        imageScale = density * 0.5f + 0.5f;
    }

    @Override
    public int getItemViewType(int position) {
        ChatRecord.ListBean curMessage = messages.get(position);
        // Matches "[img:" followed by any run without square brackets and a closing "]". find()
        // looks for it anywhere in the message.
        Pattern pRe = Pattern.compile("\\[(img:)([^\\[\\]]*)\\]");
        if (curMessage.getUid().equals(currentUserId)) {
            // Voice is tested before image, so a record with a voice id shows as voice even if its
            // text holds an image tag.
            if (curMessage.getXid() != null && !curMessage.getXid().equals("0")) {
                return typeVoiceSend;
            } else if (pRe.matcher(curMessage.getMsg()) != null && pRe.matcher(curMessage.getMsg()).find()) {
                return typeImageSend;
            } else {
                return typeTextSend;
            }
        } else {
            if (curMessage.getXid() != null && !curMessage.getXid().equals("0")) {
                return typeVoiceReceive;
            } else if (pRe.matcher(curMessage.getMsg()) != null && pRe.matcher(curMessage.getMsg()).find()) {
                return typeImageReceive;
            } else {
                return typeTextReceive;
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        return 6;
    }

    @Override
    public int getCount() {
        // A null list shows as empty rather than failing.
        return messages != null ? messages.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MessageViewHolder holder;
        ChatRecord.ListBean curMessage = messages.get(position);

        // Views are inflated per type only on first use. A recycled convertView is reused as is,
        // because the list only hands back views of the same type.
        if (convertView == null) {
            holder = new MessageViewHolder();
            switch (getItemViewType(position)) {
                case typeTextReceive:
                    convertView = inflater.inflate(R.layout.message_text_receive, null);
                    holder.text = (CommTextView) convertView.findViewById(R.id.msg);
                    break;
                case typeImageReceive:
                    convertView = inflater.inflate(R.layout.message_img_receive, null);
                    holder.image = (RoundImageView) convertView.findViewById(R.id.msg_img);
                    break;
                case typeVoiceReceive:
                    convertView = inflater.inflate(R.layout.message_voice_receive, null);
                    holder.voice = (AudioPlayLayout) convertView.findViewById(R.id.audio_play);
                    break;
                case typeTextSend:
                    convertView = inflater.inflate(R.layout.message_text_send, null);
                    holder.text = (CommTextView) convertView.findViewById(R.id.msg);
                    break;
                case typeImageSend:
                    convertView = inflater.inflate(R.layout.message_img_send, null);
                    holder.image = (RoundImageView) convertView.findViewById(R.id.msg_img);
                    break;
                case typeVoiceSend:
                    convertView = inflater.inflate(R.layout.message_voice_send, null);
                    holder.voice = (AudioPlayLayout) convertView.findViewById(R.id.audio_play);
                    break;
            }
            //头像的显示
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.touxiang);
            convertView.setTag(holder);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
        }

        convertView.setOnClickListener(new ChatItemClickListener(this));

        //头像
        Glide.with(context).load(ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, curMessage.getTx_id())).centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(holder.avatar);

        //发送时间，与上一条间隔超过5分钟才显示
        TextView sendTime = (TextView) convertView.findViewById(R.id.send_time);
        // Times are treated as seconds (they are multiplied by 1000 for formatting), so the 5 * 60
        // limit is 300 seconds. With a previous time of 1000, a current time of 1301 shows the
        // header and 1300 hides it.
        long preTime, curTime = curMessage.getTime();
        // The first row always shows its time.
        if (position == 0) {
            sendTime.setText("" + DateUtil.formatRelativeTime(curMessage.getTime() * 1000));
            sendTime.setVisibility(View.VISIBLE);
        } else {
            ChatRecord.ListBean prevMessage = messages.get(position - 1);
            preTime = prevMessage.getTime();
            if (curTime - preTime > 5 * 60) {
                sendTime.setText("" + DateUtil.formatRelativeTime(curMessage.getTime() * 1000));
                sendTime.setVisibility(View.VISIBLE);
            } else {
                // The header must be hidden explicitly, because a recycled row may still show an
                // earlier one.
                sendTime.setVisibility(View.GONE);
            }
        }

        //按类型设置消息内容
        switch (getItemViewType(position)) {
            case typeTextReceive:
                holder.text.setText("" + curMessage.getMsg());
                break;
            case typeImageReceive:
                bindImage(curMessage, holder);
                holder.image.setOnClickListener(new ImageClickListener(curMessage));
                break;
            case typeVoiceReceive:
                holder.voice.setAudio(curMessage.getXid(), curMessage.getXlen());
                break;
            case typeTextSend:
                holder.text.setText("" + curMessage.getMsg());
                break;
            case typeImageSend:
                bindImage(curMessage, holder);
                holder.image.setOnClickListener(new ImageClickListener(curMessage));
                break;
            case typeVoiceSend:
                holder.voice.setAudio(curMessage.getXid(), curMessage.getXlen());
                break;
        }
        return convertView;
    }

    /**
     * 加载图片,并设置图片的大小，避免图片一开始很大的现象.
     */
    private void bindImage(ChatRecord.ListBean message, MessageViewHolder holder) {
        // Strips the five-character "[img:" prefix and the last "]" from the message, so the
        // message is assumed to start with the tag. For example, "[img:a/b.jpg]" yields "a/b.jpg".
        int end = message.getMsg().lastIndexOf("]");
        String imagePath = message.getMsg().substring(5, end);
        String url = ImageUrlUtil.getSizedImageUrl(context, R.string.comm_cut_img_url, imagePath, 150, 150, false);
        // One target per holder is reused on every bind. A recycled row's new load therefore goes
        // to the same Glide target and replaces the earlier request on it.
        if (holder.target == null) {
            holder.target = new ImageTarget(this, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL, holder);
        }
        // The memory cache is skipped, while the disk cache keeps both source and result.
        Glide.with(context).load(url).asBitmap().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).skipMemoryCache(true).into(holder.target);
    }

    /**
     * 查看大图片.
     */
    private class ImageClickListener implements View.OnClickListener {
        private String imagePath;

        ChatRecord.ListBean message;

        /**
         * Parses the image path once, the same way bindImage does.
         */
        public ImageClickListener(ChatRecord.ListBean message) {
            this.message = message;
            int end = message.getMsg().lastIndexOf("]");
            imagePath = message.getMsg().substring(5, end);
        }

        @Override
        public void onClick(View view) {
            // The preview gets a one-item list at position 0 with a 2000x2000 sized URL.
            List<PhotoItem> photos = new ArrayList<PhotoItem>();
            PhotoItem item = new PhotoItem();

            item.setImageId(message.getImg_id());
            item.setPosition(0);
            item.setUrl(ImageUrlUtil.getSizedImageUrl(context, R.string.comm_cut_img_url, imagePath, 2000, 2000, true));
            photos.add(item);

            Intent intent = new Intent();
            intent.setClass(context, PhotosPreviewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("from", "preview_photos_action");
            // The list is an ArrayList, which is Serializable, so the cast holds.
            intent.putExtra("photos_data", (Serializable) photos);
            intent.putExtra("chosen_position", 0);
            intent.putExtra("save_photos_path", PathUtil.getPhotoSavePath());
            context.startActivity(intent);
        }
    }

    /**
     * Only the fields for the row's type are filled; for example, text rows leave image and voice
     * null. target is created lazily by bindImage.
     */
    class MessageViewHolder {
        CircleImageView avatar;
        TextView text;
        RoundImageView image;
        AudioPlayLayout voice;
        ImageTarget target;

        private MessageViewHolder() {
        }
    }
}
