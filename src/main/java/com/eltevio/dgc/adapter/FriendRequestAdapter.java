/*
 * Shows pending friend requests from a list that the caller supplies and the adapter holds by
 * reference, so changes to that list appear after the caller notifies the adapter. Each row gets
 * an avatar, the user name, a flag-dependent label and a formatted request time.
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
import com.eltevio.dgc.entity.FriendReqInfo;
import com.waychel.tools.util.DateUtil;

import selnotia.hjlly.R;

import java.util.List;

/**
 * 好友申请adapter
 */
public class FriendRequestAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<FriendReqInfo> requests;

    public FriendRequestAdapter(Context context, List<FriendReqInfo> requests) {
        this.context = context;
        this.requests = requests;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return requests != null ? requests.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return requests.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No ViewHolder is used, so every bind looks up its views again with findViewById.
        FriendReqInfo curInfo = requests.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.friend_req_item, null);
        }
        ImageView reqHead = (ImageView) convertView
                .findViewById(R.id.req_head);

        final String imgUrl = ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url,
                curInfo.getTx_id());
        // 加载头像
        Glide.with(context).load(imgUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(reqHead);

        // 加载名称
        TextView reqName = (TextView) convertView.findViewById(R.id.req_name);
        reqName.setText(curInfo.getUser_name());

        // 加载标识状态
        TextView reqFlag = (TextView) convertView.findViewById(R.id.req_flag);
        // Flag 1 selects the oc_friend_request_net_friend_ensure string; any other value,
        // including 0, selects oc_friend_request_friend_ensure.
        if (curInfo.getFlag() == 1) {
            reqFlag.setText(context
                    .getString(R.string.oc_friend_request_net_friend_ensure));
        } else {
            reqFlag.setText(context
                    .getString(R.string.oc_friend_request_friend_ensure));
        }

        // 加载申请时间
        TextView reqTime = (TextView) convertView.findViewById(R.id.req_titme);
        // The 1000L makes the product a long, so a time of 1,700,000,000 becomes 1,700,000,000,000
        // without int overflow before formatting.
        reqTime.setText("" + DateUtil.formatTime(context, curInfo.getTime() * 1000L));

        // The tag holds the bound request, so code that has the row view can fetch its
        // FriendReqInfo with getTag.
        convertView.setTag(curInfo);
        return convertView;
    }
}
