package com.eltevio.dgc.entity.content;

import com.google.gson.annotations.SerializedName;

public class CommonResult<T> extends NetRequestResult {
    @SerializedName("list")
    private T t;

    public T getT() {
        return t;
    }
}
