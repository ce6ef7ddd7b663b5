package com.eltevio.xiaonei.channel;

import static com.eltevio.dgc.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.activity.EditChannelActivity;
import com.eltevio.dgc.activity.PicPostActivity;
import com.eltevio.dgc.activity.SectionMainActivity;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import selnotia.hjlly.R;
import standin.server.ChannelActions;
import standin.server.LbbsActions;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SectionMainActivityTest {
    ViewPager pager;

    BasePostsFragment page(int position) {
        return (BasePostsFragment) ((com.eltevio.dgc.adapter.SquarePagerAdapter) pager.getAdapter()).getItem(position);
    }

    static String subjects(ListAdapter adapter) {
        StringBuilder subjects = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof PostsSimpleInfo) {
                subjects.append(((PostsSimpleInfo) adapter.getItem(i)).getSubject()).append(',');
            }
        }
        return subjects.toString();
    }

    @Test
    public void channelPageListsPostsByTabSortsPostsAndTakesTheEditedChannel() {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        SettingsPrefs.getInstance().setSUdid("sec7");
        SettingsPrefs.getInstance().setSafeMd5("md5-sec7");
        SettingsPrefs.getInstance().setPhoneNum("13800000007");
        SettingsPrefs.getInstance().setSPm(0);
        ChannelActions channels = ChannelActions.shared();
        channels.addChannel("c74", "旅行", "去远方", "2", false);
        String old = channels.addPost("c74", "author", "老帖");
        LbbsActions.shared().post(old).put("praise_num", 5);
        LbbsActions.shared().post(channels.addPost("c74", "author", "图帖")).put("img_list", Collections.singletonList("9"));
        LbbsActions.shared().post(channels.addPost("c74", "author", "西湖帖")).put("addr", "西湖");
        channels.addPost("c74", "author", "新帖");
        Channel channel = new Channel();
        channel.setId("c74");
        channel.setTitle("旅行");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SectionMainActivity.class)
                .putExtra("from", "_section_fragment").putExtra("kind_id", "c74").putExtra("data", channel);
        SectionMainActivity activity = Robolectric.buildActivity(SectionMainActivity.class, intent).setup().get();
        pager = (ViewPager) activity.findViewById(R.id.viewpager);

        waitFor(() -> page(0).adapter.getCount() == 4);
        assertEquals("新帖,西湖帖,图帖,老帖,", subjects(page(0).adapter));
        assertEquals("成员 0 · 帖子 4", ((TextView) page(0).getView().findViewById(R.id.section_head_count)).getText().toString());
        waitFor(() -> page(3).adapter.getCount() == 1 && page(4).adapter.getCount() == 1);
        assertEquals("图帖,", subjects(page(3).adapter));
        assertEquals("西湖帖,", subjects(page(4).adapter));
        ListView pictures = (ListView) ((Fragment) pager.getAdapter().instantiateItem(pager, 5)).getView().findViewById(R.id.x_multi_list_view);
        waitFor(() -> "图帖,".equals(subjects(pictures.getAdapter())));

        OCTitleLayout title = (OCTitleLayout) activity.findViewById(R.id.custom_title_layout);
        pager.setCurrentItem(1);
        waitFor(() -> page(1).adapter.getCount() == 4);
        title.getRightBtn().performClick();
        waitFor(() -> subjects(page(1).adapter).startsWith("老帖,"));
        assertEquals("最新", title.getRightBtn().getText().toString());

        title.getRightExpandLL().getChildAt(1).performClick();
        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicPostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("c74", post.getStringExtra("kind_id"));
        assertEquals(2, post.getIntExtra("activity_action", 0));

        page(1).getView().findViewById(R.id.section_head_edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        Channel edited = edit.getParcelableExtra(EditChannelActivity.class.getName());
        edited.setTitle("远行");
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra(EditChannelActivity.class.getName(), edited));
        assertEquals("远行", ((TextView) page(0).getView().findViewById(R.id.section_head_name)).getText().toString());
        assertEquals(View.VISIBLE, page(2).getView().findViewById(R.id.section_head_edit).getVisibility());
    }
}
