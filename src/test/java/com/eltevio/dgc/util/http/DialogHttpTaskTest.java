package com.eltevio.dgc.util.http;

import static com.eltevio.dgc.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.activity.SplashActivity;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.waychel.tools.http.ResponseInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import selnotia.hjlly.R;
import standin.server.StandInRequest;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DialogHttpTaskTest {

    StandInServer server;
    Application app;
    SettingsPrefs prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = StandInServer.shared();
        server.pointAppAt(app);
        prefs = SettingsPrefs.getInstance();
    }

    @Test
    public void sessionErrorRenewsTheSessionAndReplaysTheForm() throws Exception {
        signIn("dev-renew", "md5-renew");
        Recorder recorder = post("kind-renew", false);
        waitFor(() -> recorder.result != null);

        JSONObject json = new JSONObject(recorder.result);
        assertTrue(json.getBoolean("ret"));
        assertEquals("本地", json.getJSONArray("list").getJSONObject(0).getString("class_name"));
        assertTrue(prefs.getSId().startsWith("dev-renew-"));
        StandInRequest replay = server.lastRequest("bbs/class_api");
        assertEquals(prefs.getSId(), replay.fields.get("s_id"));
        assertEquals("kind-renew", replay.fields.get("app_kind"));
    }

    @Test
    public void refusedRenewalGoesToSplash() {
        signIn("dev-forged", "md5-first");
        Recorder first = post("kind-forged", false);
        waitFor(() -> first.result != null);
        signIn("dev-forged", "md5-forged");

        Recorder recorder = post("kind-forged", false);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("会话超时，正在重新登录", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertNull(recorder.result);
    }

    @Test
    public void cachedAnswerIsServedWithoutTheServer() {
        signIn("dev-cache", "md5-cache");
        Recorder first = post("kind-cache", true);
        waitFor(() -> first.result != null);
        StandInRequest served = server.lastRequest("bbs/class_api");

        Recorder cached = post("kind-cache", true);

        assertTrue(cached.fromCache);
        assertEquals(first.result, cached.result);
        assertSame(served, server.lastRequest("bbs/class_api"));
    }

    private void signIn(String udid, String md5) {
        prefs.setSUdid(udid);
        prefs.setSafeMd5(md5);
        prefs.setSId("stale");
    }

    private Recorder post(String appKind, boolean useCache) {
        Recorder recorder = new Recorder();
        DialogHttpTask task = new DialogHttpTask(recorder);
        task.init(app, useCache, useCache);
        task.postWithParams(ImageUrlUtil.getUrl(app, R.string.bbs_class_api_url), false,
                "op", "class_list", "app_kind", appKind);
        return recorder;
    }

    static class Recorder extends ApiCallback {
        String result;
        boolean fromCache;

        @Override
        public void onSuccess(ResponseInfo info) {
            result = (String) info.result;
            fromCache = info.resultFromCache;
        }
    }
}
