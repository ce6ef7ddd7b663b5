package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.ChatMsgEntity;

import java.util.List;

public class ChatMsgApi extends ResultApi {
    private List<ChatMsgEntity> list;

    public List<ChatMsgEntity> getList() {
        return list;
    }
}
