/*
 * Part of the backend stand-in (see StandInServer): actions of the older form posts. They carry the
 * session in the s_id field; one that comm/get_udid_session did not hand out is answered
 * {"ret":false,"msg":"session_error"}. comm/get_service_host tells the address the service is at
 * (this server's, or the one setServiceHost gave).
 * bbs/class_api lists the channel classes (op=class_list) and the channels of a class (op=class_kinds, ChannelActions').
 */
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FormActions {

    /** Channel classes by id, the same for every app kind. */
    static final Map<String, String> channelClasses = new LinkedHashMap<>();
    private static FormActions instance;
    private StandInServer server;
    private String serviceHost;

    static {
        channelClasses.put("1", "本地");
        channelClasses.put("2", "兴趣");
    }

    public static synchronized FormActions shared() {
        StandInServer.shared();
        return instance;
    }

    void register(StandInServer server) {
        instance = this;
        this.server = server;
        server.on("bbs/class_api", this::classApi);
        server.on("comm/get_service_host", this::serviceHost);
    }

    private Object classApi(StandInRequest request) {
        requireSession(request);
        return classApi(request.require("op"), request);
    }

    /** The classes (class_list, for an app kind), or the channels of one (class_kinds). */
    static Object classApi(String op, StandInRequest request) {
        if (op.equals("class_kinds")) {
            return ChannelActions.shared().classKinds(request);
        }
        if (!op.equals("class_list")) {
            throw new ActionFailure(400, "unknown op: " + op);
        }
        request.require("app_kind");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : channelClasses.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("class_id", entry.getKey());
            item.put("class_name", entry.getValue());
            list.add(item);
        }
        return StandInServer.list(list);
    }

    private synchronized Object serviceHost(StandInRequest request) {
        Map<String, Object> result = StandInServer.ok();
        result.put("val", serviceHost != null ? serviceHost : server.url());
        result.put("refresh", true);
        return result;
    }

    /** The address comm/get_service_host answers from now on. */
    public synchronized void setServiceHost(String url) {
        serviceHost = url;
    }

    static void requireSession(StandInRequest request) {
        if (!CommActions.sessionIds.contains(String.valueOf(request.fields.get("s_id")))) {
            throw new ActionFailure(200, "session_error");
        }
    }
}
