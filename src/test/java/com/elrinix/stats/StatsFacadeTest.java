package com.elrinix.stats;

import static com.eltevio.dgc.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;

import com.eltevio.dgc.MainActivity;
import com.eltevio.dgc.activity.LoginActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import selnotia.hjlly.R;
import selnotia.util.ServicePathManager;
import standin.server.PushStatsActions;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StatsFacadeTest {

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StandInServer.shared().pointAppAt(app);
    }

    @Test
    public void sessionOfTwoScreensIsUploadedOnceWithItsPages() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        String session = PreferencesHelper.getGeneralPrefs(app).getString("session_id", "");
        main.pause();
        Robolectric.buildActivity(LoginActivity.class).setup().pause();
        main.resume();
        main.pause();
        waitFor(() -> uploadsOf(session).size() == 1);
        assertEquals("", uploadsOf(session).get(0).getAsJsonObject("LASTRECORD").get("PAGELIST").getAsString());

        age();
        main.resume();
        waitFor(() -> uploadsOf(session).size() == 2);
        JsonObject upload = uploadsOf(session).get(1);
        assertEquals("hjlly", upload.get("APPID").getAsString());
        assertEquals("official", upload.get("CHANNELKEY").getAsString());
        JsonObject record = upload.getAsJsonObject("LASTRECORD");
        assertTrue(record.get("PAGELIST").getAsString(), record.get("PAGELIST").getAsString()
                .matches("MainActivity,\\d+,\\d+;LoginActivity,\\d+,\\d+;MainActivity,\\d+,\\d+;"));
        assertNotEquals(session, PreferencesHelper.getGeneralPrefs(app).getString("session_id", ""));
        assertTrue(PreferencesHelper.getUploadPrefs(app).getString("page_list", "").startsWith("MainActivity,"));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, uploadsOf(session).size());
    }

    @Test
    public void failedUploadKeepsTheQueueForTheNextUpload() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        pointAt("http://localhost:" + closedPort + "/");
        SharedPreferences upload = PreferencesHelper.getUploadPrefs(app);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause();
        age();
        main.resume();
        waitFor(() -> !upload.getString("last_success_time_info", "").isEmpty());
        String queued = PreferencesHelper.getGeneralPrefs(app).getString("session_id", "");
        main.pause();
        age();
        main.resume();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(upload.getString("upload_info", "").startsWith("#" + queued + " "));

        StandInServer.shared().pointAppAt(app);
        String last = PreferencesHelper.getGeneralPrefs(app).getString("session_id", "");
        main.pause();
        age();
        main.resume();
        waitFor(() -> upload.getString("upload_info", "").isEmpty());
        JsonArray data = uploadsOf(last).get(0).getAsJsonArray("DATA");
        assertEquals(2, data.size());
        assertEquals(queued, data.get(0).getAsJsonObject().get("SESSIONID").getAsString());
        assertTrue(data.get(0).getAsJsonObject().get("PAGELIST").getAsString().startsWith("MainActivity,"));
        assertEquals("", upload.getString("last_success_time_info", ""));
    }

    /** The uploads received whose last record is the given session. */
    private static List<JsonObject> uploadsOf(String session) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (PushStatsActions.uploads) {
            for (JsonObject upload : PushStatsActions.uploads) {
                if (session.equals(upload.getAsJsonObject("LASTRECORD").get("SESSIONID").getAsString())) {
                    found.add(upload);
                }
            }
        }
        return found;
    }

    /** Moves the end of the current session back past the 30 s that keep a session open. */
    private void age() {
        SharedPreferences general = PreferencesHelper.getGeneralPrefs(app);
        general.edit().putLong("session_end_time", general.getLong("session_end_time", 0) - 31000).commit();
    }

    private void pointAt(String url) {
        new ServicePathManager(app, app.getString(R.string.remote_host_server_path_sec))
                .savePath(app.getString(R.string.remote_service_path), url);
    }
}
