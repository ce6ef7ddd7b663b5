/*
 * Wraps an Apache DefaultHttpClient and runs each request as a waychel HttpHandler on a static
 * three-thread priority executor. The constructor sets timeouts, user agent, a pool of 10
 * connections, HTTP and HTTPS schemes, a RetryHandler with 3 retries, and request and response
 * interceptors. The three send overloads funnel into the last one. That method appends session and
 * client fields from SettingsPrefs to the params before attaching them to the request and starting
 * the task. Each instance owns its own connection manager and HttpContext, while the thread pool
 * is shared.
 */
package com.eltevio.dgc.util.http;

import android.content.Context;
import android.text.TextUtils;

import com.eltevio.dgc.entity.Constants;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.waychel.tools.core.task.PriorityExecutor;
import com.waychel.tools.http.DefaultSSLSocketFactory;
import com.waychel.tools.http.HttpCache;
import com.waychel.tools.http.HttpHandler;
import com.waychel.tools.http.HttpSender;
import com.waychel.tools.http.RequestParams;
import com.waychel.tools.http.callback.HttpRedirectHandler;
import com.waychel.tools.http.callback.RequestCallBack;
import com.waychel.tools.http.client.HttpRequest;
import com.waychel.tools.http.client.RetryHandler;
import com.waychel.tools.util.UserAgentUtils;

import org.apache.http.HttpVersion;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class SessionHttpClient extends HttpSender {
    /**
     * Static, so all instances together run at most three requests at once; each task carries the
     * priority taken from its params.
     */
    private static final PriorityExecutor threadPool = new PriorityExecutor(3);

    private final DefaultHttpClient httpClient;
    private final HttpContext httpContext = new BasicHttpContext();
    private String charset = "UTF-8";
    /**
     * Expiry given to every HttpHandler, taken from HttpCache's default.
     */
    private long defaultTimeout = HttpCache.getDefaultExpiryTime();
    private HttpRedirectHandler responseHandler;

    public SessionHttpClient(int timeout, String userAgent) {
        HttpParams params = new BasicHttpParams();

        ConnManagerParams.setTimeout(params, timeout);
        HttpConnectionParams.setSoTimeout(params, timeout);
        HttpConnectionParams.setConnectionTimeout(params, timeout);

        // A null or empty agent falls back to UserAgentUtils called with a null Context.
        HttpProtocolParams.setUserAgent(params, TextUtils.isEmpty(userAgent) ? UserAgentUtils.getUserAgent((Context) null) : userAgent);

        // 设置最大连接数
        ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(10));
        // The per-route and total limits are both 10, so a single host may use the whole pool.
        ConnManagerParams.setMaxTotalConnections(params, 10);

        HttpConnectionParams.setTcpNoDelay(params, true);
        HttpConnectionParams.setSocketBufferSize(params, 8192);
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);

        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", DefaultSSLSocketFactory.getSocketFactory(), 443));

        ClientConnectionManager manager = new ThreadSafeClientConnManager(params,
                schemeRegistry);

        httpClient = new DefaultHttpClient(manager, params);

        httpClient.setHttpRequestRetryHandler(new RetryHandler(3));

        httpClient.addRequestInterceptor(new RequestInterceptor(this));
        httpClient.addResponseInterceptor(new ResponseInterceptor(this));
    }

    public SessionHttpClient() {
        this(45000, null);
    }

    /**
     * Changes only the manager and connection timeouts. The socket read timeout stays at the
     * constructor value, 45000 ms for the no-argument constructor.
     */
    public SessionHttpClient setTimeout(int timeout) {
        final HttpParams params = httpClient.getParams();
        ConnManagerParams.setTimeout(params, timeout);
        HttpConnectionParams.setConnectionTimeout(params, timeout);
        return this;
    }

    @Override
    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String uri, RequestCallBack<T> callBack) {
        return send(method, uri, null, callBack);
    }

    @Override
    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String uri, RequestParams params,
                                  RequestCallBack<T> callBack) {

        // A null URI is rejected before any HttpRequest is built.
        if (uri == null)
            throw new IllegalArgumentException("url may not be null");

        HttpRequest request = new HttpRequest(method, uri);
        return send(request, params, callBack);
    }

    @Override
    public <T> HttpHandler<T> send(HttpRequest request, RequestParams params, RequestCallBack<T> callBack) {
        HttpHandler<T> task = new HttpHandler<T>(httpClient, httpContext, charset,
                callBack);
        task.setExpiry(defaultTimeout);
        task.setHttpRedirectHandler(this.responseHandler);
        // Values are read at send time, so a session id stored by SessionFetchCallback is picked
        // up by the replayed request.
        String sId = SettingsPrefs.getInstance().getSId();
        String sUdid= SettingsPrefs.getInstance().getSUdid();
        String sIbg = SettingsPrefs.getInstance().getSIbgKind();
        int ibgVer = SettingsPrefs.getInstance().getSIbgVer();
        String netStatus = SettingsPrefs.getInstance().getSNetStatus();
        if (params != null) {
            // s_id and s_udid are added together when either is non-null, so one of them may be
            // sent as null.
            if (sId != null || sUdid != null) {
                params.addParams("s_id", sId, "s_udid", sUdid);
            }
            // These fields are added whenever params exist. The params-less send overload
            // therefore sends no session or client fields.
            params.addParams("s_ibg_kind", sIbg, "s_ibg_ver", ibgVer,"s_net_status",netStatus, "s_client", Constants.XQ_INNER_VER);
        }

        request.setRequestParams(params, task);
        // Priority comes only from params; with null params the handler keeps its default.
        if (params != null)
            task.setPriority(params.getPriority());
        task.executeOnExecutor(threadPool, request);
        return task;
    }
}
