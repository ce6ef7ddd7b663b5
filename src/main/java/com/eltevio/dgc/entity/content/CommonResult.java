package com.eltevio.dgc.entity.content;

public class CommonResult<T> extends NetRequestResult {
    private T t;

    public T getT() {
        return t;
    }
}
