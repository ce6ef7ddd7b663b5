package com.eltevio.xiaonei.widget;

import com.eltevio.xiaonei.channel.SectionFragment;

/**
 * 频道主页的图片帖子（瀑布流卡片）
 */
public class WaterfallPostsFragment extends SectionFragment {
}
