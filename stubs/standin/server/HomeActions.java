/*
 * Part of the backend stand-in (see StandInServer): the main screen's actions. Keeps the hot-post
 * list (posts live in LbbsActions; deleting and flagging them is ManageActions'), the home carousel,
 * the discover links and each user's followed-channel list (with its version, one up at each save or
 * channel the user creates);
 * answers the hot lists with the session user's praise/collect flags, and a user's followed channels
 * (lbbs/follow_kind_list, each named by its title under "kind" as the lbbs actions name channels).
 */
package standin.server;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeActions {

    private static HomeActions instance;

    private final List<String> hotIds = new ArrayList<>();
    private final List<Map<String, Object>> images = new ArrayList<>();
    private final List<Map<String, Object>> links = new ArrayList<>();
    private final Map<String, String> channelLists = new HashMap<>();
    private final Map<String, Integer> channelListVersions = new HashMap<>();

    /** The actions of the shared server, for tests and the start to put data in. */
    public static synchronized HomeActions shared() {
        StandInServer.shared();
        return instance;
    }

    void register(StandInServer server) {
        instance = this;
        server.on("app/app_main_img_post", this::homeImages);
        server.on("lbbs/get_new_hots2", request -> hotPage(request, "index", "size", 0));
        server.on("lbbs/hot_posts2", request -> hotPage(request, "begin", "plen", Integer.parseInt(request.require("day"))));
        server.on("app/app_link_list", request -> StandInServer.list(new ArrayList<>(links)));
        server.on("pindao/user_pindaolist", this::channelList);
        server.on("pindao/save_user_pindaolist", this::saveChannelList);
        server.on("lbbs/follow_kind_list", this::followKinds);
    }

    /** A new post (in LbbsActions) put at the top of the hot list. */
    public synchronized String addHotPost(String uid, String subject, String content) {
        String id = LbbsActions.shared().addPost(uid, subject, content);
        hotIds.add(0, id);
        return id;
    }

    public synchronized void addHomeImage(String postId, String subject, String imgId) {
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("post_id", postId);
        image.put("subject", subject);
        image.put("img_id", imgId);
        images.add(image);
    }

    public synchronized void addLink(String id, String name, String title, String type, String url) {
        Map<String, Object> link = new LinkedHashMap<>();
        link.put("id", id);
        link.put("name", name);
        link.put("title", title);
        link.put("type", type);
        link.put("url", url);
        link.put("img_id", id);
        links.add(link);
    }

    public synchronized boolean isHot(String postId) {
        return hotIds.contains(postId) && LbbsActions.shared().hasPost(postId);
    }

    /** The followed-channel list (JSON) a user saved, or null. */
    public synchronized String channelListOf(String uid) {
        return channelLists.get(uid);
    }

    /** The ids of the channels a user's saved list holds. */
    synchronized List<String> followedIds(String uid) {
        List<String> ids = new ArrayList<>();
        String list = channelLists.get(uid);
        if (list != null) {
            for (Object channel : (List<?>) new Gson().fromJson(list, Map.class).get("list")) {
                ids.add((String) ((Map<?, ?>) channel).get("id"));
            }
        }
        return ids;
    }

    /** Puts a channel at the end of a user's saved list (a new version), as its creator follows it. */
    @SuppressWarnings("unchecked")
    synchronized void addFollowed(String uid, Map<String, Object> channel) {
        String saved = channelLists.get(uid);
        Map<String, Object> info = saved == null ? new LinkedHashMap<>() : new Gson().fromJson(saved, Map.class);
        List<Object> list = info.get("list") == null ? new ArrayList<>() : (List<Object>) info.get("list");
        list.add(channel);
        info.put("list", list);
        channelLists.put(uid, new Gson().toJson(info));
        channelListVersions.merge(uid, 1, Integer::sum);
    }

    /** How many users' saved lists hold a channel. */
    synchronized int followers(String kindId) {
        int count = 0;
        for (String uid : channelLists.keySet()) {
            count += followedIds(uid).contains(kindId) ? 1 : 0;
        }
        return count;
    }

    private synchronized Object homeImages(StandInRequest request) {
        return StandInServer.list(new ArrayList<>(images));
    }

    private synchronized Object hotPage(StandInRequest request, String beginField, String lenField, int days) {
        LbbsActions lbbs = LbbsActions.shared();
        String uid = request.query.get("s_udid");
        long since = days == 0 ? 0 : System.currentTimeMillis() / 1000 - days * 86400L;
        List<Map<String, Object>> posts = new ArrayList<>();
        for (String id : hotIds) {
            if (!lbbs.hasPost(id)) {
                continue;
            }
            Map<String, Object> post = lbbs.post(id);
            if (((Number) post.get("create_time")).longValue() >= since) {
                posts.add(post);
            }
        }
        return page(posts, Integer.parseInt(request.require(beginField)), Integer.parseInt(request.require(lenField)), uid);
    }

    /** A page of posts as the post lists read them, with the user's praise/collect flags. */
    static Object page(List<Map<String, Object>> posts, int begin, int len, String uid) {
        LbbsActions lbbs = LbbsActions.shared();
        int end = Math.min(posts.size(), begin + len);
        if (begin >= end) {
            return StandInServer.noMore();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        List<Map<String, Object>> flags = new ArrayList<>();
        for (Map<String, Object> post : posts.subList(begin, end)) {
            String id = (String) post.get("post_id");
            Map<String, Object> info = new LinkedHashMap<>(post);
            info.remove("list");
            info.put("bbs_kind", post.get("kind"));
            info.put("kind_img_id", ChannelActions.shared().channel((String) post.get("kind_id")).getOrDefault("img_id", "0"));
            info.put("post_flag", post.get("flag"));
            info.put("praise_num", String.valueOf(post.get("praise_num")));
            list.add(info);
            Map<String, Object> flag = new LinkedHashMap<>();
            flag.put("post_id", id);
            flag.put("praise", lbbs.isPraised(id, uid));
            flag.put("collect", lbbs.isFavourite(id, uid));
            flags.add(flag);
        }
        Map<String, Object> result = StandInServer.ok();
        result.put("list", list);
        result.put("act_flag", flags);
        return result;
    }

    private synchronized Object channelList(StandInRequest request) {
        String list = channelLists.get(request.require("uid"));
        Map<String, Object> result = StandInServer.ok();
        result.put("ver", channelListVersions.getOrDefault(request.require("uid"), 0));
        result.put("pindaoInfo", list == null ? "" : list);
        return result;
    }

    private synchronized Object saveChannelList(StandInRequest request) {
        String list = request.require("list");
        channelLists.put(request.require("uid"), list);
        Map<String, Object> result = StandInServer.ok();
        result.put("ver", channelListVersions.merge(request.require("uid"), 1, Integer::sum));
        return result;
    }

    private synchronized Object followKinds(StandInRequest request) {
        String saved = channelLists.get(request.require("uid"));
        List<Map<String, Object>> list = new ArrayList<>();
        if (saved != null) {
            for (Object item : (List<?>) new Gson().fromJson(saved, Map.class).get("list")) {
                Map<?, ?> channel = (Map<?, ?>) item;
                Map<String, Object> kind = new LinkedHashMap<>();
                kind.put("id", channel.get("id"));
                kind.put("kind", channel.get("title"));
                kind.put("img_id", channel.get("img_id") == null ? "0" : channel.get("img_id"));
                list.add(kind);
            }
        }
        return StandInServer.list(list);
    }
}
