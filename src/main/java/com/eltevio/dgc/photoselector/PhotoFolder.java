package com.eltevio.dgc.photoselector;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片文件夹：id 0 为“全部图片”
 */
public class PhotoFolder {
    private int id;
    private String name;
    private List<PhotoItem> photos = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PhotoItem> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoItem> photos) {
        this.photos = photos;
    }
}
