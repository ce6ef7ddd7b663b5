package com.eltevio.dgc.entity.api;

public class PersonalMainApi extends ResultApi {
}
