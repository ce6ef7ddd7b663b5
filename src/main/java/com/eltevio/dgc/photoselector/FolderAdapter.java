package com.eltevio.dgc.photoselector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import selnotia.hjlly.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片文件夹列表：名称和图片数
 */
public class FolderAdapter extends BaseAdapter {
    private final Context context;
    private final List<PhotoFolder> folders = new ArrayList<>();

    public FolderAdapter(Context context) {
        this.context = context;
    }

    public void setFolders(List<PhotoFolder> folders) {
        this.folders.clear();
        if (folders != null) {
            this.folders.addAll(folders);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public PhotoFolder getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_folder, parent, false);
        }
        PhotoFolder folder = folders.get(position);
        ((TextView) convertView.findViewById(R.id.tv_folder_name)).setText(folder.getName());
        ((TextView) convertView.findViewById(R.id.tv_folder_count)).setText(String.valueOf(folder.getPhotos().size()));
        return convertView;
    }
}
