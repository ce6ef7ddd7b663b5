/*
 * Backs a list of pay-history records. The adapter owns one list, which addResults extends and
 * setResults replaces, and each call refreshes the view. getView reuses row views through a holder
 * kept in the view tag, and fills in the avatar, name and relative time from the record at that
 * position.
 */
package com.eltevio.dgc.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.entity.content.PayHistory.Result;
import com.eltevio.dgc.widget.ShapeImageView;

import selnotia.hjlly.R;
import selnotia.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:    支付历史适配器
 */
public class PayHistoryAdapter extends BaseAdapter {

    private Context context;
    /**
     * Created empty in the constructor and only changed in place, so it is never null.
     */
    private List<Result> results;

    public PayHistoryAdapter(Context context) {
        this.context = context;
        this.results = new ArrayList<Result>();
    }

    /**
     * 添加列表
     */
    public void addResults(List<Result> results) {
        // A null argument adds nothing but still triggers a refresh.
        if (results != null) {
            this.results.addAll(results);
        }
        notifyDataSetChanged();
    }

    /**
     * 重新设置列表
     */
    public void setResults(List<Result> results) {
        // Because the list is cleared first, passing null empties it.
        this.results.clear();
        if (results != null) {
            this.results.addAll(results);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PayHistoryViewHolder holder = null;
        // Only newly inflated rows look up their child views; recycled rows get the holder back
        // from the tag set below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_post_pay_history, null);
            holder = new PayHistoryViewHolder();
            holder.avatar = (ShapeImageView) convertView.findViewById(R.id.siv_icon);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_user_name);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (PayHistoryViewHolder) convertView.getTag();
        }
        Result result = results.get(position);
        String urlString = ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, result.getTx_id());
        Glide.with(context).load(urlString).asBitmap().into(holder.avatar);
        holder.nameText.setText(result.getName());
        try {
            // save_time is parsed as a whole number and multiplied by 1000 before formatting, so
            // "90" becomes 90000.
            holder.timeText.setText(DateUtil.formatShortRelativeTime(Long.parseLong(result.getSave_time()) * 1000));
        } catch (Exception e) {
            // A null or non-numeric save_time makes Long.parseLong throw, and the time text is
            // then left blank.
            e.printStackTrace();
            holder.timeText.setText("");
        }
        return convertView;
    }

    /**
     * Holds one row's three child views so recycled rows skip findViewById.
     */
    class PayHistoryViewHolder {
        ShapeImageView avatar;
        TextView nameText, timeText;
    }
}
