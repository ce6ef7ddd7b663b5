package com.eltevio.dgc.entity;

import java.io.Serializable;

public class MainImgsInfo implements Serializable {
    private String post_id;
    private String subject;
    private String img_id;

    public String getPost_id() {
        return post_id;
    }

    public String getSubject() {
        return subject;
    }

    public String getImg_id() {
        return img_id;
    }
}
