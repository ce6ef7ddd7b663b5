package com.eltevio.dgc.channel.fm;

import com.eltevio.xiaonei.channel.SectionFragment;

/**
 * 电台频道的帖子（三列卡片）
 */
public class FmPostsFragment extends SectionFragment {
}
