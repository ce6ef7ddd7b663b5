package com.eltevio.dgc.entity.api;

public class GetActsApi extends ResultApi {
}
