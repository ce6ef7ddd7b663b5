package com.eltevio.dgc.photoselector;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * 选图（导航目标）：add_head_img_action=1 选头像，title_name；选好后以 79 返回 chosen_head_photo_data（图片路径）
 */
public class AddPhotosActivity extends BaseFragmentActivity {
    int addHeadImgAction;
    String titleName;

    @Override
    protected void initLayout() {
        addHeadImgAction = getIntent().getIntExtra("add_head_img_action", 0);
        titleName = getIntent().getStringExtra("title_name");
    }
}
