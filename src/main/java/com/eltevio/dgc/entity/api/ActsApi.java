package com.eltevio.dgc.entity.api;

public class ActsApi extends ResultApi {
}
