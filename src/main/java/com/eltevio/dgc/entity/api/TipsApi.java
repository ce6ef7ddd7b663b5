package com.eltevio.dgc.entity.api;

public class TipsApi extends ResultApi {
}
