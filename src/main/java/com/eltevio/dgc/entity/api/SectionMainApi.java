package com.eltevio.dgc.entity.api;

public class SectionMainApi extends ResultApi {
}
