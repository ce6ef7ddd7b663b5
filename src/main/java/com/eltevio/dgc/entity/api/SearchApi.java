package com.eltevio.dgc.entity.api;

public class SearchApi extends ResultApi {
}
