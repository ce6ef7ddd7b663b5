/*
 * Part of the backend stand-in (see StandInServer): creating channels. A user may create one channel
 * (of any type): pindao/get_create_kind_limit answers whether the session user may still create one,
 * and both create actions, pindao/new_create_huashuo_pd (the step-by-step one) and the older form post
 * pindao/create_huashuo_pd, refuse past it. A created channel joins the channels (ChannelActions, no
 * class, its type kept as k_status) and its creator's followed list (HomeActions), so it shows among the creator's channels.
 */
package standin.server;

import java.util.HashMap;
import java.util.Map;

class CreateChannelActions {

    static final int LIMIT = 1;

    private final Map<String, Integer> created = new HashMap<>();
    private int lastId;

    void register(StandInServer server) {
        server.on("pindao/get_create_kind_limit", this::limit);
        server.on("pindao/new_create_huashuo_pd", this::create);
        server.on("pindao/create_huashuo_pd", request -> {
            FormActions.requireSession(request);
            return create(request);
        });
    }

    private synchronized void checkLimit(String uid) {
        if (created.getOrDefault(uid, 0) >= LIMIT) {
            throw new ActionFailure(200, "每个用户最多创建" + LIMIT + "个频道");
        }
    }

    private Object limit(StandInRequest request) {
        request.require("app_kind");
        request.require("k_status");
        checkLimit(request.query.get("s_udid"));
        return StandInServer.ok();
    }

    private synchronized Object create(StandInRequest request) {
        String uid = request.require("uid");
        checkLimit(uid);
        request.require("app_kind");
        String kStatus = request.require("k_status");
        String id = "pd" + ++lastId;
        Map<String, Object> channel = ChannelActions.shared().addChannel(id, request.require("name"), request.require("desc"), "0", false);
        channel.put("img_id", request.require("img_id"));
        channel.put("k_status", Integer.parseInt(kStatus));
        HomeActions.shared().addFollowed(uid, channel);
        created.merge(uid, 1, Integer::sum);
        Map<String, Object> result = StandInServer.ok();
        result.put("msg", "创建成功");
        return result;
    }
}
