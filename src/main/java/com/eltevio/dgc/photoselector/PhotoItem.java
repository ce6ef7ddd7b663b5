package com.eltevio.dgc.photoselector;

import android.net.Uri;

import java.io.Serializable;

/**
 * 一张图片：本地的 path（original 时另有原图 originalPath）、媒体库 uri，或服务器上的 imageId / url；
 * position 为在列表中的位置，state 为选中状态（0 未选，1 已选）
 */
public class PhotoItem implements Serializable {
    private String path;
    private String originalPath;
    private String uri;
    private String imageId;
    private String url;
    private int position;
    private int state;
    private boolean original;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public Uri getUri() {
        return uri == null ? null : Uri.parse(uri);
    }

    public void setUri(Uri uri) {
        this.uri = uri == null ? null : uri.toString();
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isOriginal() {
        return original;
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    /**
     * 在选中列表里区分图片：本地路径，没有时为服务器图片id
     */
    public String getKey() {
        return path != null ? path : imageId;
    }
}
