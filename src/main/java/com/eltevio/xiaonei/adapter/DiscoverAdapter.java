/*
 * Adapter that shows discover entries two per row while keeping one adapter position per entry.
 * getView lets only odd positions, plus the final position when the count is odd, draw a row; each
 * such row pulls in the entry before it for the left slot. Every other position collapses to a
 * gone row. Each slot's click listener hands its entry back to onEntityClick, which uses the
 * entry's type, id and url to open a web page, pass the url to a link handler, open an in-app
 * screen or show a toast.
 */
package com.eltevio.xiaonei.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.activity.MoreInfoWebViewActivity;
import com.eltevio.dgc.entity.DiscoverEntity;
import com.eltevio.dgc.fragment.CollectionFragment;
import com.eltevio.superlink.SuperLinkWebView;
import com.eltevio.xiaonei.activity.DiscoverEventActivity;
import com.eltevio.xiaonei.activity.DiscoverSquareActivity;
import com.waychel.tools.log.Logger;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.List;

public class DiscoverAdapter extends BaseAdapter {

    private Context context;

    /**
     * One entry per adapter position, so getCount reports the number of entries, not the number of
     * visible rows.
     */
    private List<DiscoverEntity> entities;

    public DiscoverAdapter(Context context) {
        this.context = context;
        entities = new ArrayList<>();
    }

    public void updateEntities(List<DiscoverEntity> entities){
        // Null leaves the current entries in place; an empty list clears them.
        if(entities != null){
            this.entities.clear();
            this.entities.addAll(entities);
            notifyDataSetChanged();
        }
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DiscoverViewHolder holder;
        // A recycled view is reused only if it is tagged with this holder; otherwise a fresh
        // two-slot row is inflated.
        if(convertView != null && convertView.getTag() instanceof DiscoverViewHolder){
            holder = (DiscoverViewHolder) convertView.getTag();
        }else{
            convertView = LayoutInflater.from(context).inflate(R.layout.xn_discover_item_layout,parent,false);
            holder = new DiscoverViewHolder();

            holder.row = (RelativeLayout) convertView.findViewById(R.id.rl);

            holder.leftItem = (RelativeLayout) convertView.findViewById(R.id.xn_discover_item_1_rl);
            holder.rightItem = (RelativeLayout) convertView.findViewById(R.id.xn_discover_item_2_rl);

            holder.leftImage = (ImageView) convertView.findViewById(R.id.xn_discover_item_1_iv);
            holder.rightImage = (ImageView) convertView.findViewById(R.id.xn_discover_item_2_iv);

            holder.leftName = (TextView) convertView.findViewById(R.id.xn_discover_item_1_tv);
            holder.rightName = (TextView) convertView.findViewById(R.id.xn_discover_item_2_tv);

            holder.leftDesc = (TextView) convertView.findViewById(R.id.xn_discover_item_desc_1_tv);
            holder.rightDesc = (TextView) convertView.findViewById(R.id.xn_discover_item_desc_2_tv);

            convertView.setTag(holder);
        }
        // 每行显示两个条目，奇数位置负责绘制该行
        if(entities.size() % 2 == 0){
            // With an even count, position 1 draws entries 0 and 1, position 3 draws entries 2 and
            // 3, and so on; even positions draw nothing.
            if(position % 2 != 0){
                DiscoverEntity rightEntity = entities.get(position);
                DiscoverEntity leftEntity = entities.get(position - 1);
                // Both visibilities are reset here because the view may be recycled from a gone
                // row or from a single-slot last row.
                holder.row.setVisibility(View.VISIBLE);
                holder.leftItem.setVisibility(View.VISIBLE);
                String leftUrl = ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, leftEntity.getImg_id());
                Glide.with(context)
                        .load(leftUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.leftImage);

                holder.leftName.setText(""+leftEntity.getName());
                holder.leftDesc.setText(""+leftEntity.getTitle());

                String url = ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, rightEntity.getImg_id());
                Glide.with(context)
                        .load(url)
                        .into(holder.rightImage);

                holder.rightName.setText(""+rightEntity.getName());
                holder.rightDesc.setText(""+rightEntity.getTitle());

                holder.leftItem.setOnClickListener(new DiscoverLeftClickListener(this,leftEntity));
                holder.rightItem.setOnClickListener(new DiscoverRightClickListener(this,rightEntity));
            }else{
                // The entry at this even position is drawn by the next odd position, so this view
                // collapses to nothing.
                holder.row.setVisibility(View.GONE);
            }
        }else{
            // This check must come before the parity test, because with an odd count the last
            // index is even. Example with 5 entries: positions 1 and 3 draw pairs 0-1 and 2-3, and
            // position 4 draws entry 4 alone in the right slot with the left slot hidden.
            if(position == entities.size() - 1){
                holder.row.setVisibility(View.VISIBLE);
                // Only the right slot is used for the lone entry. Both pair branches set the left
                // slot visible again when this view is recycled.
                holder.leftItem.setVisibility(View.GONE);
                DiscoverEntity entity = entities.get(position);
                String url = ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, entity.getImg_id());
                Glide.with(context)
                        .load(url)
                        .into(holder.rightImage);

                holder.rightName.setText(""+entity.getName());
                holder.rightDesc.setText(""+entity.getTitle());
                holder.rightItem.setOnClickListener(new DiscoverLastItemClickListener(this,entity));
            }else if(position % 2 != 0){
                holder.row.setVisibility(View.VISIBLE);
                holder.leftItem.setVisibility(View.VISIBLE);
                DiscoverEntity rightEntity = entities.get(position);
                DiscoverEntity leftEntity = entities.get(position - 1);
                String leftUrl = ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, leftEntity.getImg_id());
                Glide.with(context)
                        .load(leftUrl)
                        .into(holder.leftImage);

                holder.leftName.setText(""+leftEntity.getName());
                holder.leftDesc.setText(""+leftEntity.getTitle());

                String url = ImageUrlUtil.getImageUrl(context, R.string.comm_cut_img_url, rightEntity.getImg_id());
                Glide.with(context)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.rightImage);

                holder.rightName.setText(""+rightEntity.getName());
                holder.rightDesc.setText(""+rightEntity.getTitle());

                holder.leftItem.setOnClickListener(new DiscoverPairLeftClickListener(this,leftEntity));
                holder.rightItem.setOnClickListener(new DiscoverPairRightClickListener(this,rightEntity));
            }else{
                // Even positions other than the last are drawn by the following odd position.
                holder.row.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    class DiscoverViewHolder{
        RelativeLayout row,leftItem,rightItem;
        ImageView leftImage,rightImage;
        TextView leftName,rightName;
        TextView leftDesc,rightDesc;
    }

    /**
     * Dispatches a tapped entry by its type. The type, and whichever url or id the chosen branch
     * compares, must be non-null, or the contains/equals calls throw NullPointerException.
     */
    public void onEntityClick(DiscoverEntity entity){
        Logger.debug("entity:"+entity.toString());
        // A type containing "cs" opens the entry's url. An empty url shows an error toast. A url
        // that SuperLinkWebView handles stops there. Any other url is loaded in
        // MoreInfoWebViewActivity, passed as "load_url" inside a bundle stored under "data".
        if(entity.getType().contains("cs")){
            if(entity.getUrl().equals("")){
                Toast.makeText(context,context.getString(R.string.oc_start_activity_error),Toast.LENGTH_SHORT).show();
                return;
            }
            if(SuperLinkWebView.handleLink(context,entity.getUrl())){
                return;
            }
            Intent intent = new Intent();
            intent.setClass(context, MoreInfoWebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("load_url", entity.getUrl());
            intent.putExtra("data", bundle);
            context.startActivity(intent);
        }else if(entity.getType().equals("ys")){
            Intent intent = new Intent();
            if(entity.getId().equals("1")){
                intent.setClass(context, DiscoverEventActivity.class);
                intent.putExtra(CollectionFragment.class.getName(), "" + entity.getName());
                context.startActivity(intent);
            }else if(entity.getId().equals("3")){
                intent.setClass(context, DiscoverSquareActivity.class);
                intent.putExtra(CollectionFragment.class.getName(), "" + entity.getName());
                context.startActivity(intent);
            }else{
                Toast.makeText(context,"正在紧急开发中",Toast.LENGTH_SHORT).show();
            }
        }else{
            // Any type that matches neither branch only gets a not-supported toast.
            Toast.makeText(context,"暂不支持",Toast.LENGTH_SHORT).show();
        }
    }
}
