package com.eltevio.dgc.entity;

import java.io.Serializable;

/**
 * 语音帖子
 */
public class AudioInfo implements Serializable {
    private String post_id;
    private String uid;

    public String getPost_id() {
        return post_id;
    }

    public String getUid() {
        return uid;
    }
}
