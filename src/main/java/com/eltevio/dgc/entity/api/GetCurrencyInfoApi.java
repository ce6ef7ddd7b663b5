package com.eltevio.dgc.entity.api;

public class GetCurrencyInfoApi extends ResultApi {
}
