package com.eltevio.app;

import android.content.Context;

/**
 * 保存Context 的类
 *
 */
public class AppContext {

    private static Context context;

    /**
     * 设置context到全局
     *
     * @param context 上下文对象
     * @return 结果状态码
     */
    public static int setContext(Context context) {
        AppContext.context = context;
        return 0;
    }
}
