/*
 * Reuses the circle post row and, after the parent has bound it, switches it to a paid-post look:
 * the time is hidden, the buyer count shows only when the post has a pay number, and the pay
 * badge's icon and value depend on the post's k_status.
 */
package com.eltevio.xiaonei.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.util.helper.NumberFormatter;

public class PayPostsAdapter extends CirclePostsAdapter {
    public PayPostsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        convertView = super.getView(position, convertView, viewGroup);

        // The parent's getView always sets this tag, so the cast returns the holder it has just
        // filled.
        CirclePostsViewHolder holder = (CirclePostsViewHolder) convertView.getTag();
        holder.time.setVisibility(View.GONE);
        holder.channelBuyLayout.setVisibility(View.VISIBLE);

        PostsSimpleInfo posts = this.posts.get(position);
        holder.buyLayout.setVisibility(posts.getPay_num() == null ? View.GONE : View.VISIBLE);
        holder.buyNum.setText(posts.getPay_num() + "");

        int k_status = posts.getK_status();
        if (k_status == 0x40) {
            holder.channelBuyIcon.setVisibility(View.VISIBLE);
        } else {
            holder.channelBuyIcon.setVisibility(View.GONE);
        }
        // Only k_status 0x40 and 0x20 keep the badge: 0x40 shows the raw pay value with the icon,
        // 0x20 formats it through NumberFormatter without the icon, and any other status hides the
        // whole badge layout made visible above.
        if (k_status == 0x40) {
            holder.channelBuyNum.setText(posts.getPay_value() + "");

        } else if (k_status == 0x20) {
            holder.channelBuyNum.setText("" + NumberFormatter
                    .format(2, posts.getPay_value(), ""));
        } else {
            holder.channelBuyLayout.setVisibility(View.GONE);
        }

        return convertView;
    }
}
