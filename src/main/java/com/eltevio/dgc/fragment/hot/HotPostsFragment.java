package com.eltevio.dgc.fragment.hot;

import android.support.v4.app.Fragment;

/**
 * 热帖页；置顶改变后以本类名为 PostsRefreshEvent 的 action 通知刷新
 */
public class HotPostsFragment extends Fragment {
}
