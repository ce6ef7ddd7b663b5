package com.eltevio.util.check;

/**
 * 效验工具
 */
public final class Preconditions {

    /**
     * 判断对象非空
     *
     * @param obj        对象
     * @param msgIfNull  如果为空，要显示的信息
     * @return           如果不为空，返回该对象
     */
    public static <T> T requireNonNull(T obj, String msgIfNull) {
        if (obj == null) throw new NullPointerException(msgIfNull);
        return obj;
    }
}
