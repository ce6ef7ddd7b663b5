package com.eltevio.dgc.fragment.hot;

import com.eltevio.dgc.ContentFragment;

/**
 * 热门话题页（内容未见于代码，为占位页）
 */
public class HotTopicsFragment extends ContentFragment {
}
