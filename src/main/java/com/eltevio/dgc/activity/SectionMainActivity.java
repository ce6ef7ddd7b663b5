package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

/**
 * 频道主页：kind_id、kind_name（帖子页另带 kind_desc、kind_img_id）
 */
public class SectionMainActivity extends BaseFragmentActivity {
    String kindId;
    String kindName;

    @Override
    protected void initLayout() {
        kindId = getIntent().getStringExtra("kind_id");
        kindName = getIntent().getStringExtra("kind_name");
    }

    /**
     * 超级管理员（0、-2）或本频道管理员（1、2）可以管理帖子
     */
    public boolean canManagePosts() {
        int pm = SettingsPrefs.getInstance().getSPm();
        if (pm == 0 || pm == -2) {
            return true;
        }
        String kindPm = SettingsPrefs.getInstance().getSKindPm();
        return (pm == 1 || pm == 2) && kindId != null && kindPm != null && kindPm.contains(kindId);
    }

    public void showMessage(String msg) {
        showToast(this, msg);
    }

    /**
     * 帖子标记改变后刷新帖子列表（列表页随频道主页的功能加入）
     */
    public void refreshPosts() {
    }
}
