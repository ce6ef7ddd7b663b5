package com.eltevio.dgc.entity.api;

public class PmApi extends ResultApi {
}
