/*
 * Declares a base list adapter over two item types, plus a factory that picks the concrete adapter
 * from an integer resource. Callers get an instance from create2 and then fill it with
 * replaceItems or appendItems.
 */
package com.eltevio.dgc.adapter.base;

import android.content.Context;
import android.content.res.Resources;
import android.widget.BaseAdapter;

import com.eltevio.dgc.adapter.HotPostsAdapter;
import com.eltevio.dgc.adapter.SocialHotPostsAdapter;
import com.eltevio.dgc.entity.ActFlag;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;

import selnotia.hjlly.R;

import java.util.List;

/**
 * Des: 帖子和旗帜列表Adapter抽象类，可根据oc_custom_post_style的变化，进行创建不同的帖子和旗帜列表Adpater
 */
public abstract class PostAndFlagAdapter<T, Y> extends BaseAdapter {

    /**
     * 创建对应的Adpater，可根据oc_custom_post_style的变化，进行创建不同的 帖子和旗帜 列表Adpater
     */
    public static PostAndFlagAdapter<PostsSimpleInfo, ActFlag> create2(Context context) {
        Resources res = context.getResources();
        int custom_style = res.getInteger(R.integer.oc_custom_post_style);
        // Style values 1 and 2 select SocialHotPostsAdapter. Any other value, such as 0 or 3,
        // falls through to HotPostsAdapter.
        if (custom_style == 1 || custom_style == 2) {
            return new SocialHotPostsAdapter(context);
        } else {
            return new HotPostsAdapter(context);
        }
    }

    /**
     * 重置列表数据
     */
    public abstract void replaceItems(List<T> list, List<Y> list2);

    /**
     * 添加列表数据
     */
    public abstract void appendItems(List<T> list, List<Y> list2);

}
