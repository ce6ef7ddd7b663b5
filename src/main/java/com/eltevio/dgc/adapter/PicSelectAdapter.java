/*
 * Backs a grid of chosen photos followed by one extra "add" cell, so the adapter reports one more
 * row than there are photos. Each photo cell picks its image source through a fallback chain,
 * wires click and delete listeners that capture the cell position, and shows an upload status
 * label looked up by the photo's path. putUploadStatus writes into that status map and redraws the
 * grid. The photos list is kept by reference, so a caller that changes it must call
 * notifyDataSetChanged itself.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.view.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.photoselector.PhotoItem;

import selnotia.hjlly.R;

import java.util.HashMap;
import java.util.List;

public class PicSelectAdapter extends BaseAdapter {
    /**
     * Limit on photo count; getView hides the add cell only when photos.size() equals this value.
     */
    private int maxCount;
    Context context;
    List<PhotoItem> photos;
    Fragment fragment;
    /**
     * Maps a photo path (PhotoItem.getPath) to the label text shown over that cell.
     */
    HashMap<String, String> uploadStatus = new HashMap<String, String>();
    /**
     * Filled only by putImgId and keyed by upload path; public so callers can read the recorded
     * ids.
     */
    public HashMap<String, String> imgIdMap = new HashMap<String, String>();

    /**
     * A no-argument Handler binds to the constructing thread's Looper, so the adapter must be
     * built on a thread that has one.
     */
    Handler handler = new Handler();

    public PicSelectAdapter(Context context, List<PhotoItem> photos) {
        // Defaults the photo limit to 9.
        this(context, photos, 9);
    }

    public PicSelectAdapter(Context context, List<PhotoItem> photos, int maxCount, Fragment fragment) {
        this(context, photos, maxCount);
        this.fragment = fragment;
    }

    public PicSelectAdapter(Context c, List<PhotoItem> photos, int maxCount) {
        context = c;
        this.photos = photos;
        this.maxCount = maxCount;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        // The extra row is the add cell, e.g. 3 photos give 4 rows and position 3 is the add cell.
        return photos.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no backing item, so it yields null.
        if (position == photos.size()) {
            return null;
        } else {
            return photos.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        ImageView image;
        ImageView delImage;
        TextView label;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        if (convertView == null) {
            LayoutInflater mInflater = LayoutInflater.from(context);
            convertView = mInflater.inflate(R.layout.pic_select_item, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.image = (ImageView) convertView.findViewById(R.id.iv);
            viewHolder.delImage = (ImageView) convertView.findViewById(R.id.del_iv);
            // Hidden on inflate; each bind below sets it again because views are recycled.
            viewHolder.delImage.setVisibility(View.GONE);
            viewHolder.label = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A recycled view may still show a photo's delete icon and label, so both are cleared
        // here.
        if (position == photos.size()) {
            viewHolder.delImage.setVisibility(View.GONE);
            viewHolder.label.setVisibility(View.GONE);
            Glide.with(context).load(R.drawable.photoshop_add1).into(viewHolder.image);

            // With maxCount 9 and 9 photos the add image is hidden; with 8 it stays visible and
            // clickable.
            if (photos.size() == maxCount) {
                viewHolder.image.setVisibility(View.GONE);
            } else {
                viewHolder.image.setVisibility(View.VISIBLE);
                viewHolder.image.setOnClickListener(new AddPhotoClickListener(this));
            }
        } else {
            PhotoItem photoItem = photos.get(position);
            // Source order is original path, then path, then a sized URL built from the image id.
            String fieldUrl = photoItem.getOriginalPath();  //加载原图
            if (fieldUrl == null || fieldUrl.equals("")) {
                fieldUrl = photoItem.getPath();
            }
            if(TextUtils.isEmpty(fieldUrl)){
                // Requests an 800x800 version of the image.
                fieldUrl = ImageUrlUtil.getSizedImageUrl(context,R.string.comm_cut_img_url,photoItem.getImageId(),800,800,false);
            }

            ImageLoader.applyState(viewHolder.image, photoItem.getState());
            Glide.with(context).load(fieldUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.image);

            viewHolder.image.setOnClickListener(new PhotoClickListener(this, position));

            viewHolder.delImage.setTag(photos.get(position).getKey());
            viewHolder.delImage.setVisibility(View.VISIBLE);
            viewHolder.delImage.setOnClickListener(new DeletePhotoClickListener(this, position));

            // Status text for this photo, or null when no upload status has been recorded.
            String s = uploadStatus.get(photoItem.getPath());
            if (uploadStatus.get(photoItem.getPath()) != null) {
                // The success text is shown on the first bind after it arrives, when the label
                // still holds older text. It is hidden on any later bind where the label already
                // shows the same text.
                if (s.equals(context.getString(R.string.oc_pic_post_picture_upload_success)) && viewHolder.label.getText().toString().equals(s)) {
                    viewHolder.label.setVisibility(View.GONE);
                } else {
                    viewHolder.label.setVisibility(View.VISIBLE);
                    viewHolder.label.setText(s + "");
                }
            } else {
                viewHolder.label.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Stores the status and redraws at once. Only the success string schedules a
     * RemoveUploadStatusTask 1200 ms later on the handler. A null status is still stored, but the
     * equals call then throws.
     */
    public void putUploadStatus(String urlPath, String status) {
        uploadStatus.put(urlPath, status);
        notifyDataSetChanged();
        if (status.equals(context.getString(R.string.oc_pic_post_picture_upload_success))) {
            handler.postDelayed(new RemoveUploadStatusTask(this, urlPath), 1200);
        }
    }

    /**
     * Unlike putUploadStatus this does not redraw, because the ids are not displayed.
     */
    public void putImgId(String urlPath, String imgId) {
        imgIdMap.put(urlPath, imgId);
    }
}
