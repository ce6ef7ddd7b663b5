package com.eltevio.xiaonei.activity;

import static com.eltevio.dgc.TestWait.waitFor;
import static com.eltevio.dgc.TestWait.waitForBackgroundEvents;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.mvp.PinDaoListPresenter;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import selnotia.hjlly.R;
import standin.server.ChannelActions;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class InterestActivityTest {

    static View row(ListView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.xn_interest_name_tv);
            if (name != null && title.equals(name.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static String selected(InterestActivity activity) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < activity.adapter.getSelectedChannels().size(); i++) {
            titles.append(activity.adapter.getSelectedChannels().valueAt(i).getTitle()).append(',');
        }
        return titles.toString();
    }

    static String followed() {
        StringBuilder titles = new StringBuilder();
        for (Channel channel : PinDaoListPresenter.INSTANCE.loadChannelsFromDb()) {
            titles.append(channel.getTitle()).append(',');
        }
        return titles.toString();
    }

    /** The interest picker of a new user, with the given channels recommended. */
    static InterestActivity open(String uid, String... titles) {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        waitForBackgroundEvents();
        SettingsPrefs.getInstance().setSUdid(uid);
        for (int i = 0; i < titles.length; i++) {
            ChannelActions.shared().addChannel(uid + i, titles[i], titles[i], "1", true);
        }
        PinDaoListPresenter.INSTANCE.runPreInit();
        return Robolectric.buildActivity(InterestActivity.class).setup().get();
    }

    @Test
    public void chosenRecommendedChannelsBecomeTheFollowedOnes() {
        InterestActivity activity = open("interest17", "钓鱼", "围棋");
        ListView list = (ListView) activity.findViewById(R.id.list_view);
        View done = ((OCTitleLayout) activity.findViewById(R.id.custom_title_layout)).getRightBtn();
        waitFor(() -> row(list, "围棋") != null && done.isEnabled());

        row(list, "围棋").findViewById(R.id.xh_interest_rl).performClick();
        waitFor(() -> !selected(activity).contains("围棋") && selected(activity).contains("钓鱼"));
        done.performClick();

        assertTrue(activity.isFinishing());
        assertTrue(followed().contains("钓鱼,"));
        assertTrue(!followed().contains("围棋"));
        assertTrue(SettingsPrefs.getInstance().isUploadChannel());
        waitForBackgroundEvents();
    }

    @Test
    @Config(qualifiers = "h200dp")
    public void recommendedChannelsBelowTheScreenAreFollowedToo() {
        InterestActivity activity = open("interest29", "登山", "骑行", "书法");
        ListView list = (ListView) activity.findViewById(R.id.list_view);
        View done = ((OCTitleLayout) activity.findViewById(R.id.custom_title_layout)).getRightBtn();
        waitFor(() -> list.getChildCount() > 1 && done.isEnabled());
        assertNull(row(list, "书法"));

        done.performClick();
        assertTrue(followed().contains("登山,"));
        assertTrue(followed().contains("书法,"));
        waitForBackgroundEvents();
    }
}
