/*
 * Shows attachment files in a RecyclerView, each row with a type icon, name, size and save time,
 * and optionally a select box or a preview link. The style value set by setStyle controls which of
 * those two controls appear at bind time. Clicks go through PreviewClickListener and
 * GroupClickListener, which read the package-visible listener field and forward the holder's
 * current position to OnItemActionListener.
 */
package com.eltevio.dgc.adapter.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltevio.db.bean.AccessoryFile;
import com.eltevio.dgc.util.TimeUtil;
import com.eltevio.xiaonei.anim.FileIconResolver;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:    附件文件适配器
 */
public class AccessoryFileAdapter extends RecyclerView.Adapter<AccessoryFileAdapter.AccessoryViewHolder> {

    /**
     * The adapter owns this list; setFiles copies entries into it rather than keeping the caller's
     * list.
     */
    private List<AccessoryFile> files;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Package-visible so the click listener classes in this package can call it; it must be set
     * before binding for rows to react to clicks.
     */
    OnItemActionListener listener;
    /**
     * Style 2 shows the select box, style 1 shows the preview link, and any other value hides
     * both.
     */
    private int style;

    @Override
    public void onBindViewHolder(AccessoryViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public AccessoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public AccessoryFileAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        files = new ArrayList<AccessoryFile>();
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * Replaces the contents without notifying the RecyclerView, so the caller must trigger a
     * refresh.
     */
    public void setFiles(List<AccessoryFile> files) {
        this.files.clear();
        this.files.addAll(files);
    }

    public AccessoryViewHolder createHolder(ViewGroup parent, int viewType) {
        return new AccessoryViewHolder(inflater.inflate(R.layout.item_file_accessory, parent, false));
    }

    public void bindHolder(AccessoryViewHolder holder, int position) {
        if (style == 2) {
            holder.selectBox.setVisibility(View.VISIBLE);
        } else {
            holder.selectBox.setVisibility(View.GONE);
        }
        if (style == 1) {
            holder.previewText.setVisibility(View.VISIBLE);
        } else {
            holder.previewText.setVisibility(View.GONE);
        }
        AccessoryFile accessoryFile = files.get(position);
        String fileName = accessoryFile.getFile_name();
        int iconResId = FileIconResolver.getFileIconRes(fileName);
        Glide.with(context).load(iconResId).asBitmap().into(holder.thumbnail);
        holder.nameText.setText(fileName);
        // If size or date formatting throws, the description text is left as it was.
        try {
            String desc = Formatter.formatShortFileSize(context, (long) accessoryFile.getFile_size()) + "    " + TimeUtil.formatDate(accessoryFile.getSave_time());
            holder.descText.setText(desc);
        } catch (Exception e) {

        }
        // The pressed state of the select box stands in for the checked state of the file.
        holder.selectBox.setPressed(files.get(position).isCheck());
        // Listener objects are created only when a listener exists at bind time; rows bound
        // earlier stay without click handlers.
        if (listener != null) {
            holder.previewText.setOnClickListener(new PreviewClickListener(this, holder));
            holder.groupLayout.setOnClickListener(new GroupClickListener(this, holder));
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public interface OnItemActionListener {
        public void onPreviewClick(View v, int position);

        public void onGroupClick(View v, int position);
    }

    /**
     * Looks up each child view once when the row is created, so binding only sets content.
     */
    class AccessoryViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, descText, previewText;
        ImageView selectBox;
        ImageView thumbnail;
        LinearLayout groupLayout;

        public AccessoryViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_file_name);
            descText = (TextView) itemView.findViewById(R.id.tv_file_desc);
            previewText = (TextView) itemView.findViewById(R.id.tv_preview);
            groupLayout = (LinearLayout) itemView.findViewById(R.id.ll_group);
            selectBox = (ImageView) itemView.findViewById(R.id.cb_select);
            thumbnail = (ImageView) itemView.findViewById(R.id.iv_img);
        }
    }
}
