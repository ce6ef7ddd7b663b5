package com.eltevio.dgc.fragment.channel;

import static com.eltevio.dgc.TestWait.waitFor;
import static com.eltevio.dgc.TestWait.waitForBackgroundEvents;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.activity.ChannelListActivity;
import com.eltevio.dgc.activity.SectionMainActivity;
import com.eltevio.dgc.activity.SectionSearchActivity;
import com.eltevio.dgc.mvp.PinDaoListPresenter;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import selnotia.hjlly.R;
import standin.server.ChannelActions;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChannelListFragmentTest {

    @Before
    public void setUp() {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        waitForBackgroundEvents();
        SettingsPrefs.getInstance().setSUdid("dir7");
        SettingsPrefs.getInstance().setSafeMd5("md5-dir7");
        SettingsPrefs.getInstance().setUserName("目录用户");
        PinDaoListPresenter.INSTANCE.runPreInit();
        ChannelActions.shared().addChannel("d71", "登山", "一起爬山", "1", false);
        ChannelActions.shared().addChannel("d72", "下棋", "对弈", "2", false);
    }

    ChannelListFragment open(int from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelListActivity.class).putExtra("from", from);
        ChannelListActivity activity = Robolectric.buildActivity(ChannelListActivity.class, intent).setup().get();
        return (ChannelListFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    static int find(ChannelListFragment list, String title) {
        for (int i = 0; i < list.channelAdapter.getCount(); i++) {
            if (title.equals(((Channel) list.channelAdapter.getItem(i)).getTitle())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void channelsByClassAreFollowedOpenedAndSearched() {
        ChannelListFragment list = open(0);
        waitFor(() -> list.classAdapter != null && find(list, "登山") >= 0);
        TextView follow = (TextView) list.channelAdapter.getView(find(list, "登山"), null, list.listView).findViewById(R.id.gz_text);
        assertEquals("关注", follow.getText().toString());
        list.channelAdapter.getView(find(list, "登山"), null, list.listView).findViewById(R.id.channel_gz_ly).performClick();
        assertEquals("登山", PinDaoListPresenter.INSTANCE.getChannels().get(0).getTitle());
        follow = (TextView) list.channelAdapter.getView(find(list, "登山"), null, list.listView).findViewById(R.id.gz_text);
        assertEquals("已关注", follow.getText().toString());

        list.listView.performItemClick(null, find(list, "登山") + list.listView.getHeaderViewsCount(), 0);
        Intent opened = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(SectionMainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("d71", opened.getStringExtra("kind_id"));

        list.getActivity().findViewById(R.id.custom_title_layout).performClick();
        Intent search = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(SectionSearchActivity.class.getName(), search.getComponent().getClassName());
        List<Channel> followed = search.getParcelableArrayListExtra("pin_dao_list");
        assertEquals("d71", followed.get(0).getId());

        ((android.widget.ListView) list.getView().findViewById(R.id.channel_class_lv)).performItemClick(null, 1, 1);
        waitFor(() -> find(list, "下棋") >= 0 && find(list, "登山") < 0);
    }

}
