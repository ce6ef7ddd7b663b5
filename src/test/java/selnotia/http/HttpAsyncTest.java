package selnotia.http;

import static com.eltevio.dgc.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.eltevio.api.ApiClient;
import com.eltevio.api.ServiceFactory;
import com.eltevio.dgc.MainActivity;
import com.eltevio.dgc.ImageUrlUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import selnotia.config.ConfigHelper;
import selnotia.hjlly.R;
import standin.server.FileActions;
import standin.server.FormActions;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HttpAsyncTest {

    StandInServer server;
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = StandInServer.shared();
        server.pointAppAt(app);
    }

    @Test
    public void postFormRenewsAStaleSessionThenDeliversTheJson() throws Exception {
        ConfigHelper config = new ConfigHelper(app);
        config.write("ibg_udid", "dev-async", "");
        config.write("safe_md5", "md5-async", "");
        config.write("session_id", "stale", "");
        HttpAsync client = new HttpAsync(config);

        JSONObject refused = post(client);
        assertTrue(refused.getBoolean("session_failed"));
        assertEquals(app.getString(R.string.session_refresh), refused.getString("msg"));

        JSONObject answer = post(client);
        assertEquals("兴趣", answer.getJSONArray("list").getJSONObject(1).getString("class_name"));
        assertEquals(config.getString("session_id"), server.lastRequest("bbs/class_api").fields.get("s_id"));
    }

    @Test
    public void serverChangeIsSavedAndAnnouncedAndTheNextRetrofitRequestUsesIt() {
        String newPath = server.url().replace("localhost", "127.0.0.1");
        FormActions.shared().setServiceHost(newPath);
        ApiClient.getApiService().getUdidSession("dev-move", "md5-move").toBlocking().first();
        assertEquals(server.url(), "http://" + server.lastRequest("comm/get_udid_session").host + "/");

        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> newPath.equals(ServiceFactory.getServicePath(app)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("服务器地址变更，如已登录需要重新登录", ShadowToast.getTextOfLatestToast());

        ApiClient.getApiService().getUdidSession("dev-move", "md5-move").toBlocking().first();
        assertEquals(newPath, "http://" + server.lastRequest("comm/get_udid_session").host + "/");
    }

    @Test
    public void downloadReplacesAFileAlreadyAtThePath() throws Exception {
        File target = new File(app.getCacheDir(), "report.pdf");
        Files.write(target.toPath(), "old".getBytes());
        String url = FileActions.shared().addFile("new body".getBytes());
        assertEquals("success", FileDownloader.downloadFile(url, target.getPath()));
        assertEquals("new body", new String(Files.readAllBytes(target.toPath())));
    }

    private JSONObject post(HttpAsync client) throws InterruptedException {
        BlockingQueue<JSONObject> replies = new LinkedBlockingQueue<>();
        client.postForm(ImageUrlUtil.getUrl(app, R.string.bbs_class_api_url), replies::add,
                "op", "class_list", "app_kind", "hjlly");
        return replies.poll(10, TimeUnit.SECONDS);
    }
}
