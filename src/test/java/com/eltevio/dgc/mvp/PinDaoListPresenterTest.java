package com.eltevio.dgc.mvp;

import static com.eltevio.dgc.TestWait.waitForBackgroundEvents;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eltevio.api.ApiClient;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.HomeActions;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PinDaoListPresenterTest {
    static final String USER = "sync7";

    int cloudVersion() {
        return ApiClient.getApiService().getUserChannelList(USER, 0).toBlocking().first().getVer();
    }

    @Test
    public void localChangeIsUploadedOnceAndNewerCloudListReplacesTheLocalOne() {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        waitForBackgroundEvents();
        SettingsPrefs.getInstance().setSUdid(USER);
        SettingsPrefs.getInstance().setUserName("同步");
        PinDaoListPresenter presenter = PinDaoListPresenter.INSTANCE;
        presenter.runPreInit();

        Channel channel = new Channel();
        channel.setId("s71");
        channel.setTitle("甲");
        channel.setIs_stared(true);
        presenter.addChannel(channel);
        presenter.syncChannels();
        presenter.syncChannels();
        assertEquals(1, cloudVersion());
        assertTrue(HomeActions.shared().channelListOf(USER).contains("\"id\":\"s71\""));

        ApiClient.getApiService().saveUserChannelList(USER, "{\"list\":[{\"id\":\"s72\",\"title\":\"乙\"}]}").toBlocking().first();
        presenter.runPreInit();
        assertEquals(1, presenter.getChannels().size());
        assertEquals("乙", presenter.getChannels().get(0).getTitle());
        assertEquals(2, SettingsPrefs.getInstance().getPindaover());
    }
}
