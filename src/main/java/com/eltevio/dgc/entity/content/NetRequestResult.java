package com.eltevio.dgc.entity.content;

import com.eltevio.dgc.entity.api.ResultApi;

public class NetRequestResult extends ResultApi {
}
