package com.eltevio.dgc.entity.api;

public class DynamicMsgApi extends ResultApi {
}
