package com.eltevio.dgc.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.xiaonei.channel.BaseListFragment;
import com.eltevio.xiaonei.channel.KindSearchFragment;
import com.eltevio.xiaonei.channel.PostsListFragment;

import java.util.Collections;

import selnotia.hjlly.R;

/**
 * 搜索频道和帖子：pin_dao_list 为已关注的频道；两页结果（KindSearchFragment、PostsListFragment），同一个关键字
 */
public class SectionSearchActivity extends BaseFragmentActivity implements View.OnClickListener {
    EditText keywordEdit;
    KindSearchFragment kindsFragment = new KindSearchFragment();
    PostsListFragment postsFragment = new PostsListFragment();

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_section_search);
    }

    @Override
    protected void initViews() {
        keywordEdit = (EditText) findViewById(R.id.search_et);
        findViewById(R.id.search_btn).setOnClickListener(this);
        findViewById(R.id.search_kinds_tab).setOnClickListener(this);
        findViewById(R.id.search_posts_tab).setOnClickListener(this);
        getSupportFragmentManager().beginTransaction().add(R.id.search_content_fl, kindsFragment)
                .add(R.id.search_content_fl, postsFragment).hide(postsFragment).commit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_btn) {
            String keyword = keywordEdit.getText().toString().trim();
            if (keyword.length() == 0) {
                showToast(this, getString(R.string.oc_search_empty_toast));
                return;
            }
            search(kindsFragment, keyword);
            search(postsFragment, keyword);
        } else {
            boolean kinds = v.getId() == R.id.search_kinds_tab;
            Fragment shown = kinds ? kindsFragment : postsFragment;
            Fragment hidden = kinds ? postsFragment : kindsFragment;
            getSupportFragmentManager().beginTransaction().show(shown).hide(hidden).commit();
        }
    }

    void search(BaseListFragment<?> list, String keyword) {
        list.showData(Collections.emptyList());
        list.refreshData();
        list.setPage(0);
        list.search(keyword);
        list.loadData();
    }
}
