package com.eltevio.dgc.entity.content;

public class ReplyCommentResult extends NetRequestResult {
    private String sub_id;

    public String getSub_id() {
        return sub_id;
    }
}
