package com.eltevio.dgc.entity.api;

public class isFriendApi extends ResultApi {
}
