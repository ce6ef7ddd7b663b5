/*
 * Part of the backend stand-in (see StandInServer): the comm/* actions. A device's first
 * comm/get_udid_session binds its safe_md5; later ones must send the same one to get a session.
 */
package standin.server;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class CommActions {

    /** Sessions handed out; the form actions answer "session_error" to any other s_id. */
    static final Set<String> sessionIds = ConcurrentHashMap.newKeySet();

    private final Map<String, String> deviceMd5 = new HashMap<>();
    private int sessions;

    void register(StandInServer server) {
        server.on("comm/get_udid_session", this::udidSession);
    }

    private Object udidSession(StandInRequest request) {
        String udid = request.require("udid");
        String md5 = request.require("safe_md5");
        String known = deviceMd5.putIfAbsent(udid, md5);
        if (known != null && !known.equals(md5)) {
            throw new ActionFailure(200, "设备校验失败，请重新登录");
        }
        Map<String, Object> result = StandInServer.ok();
        String sessionId = udid + "-" + (++sessions);
        sessionIds.add(sessionId);
        result.put("session_id", sessionId);
        return result;
    }
}
