package com.eltevio.dgc.photoselector;

import java.io.Serializable;

/**
 * 一张图片：本机路径（原图路径）或已上传的图片号、在一组里的位置、地址；是否发原图、是否选中
 */
public class PhotoItem implements Serializable {
    private String imageId;
    private int position;
    private String url;
    private String path;
    private String originalPath;
    private boolean original;
    private boolean state;

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageId() {
        return imageId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public boolean isOriginal() {
        return original;
    }

    public boolean getState() {
        return state;
    }

    public String getKey() {
        return path != null ? path : imageId;
    }
}
