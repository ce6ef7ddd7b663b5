package com.eltevio.dgc.entity.api;

public class UDIDInfoApi extends ResultApi {
}
