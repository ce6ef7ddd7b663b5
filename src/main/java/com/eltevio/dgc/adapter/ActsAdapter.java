/*
 * Shows a list of acts. Each row has the owner's head image, name, creation time and subject, plus
 * a delete button and a row click. The list passed to the constructor is held directly and not
 * copied. getView rebinds reused rows through a ViewHolder tag and creates fresh click listeners
 * each time, so they carry the current item and position. deleteFavorite sends the delete request
 * with RxSchedulers' schedulers and hands the result to a DeleteSubscriber built with this adapter
 * and the position.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.entity.ActsInfo;
import com.eltevio.dgc.util.TimeUtil;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.waychel.tools.log.Logger;

import selnotia.hjlly.R;

import java.util.List;

public class ActsAdapter extends BaseAdapter {

    Context context;
    List<ActsInfo> acts;
    private LayoutInflater inflater;

    public ActsAdapter(Context context, List<ActsInfo> acts) {
        this.context = context;
        this.acts = acts;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than failing.
        return acts != null ? acts.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return acts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final ActsInfo info = acts.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.acts_item, parent, false);
            holder = new ViewHolder();
            holder.headView = (ImageView) convertView.findViewById(R.id.acts_head);
            holder.ownerNameView = (TextView) convertView.findViewById(R.id.acts_owner_name);
            holder.createTimeView = (TextView) convertView.findViewById(R.id.acts_create_time);
            holder.subjectView = (TextView) convertView.findViewById(R.id.acts_subject);
            holder.deleteButton = (Button) convertView.findViewById(R.id.del_acts);
            holder.info = info;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The head image URL is built from the item's img_id with the comm_cut_img_url string
        // resource.
        String head_url = ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, info.getImg_id());
        Glide.with(context).load(head_url).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.headView);
        holder.ownerNameView.setText(info.getOwner_name());
        // create_time is multiplied by 1000L before TimeUtil formats it; + "" turns the result
        // into a String.
        holder.createTimeView.setText(TimeUtil.formatTime(info.getCreate_time() * 1000L) + "");
        holder.subjectView.setText(info.getSubject());

        // Listeners are replaced on every bind, because a reused row would otherwise keep the
        // listeners of the item it showed before.
        holder.deleteButton.setOnClickListener(new ActDeleteClickListener(this, info, position));
        convertView.setOnClickListener(new ActOpenClickListener(info));

        return convertView;
    }

    public class ViewHolder {
        public ImageView headView;
        public TextView ownerNameView;
        public TextView createTimeView;
        public TextView subjectView;
        public Button deleteButton;
        public ActsInfo info;
    }

    public void deleteFavorite(final ActsInfo actsInfo, final int position) {
        Logger.log("--删除收藏--  " + actsInfo.getUid() + "    " + SettingsPrefs.getInstance().getSUdid());
        Logger.log("------ post_id:" + actsInfo.getPost_id() + "  uid:" + actsInfo.getUid() + "  op:0   act_kind:1");
        // The arguments are post id, uid, then 0 and 1, which the log line above labels op and
        // act_kind; the response is observed on the schedulers set by RxSchedulers.
        ApiClient.getApiService().deleteBbsAct(actsInfo.getPost_id(), actsInfo.getUid(), 0, 1).compose(RxSchedulers.applySchedulers()).subscribe(new DeleteSubscriber(this, position));
    }
}
