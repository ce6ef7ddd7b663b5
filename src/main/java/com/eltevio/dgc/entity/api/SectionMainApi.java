package com.eltevio.dgc.entity.api;

/**
 * 频道主页信息（lbbs/bbs_info）：成员数、帖子数
 */
public class SectionMainApi extends ResultApi {
    private int user_num;
    private int post_num;

    public int getUser_num() {
        return user_num;
    }

    public int getPost_num() {
        return post_num;
    }
}
