package com.eltevio.xiaonei.widget.content.editview;

import com.eltevio.dgc.photoselector.PhotoItem;

import java.io.Serializable;

/**
 * 一条草稿：一段文字或一张图片；getHolder 为可存盘的部分
 */
public class DraftEntry {
    private final DraftHolder holder = new DraftHolder();

    public DraftEntry(String text, PhotoItem photo) {
        holder.text = text;
        holder.photo = photo;
    }

    public DraftHolder getHolder() {
        return holder;
    }

    public static class DraftHolder implements Serializable {
        public String text;
        public PhotoItem photo;
    }
}
