package com.eltevio.dgc.entity.api;

public class AppInfoData extends ResultApi {
}
