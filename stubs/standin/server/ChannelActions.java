/*
 * Part of the backend stand-in (see StandInServer): the channels. Keeps each channel (its class, when
 * it was made) and what each user has seen of it; answers the featured channels by class
 * (lbbs/new_class_api; the form post bbs/class_api is FormActions'), the newest channels, the
 * recommended ones, a channel's page info (which marks its posts seen), its post lists (newest,
 * hottest, with pictures, with a place; posts live in LbbsActions) and the unread counts of a
 * user's followed channels (the list itself is HomeActions'), and a channel's edited name and description.
 */
package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChannelActions {

    private static ChannelActions instance;

    private final Map<String, Map<String, Object>> channels = new LinkedHashMap<>();
    private final Map<String, Integer> seen = new HashMap<>();

    public static synchronized ChannelActions shared() {
        StandInServer.shared();
        return instance;
    }

    void register(StandInServer server) {
        instance = this;
        server.on("lbbs/new_class_api", request -> FormActions.classApi(request.require("op"), request));
        server.on("bbs/kinds_new2", this::newChannels);
        server.on("pindao/get_tj_huashuo_pd", this::recommended);
        server.on("lbbs/bbs_info", this::channelInfo);
        server.on("pindao/user_pindaolist2", this::news);
        server.on("lbbs/new_bbs_posts", request -> posts(request, "new"));
        server.on("lbbs/new_bbs_posts2", request -> posts(request, "new"));
        server.on("lbbs/hot_bbs_posts2", request -> posts(request, "hot"));
        server.on("lbbs/new_bbs_posts2_img", request -> posts(request, "img"));
        server.on("lbbs/hot_bbs_posts2_img", request -> posts(request, "hot_img"));
        server.on("bbs/img_posts", request -> {
            FormActions.requireSession(request);
            return posts(request, "img");
        });
        server.on("lbbs/around_bbs_post", request -> posts(request, "around"));
        server.on("pindao/edit_huashuo_pd", this::editChannel);
    }

    /** A channel's new name and description (an empty name is refused). */
    private synchronized Object editChannel(StandInRequest request) {
        request.require("uid");
        Map<String, Object> channel = channels.get(request.require("id"));
        String name = request.fields.getOrDefault("name", "").trim();
        if (channel == null || name.isEmpty()) {
            throw new ActionFailure(200, channel == null ? "频道不存在" : "请输入频道名称");
        }
        channel.put("title", name);
        channel.put("desc", request.fields.getOrDefault("desc", ""));
        return StandInServer.ok();
    }

    /** A channel of a class (FormActions' classes: "1", "2"); recommended ones come with the app's own list. */
    public synchronized Map<String, Object> addChannel(String id, String title, String desc, String classId, boolean recommended) {
        Map<String, Object> channel = new LinkedHashMap<>();
        channel.put("id", id);
        channel.put("kind", "huashuo_pd");
        channel.put("title", title);
        channel.put("desc", desc);
        channel.put("img_id", "0");
        channel.put("class_id", classId);
        channel.put("tj_kind", recommended);
        channel.put("create_time", System.currentTimeMillis() / 1000);
        channels.put(id, channel);
        return channel;
    }

    /** A post (in LbbsActions) in a channel. */
    public synchronized String addPost(String kindId, String uid, String subject) {
        String id = LbbsActions.shared().addPost(uid, subject, subject);
        Map<String, Object> post = LbbsActions.shared().post(id);
        post.put("kind_id", kindId);
        post.put("kind", channels.get(kindId).get("title"));
        post.put("k_status", channels.get(kindId).getOrDefault("k_status", 0));
        return id;
    }

    /** A channel (its k_status, the type, when a test gives one), or no fields when there is none. */
    synchronized Map<String, Object> channel(String kindId) {
        return channels.getOrDefault(kindId, new HashMap<String, Object>());
    }

    synchronized List<Map<String, Object>> all() {
        return new ArrayList<>(channels.values());
    }

    synchronized Object classKinds(StandInRequest request) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> channel : channels.values()) {
            if (channel.get("class_id").equals(request.require("class_id"))) {
                list.add(channel);
            }
        }
        return page(list, request);
    }

    private synchronized Object newChannels(StandInRequest request) {
        FormActions.requireSession(request);
        request.require("app_kind");
        long since = System.currentTimeMillis() / 1000 - Integer.parseInt(request.require("day")) * 86400L;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> channel : channels.values()) {
            if ((Long) channel.get("create_time") >= since) {
                list.add(0, channel);
            }
        }
        return page(list, request);
    }

    private synchronized Object recommended(StandInRequest request) {
        request.require("s_ibg_kind");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> channel : channels.values()) {
            if ((Boolean) channel.get("tj_kind")) {
                list.add(channel);
            }
        }
        return StandInServer.list(list);
    }

    private static Object page(List<Map<String, Object>> list, StandInRequest request) {
        int begin = Integer.parseInt(request.require("begin"));
        int end = Math.min(list.size(), begin + Integer.parseInt(request.require("plen")));
        Map<String, Object> result = StandInServer.ok();
        result.put("list", begin < end ? new ArrayList<>(list.subList(begin, end)) : new ArrayList<>());
        result.put("not_have", end >= list.size());
        return result;
    }

    private synchronized Object channelInfo(StandInRequest request) {
        String kindId = request.require("id");
        if (!channels.containsKey(kindId)) {
            throw new ActionFailure(200, "频道不存在");
        }
        List<Map<String, Object>> posts = postsOf(kindId);
        String uid = request.fields.getOrDefault("uid", "");
        if (!posts.isEmpty() && !uid.isEmpty()) {
            seen.put(uid + ":" + kindId, Integer.parseInt((String) posts.get(0).get("post_id")));
        }
        Map<String, Object> result = StandInServer.ok();
        result.put("user_num", HomeActions.shared().followers(kindId));
        result.put("post_num", posts.size());
        return result;
    }

    private synchronized Object news(StandInRequest request) {
        String uid = request.require("uid");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String kindId : HomeActions.shared().followedIds(uid)) {
            int unread = 0;
            for (Map<String, Object> post : postsOf(kindId)) {
                unread += Integer.parseInt((String) post.get("post_id")) > seen.getOrDefault(uid + ":" + kindId, 0) ? 1 : 0;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", kindId);
            item.put("unread_cnt", unread);
            list.add(item);
        }
        return StandInServer.list(list);
    }

    private List<Map<String, Object>> postsOf(String kindId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> post : LbbsActions.shared().posts()) {
            if (kindId.equals(post.get("kind_id"))) {
                list.add(post);
            }
        }
        return list;
    }

    /** A channel's posts: newest first; hot by praises and replies; img those with pictures; around those with a place. */
    private synchronized Object posts(StandInRequest request, String order) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> post : postsOf(request.require("id"))) {
            boolean hasImages = post.get("img_list") != null;
            if ((!order.endsWith("img") || hasImages) && (!order.equals("around") || !"".equals(post.get("addr")))) {
                list.add(post);
            }
        }
        if (order.startsWith("hot")) {
            list.sort((a, b) -> score(b) - score(a));
        }
        return HomeActions.page(list, Integer.parseInt(request.require("begin")), Integer.parseInt(request.require("plen")), request.query.get("s_udid"));
    }

    private static int score(Map<String, Object> post) {
        return ((Number) post.get("praise_num")).intValue() + ((Number) post.get("reply_num")).intValue();
    }
}
