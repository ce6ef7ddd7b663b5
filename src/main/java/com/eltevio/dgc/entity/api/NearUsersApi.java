package com.eltevio.dgc.entity.api;

public class NearUsersApi extends ResultApi {
}
