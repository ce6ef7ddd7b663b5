package com.eltevio.dgc.entity.api;

public class GetAppSettingsApi extends ResultApi {
}
