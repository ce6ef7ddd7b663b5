package com.eltevio.dgc.entity.content;

/**
 * 发帖、改帖的结果：新帖的 post_id，发帖得到的经验和积分
 */
public class PublicPostResult extends NetRequestResult {
    private String post_id;
    private int exp;
    private int point;

    public String getPost_id() {
        return post_id;
    }

    public int getExp() {
        return exp;
    }

    public int getPoint() {
        return point;
    }
}
