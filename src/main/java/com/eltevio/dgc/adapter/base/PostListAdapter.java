/*
 * Chooses and defines the post-list adapter used by list screens: create reads the integer
 * resource oc_custom_post_style and returns ActivityPostsAdapter for values 1 and 2, and
 * PostsListAdapter for any other value. Subclasses must implement replaceItems to swap the whole
 * data set and appendItems to add to it.
 */
package com.eltevio.dgc.adapter.base;

import android.content.Context;
import android.content.res.Resources;
import android.widget.BaseAdapter;

import com.eltevio.dgc.adapter.ActivityPostsAdapter;
import com.eltevio.dgc.adapter.PostsListAdapter;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;

import selnotia.hjlly.R;

import java.util.List;

/**
 * Des: 帖子列表Adapter抽象类，可根据oc_custom_post_style的变化，进行创建不同的帖子列表Adpater
 */
public abstract class PostListAdapter<T> extends BaseAdapter {

    /**
     * 创建对应的Adpater，可根据oc_custom_post_style的变化，进行创建不同的帖子列表Adpater
     */
    public static PostListAdapter<PostsSimpleInfo> create(Context context) {
        Resources res = context.getResources();
        int custom_style = res.getInteger(R.integer.oc_custom_post_style);
        // Any value other than 1 or 2, including 0, falls back to PostsListAdapter.
        if (custom_style == 1 || custom_style == 2) {
            return new ActivityPostsAdapter(context);
        } else {
            return new PostsListAdapter(context);
        }
    }

    /**
     * 重置列表数据
     */
    public abstract void replaceItems(List<T> list);

    /**
     * 添加列表数据
     */
    public abstract void appendItems(List<T> list);

}
