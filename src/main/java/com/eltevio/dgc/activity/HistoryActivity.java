package com.eltevio.dgc.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.eltevio.db.bean.History;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.util.ChannelDao;
import com.eltevio.dgc.util.PostShareHelper;
import com.eltevio.dgc.util.TimeUtil;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import selnotia.hjlly.R;

/**
 * 浏览历史（我的页导航目标）：to_uid 看过的帖子（SaveHistoryAction 记下的），最近的在前；点一行打开帖子
 */
public class HistoryActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener {
    List<History> histories;
    ListView list;

    @Override
    protected void initLayout() {
        setContentView(R.layout.list_page_layout);
        ChannelDao dao = ChannelDao.getDaoSession(this, getIntent().getStringExtra("to_uid"));
        histories = dao.getHistoryDao().queryAll();
        dao.close();
    }

    @Override
    protected void initViews() {
        ((OCTitleLayout) findViewById(R.id.custom_title_layout)).setTitleText("浏览历史");
        List<Map<String, String>> rows = new ArrayList<>();
        for (History history : histories) {
            Map<String, String> row = new HashMap<>();
            row.put("subject", history.getSubject());
            row.put("time", TimeUtil.formatTime(history.getSave_time() * 1000L));
            rows.add(row);
        }
        list = (ListView) findViewById(R.id.list);
        list.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"subject", "time"}, new int[]{android.R.id.text1, android.R.id.text2}));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PostShareHelper.openPost(this, null, histories.get(position).getComm_id());
    }
}
