package com.eltevio.dgc.entity.api;

public class ChatMsgApi extends ResultApi {
}
