/*
 * Part of the backend stand-in (see StandInServer): what the post's owner and the managers may do.
 * Keeps the users' roles (pm 0 or -2: super admin; 1 or 2: manager of the channels given), the
 * channels a post can move to, the channels' templates, who visited a post, who is muted and until
 * when, who bought a post and the pushes sent this month. A post's flags, top, recommend and
 * slideshow marks live in LbbsActions' post, so post_info2 answers them.
 */
package standin.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ManageActions {

    private static final String[] MARKS = {null, "top_flag", "tj_post", "slide_post"};
    private static ManageActions instance;

    private final Map<String, Integer> roles = new HashMap<>();
    private final Map<String, Set<String>> managedKinds = new HashMap<>();
    private final Map<String, Map<String, Object>> channels = new LinkedHashMap<>();
    private final Map<String, String> templates = new HashMap<>();
    private final Map<String, Map<String, Map<String, Object>>> visitors = new HashMap<>();
    private final Map<String, Long> mutedUntil = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> purchases = new HashMap<>();
    private int pushLimit = 3;
    private int monthPushes;

    public static synchronized ManageActions shared() {
        StandInServer.shared();
        return instance;
    }

    void register(StandInServer server) {
        instance = this;
        server.on("lbbs/del_post", this::deletePost);
        server.on("lbbs/edit_post_plus", this::editPost);
        server.on("lbbs/bbs_post_set_flag", request -> flag(request, true));
        server.on("lbbs/bbs_post_clear_flag", request -> flag(request, false));
        server.on("lbbs/top_post_recommend_and_set", request -> mark(request, true));
        server.on("lbbs/top_post_cancel", request -> mark(request, false));
        server.on("pindao/get_kind_by_kstatus", this::kindsByStatus);
        server.on("lbbs/post_move", this::movePost);
        server.on("lbbs/bbs_kind_post_set_temp", this::setTemplate);
        server.on("lbbs/post_visitors", this::postVisitors);
        server.on("app/app_user_shutup", this::mute);
        server.on("lbbs/post_pay_list", this::payList);
        server.on("im_push/app_push_count", this::pushCount);
        server.on("im_push/post_im_push", this::push);
    }

    /** A user's role: pm 0 or -2 for a super admin, 1 or 2 with the channels they manage. */
    public synchronized void setRole(String uid, int pm, String... kindIds) {
        roles.put(uid, pm);
        managedKinds.put(uid, new HashSet<>(Arrays.asList(kindIds)));
    }

    public synchronized void addChannel(String kindId, String name, int kStatus) {
        Map<String, Object> channel = new LinkedHashMap<>();
        channel.put("kind_id", kindId);
        channel.put("kind", name);
        channel.put("k_status", kStatus);
        channels.put(kindId, channel);
    }

    public synchronized void addPurchase(String postId, String uid, String name) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("name", name);
        row.put("tx_id", "0");
        row.put("save_time", String.valueOf(System.currentTimeMillis() / 1000));
        purchases.computeIfAbsent(postId, k -> new ArrayList<>()).add(row);
    }

    public synchronized void setPushLimit(int limit) {
        pushLimit = limit;
    }

    public synchronized int monthPushes() {
        return monthPushes;
    }

    public synchronized String template(String kindId) {
        return templates.get(kindId);
    }

    public synchronized boolean isMuted(String uid) {
        Long until = mutedUntil.get(uid);
        return until != null && (until == 0 || until > System.currentTimeMillis());
    }

    /** post_info2 for a user: their permission on the post's channel, and the visit is kept. */
    synchronized void viewed(Map<String, Object> post, String uid, Map<String, Object> result) {
        result.put("pm", manages(uid, (String) post.get("kind_id")) ? roles.get(uid) : -1);
        if (uid != null && !uid.isEmpty()) {
            Map<String, Object> visitor = new LinkedHashMap<>();
            visitor.put("uid", uid);
            visitor.put("name", LbbsActions.shared().name(uid));
            visitor.put("save_time", System.currentTimeMillis() / 1000);
            visitors.computeIfAbsent((String) post.get("post_id"), k -> new LinkedHashMap<>()).put(uid, visitor);
        }
    }

    /** A user's role (pm, -1 for none) and managed channels, as c/get_user_info answers them. */
    synchronized void putRole(String uid, Map<String, Object> info) {
        List<Map<String, String>> kinds = new ArrayList<>();
        for (String kindId : managedKinds.getOrDefault(uid, new HashSet<String>())) {
            Map<String, String> kind = new LinkedHashMap<>();
            kind.put("kind_id", kindId);
            kinds.add(kind);
        }
        info.put("pm", roles.getOrDefault(uid, -1));
        info.put("kind_ids", kinds);
    }

    /** Whether a user manages a channel: a super admin manages all of them. */
    synchronized boolean manages(String uid, String kindId) {
        Integer pm = roles.get(uid);
        return pm != null && (pm == 0 || pm == -2 || managedKinds.get(uid).contains(kindId));
    }

    private boolean isSuper(String uid) {
        Integer pm = roles.get(uid);
        return pm != null && (pm == 0 || pm == -2);
    }

    private static String user(StandInRequest request) {
        return request.query.get("s_udid");
    }

    private static Map<String, Object> post(StandInRequest request) {
        return LbbsActions.shared().post(request.require("post_id"));
    }

    private void requireManager(StandInRequest request, Map<String, Object> post, boolean ownerToo) {
        String uid = user(request);
        if (!(ownerToo && post.get("uid").equals(uid)) && !manages(uid, (String) post.get("kind_id"))) {
            throw new ActionFailure(200, "没有权限");
        }
    }

    private void requireSuper(StandInRequest request) {
        if (!isSuper(user(request))) {
            throw new ActionFailure(200, "没有权限");
        }
    }

    private synchronized Object deletePost(StandInRequest request) {
        Map<String, Object> post = post(request);
        requireManager(request, post, true);
        LbbsActions.shared().removePost((String) post.get("post_id"));
        return StandInServer.ok();
    }

    private synchronized Object editPost(StandInRequest request) {
        Map<String, Object> post = post(request);
        requireManager(request, post, true);
        post.put("subject", request.require("subject"));
        post.put("content", request.require("content"));
        post.put("pay_value", request.fields.get("pay_value"));
        post.put("post_num", Integer.parseInt(request.fields.getOrDefault("post_num", "0")));
        List<String> images = SearchActions.images(request.fields.getOrDefault("preImgs", ""));
        if (!images.isEmpty()) {
            post.put("img_list", images);
        }
        return StandInServer.ok();
    }

    private synchronized Object flag(StandInRequest request, boolean set) {
        Map<String, Object> post = post(request);
        requireManager(request, post, false);
        int bit = Integer.parseInt(request.require("flag"));
        int flag = ((Number) post.get("flag")).intValue();
        post.put("flag", set ? flag | bit : flag & ~bit);
        return StandInServer.ok();
    }

    /** Top (type 1), recommend (type 2) and slideshow (type 3) are the super admins'. */
    private synchronized Object mark(StandInRequest request, boolean set) {
        Map<String, Object> post = post(request);
        requireSuper(request);
        int type = Integer.parseInt(request.require("type"));
        if (type < 1 || type >= MARKS.length) {
            throw new ActionFailure(200, "类别错误");
        }
        post.put(MARKS[type], type == 1 ? (set ? 1 : 0) : set);
        return StandInServer.ok();
    }

    private synchronized Object kindsByStatus(StandInRequest request) {
        int status = Integer.parseInt(request.require("k_status"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> channel : channels.values()) {
            if (((Integer) channel.get("k_status")) == status && !channel.get("kind_id").equals(request.fields.get("kind_id"))) {
                list.add(channel);
            }
        }
        return StandInServer.list(list);
    }

    private synchronized Object movePost(StandInRequest request) {
        Map<String, Object> post = post(request);
        requireManager(request, post, false);
        Map<String, Object> channel = channels.get(request.require("new_kind_id"));
        if (channel == null) {
            throw new ActionFailure(200, "频道不存在");
        }
        post.put("kind_id", channel.get("kind_id"));
        post.put("kind", channel.get("kind"));
        return StandInServer.ok();
    }

    private synchronized Object setTemplate(StandInRequest request) {
        Map<String, Object> post = post(request);
        String kindId = request.require("kind_id");
        if (!kindId.equals(post.get("kind_id")) || !manages(user(request), kindId)) {
            throw new ActionFailure(200, "没有权限");
        }
        templates.put(kindId, (String) post.get("post_id"));
        return StandInServer.ok();
    }

    private synchronized Object postVisitors(StandInRequest request) {
        Map<String, Map<String, Object>> seen = visitors.getOrDefault(post(request).get("post_id"), new HashMap<>());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> visitor : seen.values()) {
            Map<String, Object> row = new LinkedHashMap<>(visitor);
            row.put("disabletalk", isMuted((String) visitor.get("uid")) ? "1" : "0");
            list.add(0, row);
        }
        return StandInServer.list(list);
    }

    /** Mutes a user for disable_time minutes, or for good when it is 0. */
    private synchronized Object mute(StandInRequest request) {
        Integer pm = roles.get(user(request));
        if (pm == null || pm == -1) {
            throw new ActionFailure(200, "没有权限");
        }
        long minutes = Long.parseLong(request.require("disable_time"));
        mutedUntil.put(request.require("app_uid"), minutes == 0 ? 0 : System.currentTimeMillis() + minutes * 60000);
        return StandInServer.ok();
    }

    private synchronized Object payList(StandInRequest request) {
        List<Map<String, Object>> all = purchases.getOrDefault(post(request).get("post_id"), new ArrayList<>());
        int begin = Integer.parseInt(request.fields.getOrDefault("begin", "0"));
        int len = Integer.parseInt(request.fields.getOrDefault("plen", "10"));
        return StandInServer.list(all.subList(Math.min(begin, all.size()), Math.min(all.size(), begin + len)));
    }

    private synchronized Object pushCount(StandInRequest request) {
        requireSuper(request);
        Map<String, Object> result = StandInServer.ok();
        result.put("push_count", pushLimit);
        result.put("month_count", monthPushes);
        return result;
    }

    private synchronized Object push(StandInRequest request) {
        post(request);
        requireSuper(request);
        request.require("subject");
        if (pushLimit != -1 && monthPushes >= pushLimit) {
            throw new ActionFailure(200, "本月推送次数已用完");
        }
        monthPushes++;
        return StandInServer.ok();
    }
}
