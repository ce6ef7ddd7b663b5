package com.eltevio.dgc.fragment.hot;

import com.eltevio.dgc.ContentFragment;

/**
 * 热门话题页（占位页）
 */
public class HotTopicsFragment extends ContentFragment {
}
