package com.eltevio.dgc.entity;

import java.io.Serializable;

/**
 * 帖子操作记录（收藏、举报）
 */
public class ActsInfo implements Serializable {
    private String post_id;
    private String kind_id;
    private String uid;
    private String owner_uid;
    private String owner_name;
    private String subject;
    private String img_id;
    private long create_time;

    public String getPost_id() {
        return post_id;
    }

    public String getKind_id() {
        return kind_id;
    }

    public String getUid() {
        return uid;
    }

    public String getOwner_uid() {
        return owner_uid;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public String getSubject() {
        return subject;
    }

    public String getImg_id() {
        return img_id;
    }

    public long getCreate_time() {
        return create_time;
    }
}
