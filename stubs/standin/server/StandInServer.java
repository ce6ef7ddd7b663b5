/*
 * Stand-in for the app's backend (a server that can't be had): a small working server on this
 * machine (the JDK's com.sun.net.httpserver, a free loopback port, in-memory state). It answers the
 * Retrofit POSTs "hjlly?secret_key=...&action=<action>" and the form posts (routed by their path when
 * no action is given), parses form and multipart bodies and records every request it received.
 * An action answering bytes (an image, a clip, a web page) sends them as they are, typed by their first
 * bytes; any other answer goes as JSON.
 * Each area of the backend registers its actions in its own class (one line per area below).
 */
package standin.server;

import android.content.Context;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import selnotia.hjlly.R;
import selnotia.util.ServicePathManager;

public class StandInServer {

    /** One action of the backend: returns the object sent back as JSON, or throws ActionFailure. */
    public interface Action {
        Object handle(StandInRequest request);
    }

    private static StandInServer shared;

    private final HttpServer server;
    private final Map<String, Action> actions = new HashMap<>();
    private final List<StandInRequest> received = Collections.synchronizedList(new ArrayList<StandInRequest>());
    private final Gson gson = new Gson();

    /** The server of this process, started on first use. */
    public static synchronized StandInServer shared() {
        if (shared == null) {
            shared = new StandInServer();
        }
        return shared;
    }

    private StandInServer() {
        new CommActions().register(this);
        new PushStatsActions().register(this);
        new HomeActions().register(this);
        new LbbsActions().register(this);
        new FormActions().register(this);
        new ManageActions().register(this);
        new MediaActions().register(this);
        new WebActions().register(this);
        new UserActions().register(this);
        new ChannelActions().register(this);
        new MessageActions().register(this);
        new WalletActions().register(this);
        new FileActions().register(this);
        new CreateChannelActions().register(this);
        new SearchActions().register(this);
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::serve);
        server.start();
    }

    public void on(String action, Action handler) {
        actions.put(action, handler);
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** Points the app at this server through its server-address setting. */
    public void pointAppAt(Context context) {
        new ServicePathManager(context, context.getString(R.string.remote_host_server_path_sec))
                .savePath(context.getString(R.string.remote_service_path), url());
    }

    /** The last request received for an action, or null. */
    public StandInRequest lastRequest(String action) {
        synchronized (received) {
            for (int i = received.size() - 1; i >= 0; i--) {
                if (action.equals(received.get(i).action)) {
                    return received.get(i);
                }
            }
        }
        return null;
    }

    public static Map<String, Object> ok() {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("ret", true);
        return result;
    }

    /** An answer holding a list under "list". */
    static Map<String, Object> list(Object list) {
        Map<String, Object> result = ok();
        result.put("list", list);
        return result;
    }

    /** The answer past the end of a list: ret=false, not_have=true. */
    static Map<String, Object> noMore() {
        Map<String, Object> result = ok();
        result.put("ret", false);
        result.put("not_have", true);
        result.put("msg", "没有更多数据了");
        return result;
    }

    /** One page of a list under a key, or noMore() past its end. */
    static Map<String, Object> page(List<Map<String, Object>> all, int begin, int len, String key) {
        int end = Math.min(all.size(), begin + len);
        if (begin >= end) {
            return noMore();
        }
        Map<String, Object> result = ok();
        result.put(key, new ArrayList<>(all.subList(begin, end)));
        return result;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object reply;
        try {
            StandInRequest request = new StandInRequest(exchange);
            received.add(request);
            Action action = actions.get(request.action);
            if (action == null) {
                throw new ActionFailure(404, "unknown action: " + request.action);
            }
            reply = action.handle(request);
        } catch (ActionFailure failure) {
            status = failure.status;
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("ret", false);
            result.put("msg", failure.getMessage());
            reply = result;
        } catch (RuntimeException e) {
            status = 500;
            reply = Collections.singletonMap("msg", String.valueOf(e));
        }
        byte[] body = reply instanceof byte[] ? (byte[]) reply : gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        String bytesType = reply instanceof byte[] ? URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(body)) : null;
        exchange.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? (bytesType == null ? "application/octet-stream" : bytesType) : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
