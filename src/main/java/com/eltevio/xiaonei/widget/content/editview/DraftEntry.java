package com.eltevio.xiaonei.widget.content.editview;

import java.io.Serializable;

/**
 * 一条草稿；getHolder 为可存盘的部分
 */
public class DraftEntry {
    private final DraftHolder holder = new DraftHolder();

    public DraftHolder getHolder() {
        return holder;
    }

    public static class DraftHolder implements Serializable {
    }
}
