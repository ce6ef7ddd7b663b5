package com.eltevio.app;

import android.content.Context;

/**
 * 初始化资源
 */
public class AppBootstrap {

    /**
     * Built once when the class is first loaded, before init runs.
     */
    private static final GsonHolder holder = new GsonHolder();

    /**
     * 初始化
     *
     * @param context 上下文
     * @return 初始化状态码
     */
    public static int init(Context context){
        return AppContext.setContext(context);
    }
}
