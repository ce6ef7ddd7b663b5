package com.eltevio.api;

import static com.eltevio.dgc.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.eltevio.dgc.entity.Constants;
import com.eltevio.dgc.entity.api.SessionIdApi;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.shared();
        server.pointAppAt(RuntimeEnvironment.getApplication());
        SettingsPrefs prefs = SettingsPrefs.getInstance();
        prefs.setSUdid("udid-7");
        prefs.setSId("session-7");
        prefs.setSIbgKind("hjlly");
        prefs.setSIbgVer(3);
        prefs.setSNetStatus("wifi");
    }

    @Test
    public void requestCarriesCommonParamsAndReturnsBean() {
        Recorder recorder = request("device-a", "md5-a");

        assertNull(recorder.error);
        assertTrue(recorder.result.isRet());
        assertTrue(recorder.result.getSession_id().startsWith("device-a-"));
        Map<String, String> query = server.lastRequest("comm/get_udid_session").query;
        assertEquals("session-7", query.get("s_id"));
        assertEquals("udid-7", query.get("s_udid"));
        assertEquals("hjlly", query.get("s_ibg_kind"));
        assertEquals("3", query.get("s_ibg_ver"));
        assertEquals("wifi", query.get("s_net_status"));
        assertEquals(Constants.XQ_INNER_VER, query.get("s_client"));
        assertEquals("md5-a", server.lastRequest("comm/get_udid_session").fields.get("safe_md5"));
    }

    @Test
    public void wifiOnlyDeviceReportsWifiInItsRequests() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        connectivity.setActiveNetworkInfo(wifi);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        request("device-c", "md5-c");
        assertEquals("Wifi", server.lastRequest("comm/get_udid_session").query.get("s_net_status"));
    }

    @Test
    public void refusedActionReachesOnErrorWithServerMessage() {
        Recorder recorder = request("device-b", "");

        assertNull(recorder.result);
        assertEquals("missing parameter: safe_md5", recorder.error.getErrorMsg());
    }

    @Test
    public void bodilessRequestGetsItsErrorAnswer() throws IOException {
        Request get = new Request.Builder().url(server.url() + "hjlly?action=no/such_action").build();
        try (Response response = HttpClientHolder.getInstance().getClient().newCall(get).execute()) {
            assertEquals(404, response.code());
        }
    }

    @Test
    public void getAnswerIsTakenFromTheCacheWithinItsLifetime() throws IOException {
        Request get = new Request.Builder().url(server.url() + "hjlly?action=app/app_link_list").build();
        HttpClientHolder.getInstance().getClient().newCall(get).execute().close();
        try (Response again = HttpClientHolder.getInstance().getClient().newCall(get).execute()) {
            assertEquals(200, again.code());
            assertNull(again.networkResponse());
        }
    }

    private static Recorder request(String udid, String md5) {
        Recorder recorder = new Recorder();
        ApiClient.getApiService().getUdidSession(udid, md5)
                .compose(RxSchedulers.<SessionIdApi>applySchedulers()).subscribe(recorder);
        waitFor(() -> recorder.done);
        return recorder;
    }

    static class Recorder extends ApiSubscriber<SessionIdApi> {
        SessionIdApi result;
        ApiException error;
        volatile boolean done;

        @Override
        public void onNext(SessionIdApi api) {
            result = api;
        }

        @Override
        public void onCompleted() {
            done = true;
        }

        @Override
        protected void onError(ApiException e) {
            error = e;
            done = true;
        }
    }
}
