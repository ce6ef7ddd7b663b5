package com.eltevio.dgc.entity.api;

public class AddFriendApi extends ResultApi {
}
