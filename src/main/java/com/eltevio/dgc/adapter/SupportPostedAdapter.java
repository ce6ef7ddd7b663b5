/*
 * List adapter that shows the users who praised a post, with each row giving an avatar, a name and
 * a formatted praise time. Recycled row views are reused, but their child views are looked up
 * again with findViewById on every bind. Each row's tag is set to its SupportPosted item, so code
 * handling the view can read the item back from it.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.entity.SupportPosted;
import com.eltevio.dgc.util.TimeUtil;
import com.waychel.tools.widget.CircleImageView;

import selnotia.hjlly.R;

import java.util.List;

public class SupportPostedAdapter extends BaseAdapter {

    private Context context;
    private List<SupportPosted> posts;
    private LayoutInflater inflater;

    public SupportPostedAdapter(Context context,List<SupportPosted> posts){
        this.context=context;
        this.posts=posts;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return posts!=null?posts.size():0;
    }

    @Override
    public Object getItem(int position) {
        return posts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if(convertView==null){
            // Inflating with a null parent means the root's layout parameters from the XML are not
            // applied against the list.
            convertView=inflater.inflate(R.layout.support_posted_item, null);
        }

        SupportPosted post = posts.get(position);
        CircleImageView headView=(CircleImageView)convertView.findViewById(R.id.support_user_tx);
        // There is no default-image branch here: every image id, including null or "0", is passed
        // to the URL builder and loaded.
        String txUrl= ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, post.getImg_id());
         Glide.with(context).load(txUrl).centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(headView);//设置URL;
        TextView tv= (TextView) convertView.findViewById(R.id.support_user_name);
        tv.setText(post.getName());
        tv=(TextView)convertView.findViewById(R.id.support_time);
        // praise_time is a string of seconds that is parsed and multiplied by 1000 for millisecond
        // formatting. For example, "1500" becomes 1500000 ms. A null time formats as 0, while a
        // non-numeric string throws NumberFormatException.
        tv.setText(""+ TimeUtil.formatDate((post.getPraise_time() != null ? Long.parseLong(post.getPraise_time()) : 0) * 1000L));
        convertView.setTag(post);
        return convertView;
    }
}
