package com.eltevio.dgc.photoselector;

import java.io.Serializable;

/**
 * 一张图片：图片号、在一组里的位置、地址
 */
public class PhotoItem implements Serializable {
    private String imageId;
    private int position;
    private String url;

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
