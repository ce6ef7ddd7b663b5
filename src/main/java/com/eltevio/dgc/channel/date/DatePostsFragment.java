package com.eltevio.dgc.channel.date;

import com.eltevio.xiaonei.channel.SectionFragment;

/**
 * 频道附近的帖子（约会频道）
 */
public class DatePostsFragment extends SectionFragment {
}
