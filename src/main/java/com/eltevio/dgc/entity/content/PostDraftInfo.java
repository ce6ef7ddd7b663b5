package com.eltevio.dgc.entity.content;

import java.io.Serializable;

/**
 * 发布失败的帖子草稿（通知的intent附带）
 */
public class PostDraftInfo implements Serializable {
}
