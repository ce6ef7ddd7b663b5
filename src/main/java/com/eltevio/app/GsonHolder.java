/*
 * Holds a single Gson instance with default settings, created when the holder is constructed.
 */
package com.eltevio.app;

import com.google.gson.Gson;

/**
 * 创建Gson实例的类
 */
public class GsonHolder {

    private Gson gson = new Gson();
}
