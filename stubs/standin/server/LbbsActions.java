/*
 * Part of the backend stand-in (see StandInServer): the lbbs/* post-detail actions and the share
 * actions. Keeps posts, their replies and sub-replies, praises (post: kind 1, reply: kind 2) and
 * favourites per user; the session user (query s_udid) is who may delete a reply. lbbs/user_posts pages a
 * user's posts, newest first.
 */
package standin.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LbbsActions {

    private static LbbsActions instance;

    private StandInServer server;
    private final Map<String, Map<String, Object>> posts = new HashMap<>();
    private final Map<String, Map<String, Object>> replies = new LinkedHashMap<>();
    private final Map<String, String> userNames = new HashMap<>();
    private final Set<String> praises = new HashSet<>();
    private final Set<String> favourites = new HashSet<>();
    private final Set<String> shares = new HashSet<>();
    private final Set<String> reports = new HashSet<>();
    private int nextId = 100;

    /** The actions of the shared server, for tests and the start to put posts in. */
    public static synchronized LbbsActions shared() {
        StandInServer.shared();
        return instance;
    }

    void register(StandInServer server) {
        this.server = server;
        instance = this;
        server.on("lbbs/post_info2", this::postInfo);
        server.on("lbbs/post_replys", request -> replyPage(request, false));
        server.on("lbbs/post_last_replys", request -> replyPage(request, true));
        server.on("lbbs/get_user_acts", this::userActs);
        server.on("lbbs/new_reply_plus", this::newReply);
        server.on("lbbs/post_sub_reply", this::subReply);
        server.on("lbbs/del_reply", this::deleteReply);
        server.on("lbbs/del_sub_reply", this::deleteSubReply);
        server.on("lbbs/bbs_praise_add", request -> praise(request, true));
        server.on("lbbs/bbs_praise_del", request -> praise(request, false));
        server.on("lbbs/bbs_act_add", request -> favourite(request, true));
        server.on("lbbs/bbs_act_del", request -> favourite(request, false));
        server.on("post_wap/share_post", this::shareUrl);
        server.on("c/share_post", this::sharePoints);
        server.on("lbbs/user_posts", this::userPosts);
    }

    public synchronized void addUser(String uid, String name) {
        userNames.put(uid, name);
    }

    public synchronized String addPost(String uid, String subject, String content) {
        Map<String, Object> post = new LinkedHashMap<>();
        String id = String.valueOf(nextId++);
        post.put("post_id", id);
        post.put("uid", uid);
        post.put("user_name", name(uid));
        post.put("kind_id", "7");
        post.put("kind", "话题");
        post.put("subject", subject);
        post.put("content", content);
        post.put("post_view", "text");
        post.put("create_time", System.currentTimeMillis() / 1000);
        post.put("read_num", "0");
        post.put("addr", "");
        post.put("praise_num", 0);
        post.put("reply_num", 0);
        post.put("subr_num", 0);
        post.put("flag", 0);
        post.put("pm", -1);
        post.put("list", new ArrayList<Map<String, Object>>());
        posts.put(id, post);
        return id;
    }

    public synchronized String addReply(String postId, String uid, String content) {
        Map<String, Object> post = post(postId);
        List<Map<String, Object>> list = list(post);
        Map<String, Object> reply = new LinkedHashMap<>();
        String id = String.valueOf(nextId++);
        reply.put("reply_id", id);
        reply.put("post_id", postId);
        reply.put("uid", uid);
        reply.put("user_name", name(uid));
        reply.put("content", content);
        reply.put("reply_time", System.currentTimeMillis() / 1000);
        reply.put("layer", list.isEmpty() ? 1 : ((Number) list.get(list.size() - 1).get("layer")).intValue() + 1);
        reply.put("praise_num", "0");
        reply.put("sub_list", new ArrayList<Map<String, Object>>());
        list.add(reply);
        replies.put(id, reply);
        post.put("reply_num", list.size());
        MessageActions.shared().notice("reply", post, uid, content);
        return id;
    }

    public synchronized String addSubReply(String replyId, String uid, String content) {
        Map<String, Object> reply = replies.get(replyId);
        if (reply == null) {
            throw new ActionFailure(200, "回复不存在");
        }
        Map<String, Object> sub = new LinkedHashMap<>();
        String id = String.valueOf(nextId++);
        sub.put("sub_id", id);
        sub.put("uid", uid);
        sub.put("user_name", name(uid));
        sub.put("content", content);
        sub.put("reply_time", System.currentTimeMillis() / 1000);
        subs(reply).add(sub);
        Map<String, Object> post = posts.get(reply.get("post_id"));
        post.put("subr_num", ((Number) post.get("subr_num")).intValue() + 1);
        return id;
    }

    /** A post as the server keeps it, or a refusal when there is none. */
    public synchronized Map<String, Object> post(String postId) {
        Map<String, Object> post = posts.get(postId);
        if (post == null) {
            throw new ActionFailure(200, "帖子不存在");
        }
        return post;
    }

    /** All posts, newest first. */
    synchronized List<Map<String, Object>> posts() {
        List<Map<String, Object>> list = new ArrayList<>(posts.values());
        list.sort((a, b) -> Integer.parseInt((String) b.get("post_id")) - Integer.parseInt((String) a.get("post_id")));
        return list;
    }

    public synchronized boolean hasPost(String postId) {
        return posts.containsKey(postId);
    }

    public synchronized void removePost(String postId) {
        replies.values().removeAll(list(posts.remove(postId)));
    }

    public synchronized Map<String, Object> reply(String replyId) {
        return replies.get(replyId);
    }

    public synchronized boolean isFavourite(String postId, String uid) {
        return favourites.contains(postId + ":" + uid);
    }

    public synchronized boolean isPraised(String postId, String uid) { return praises.contains("1:" + postId + ":" + uid); }

    String name(String uid) {
        return userNames.containsKey(uid) ? userNames.get(uid) : uid;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> post) {
        return (List<Map<String, Object>>) post.get("list");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> subs(Map<String, Object> reply) {
        return (List<Map<String, Object>>) reply.get("sub_list");
    }

    private synchronized Object postInfo(StandInRequest request) {
        Map<String, Object> post = post(request.require("post_id"));
        String uid = request.fields.get("uid");
        post.put("read_num", String.valueOf(Integer.parseInt((String) post.get("read_num")) + 1));
        Map<String, Object> result = StandInServer.ok();
        result.putAll(post);
        result.put("tx_id", MessageActions.avatar((String) post.get("uid")));
        result.put("content_simple", ((String) post.get("content")).replaceAll("<[^>]*>", ""));
        ManageActions.shared().viewed(post, uid, result);
        result.put("praise", isPraised((String) post.get("post_id"), uid));
        result.put("collect", isFavourite((String) post.get("post_id"), uid));
        result.put("list", page(list(post), false, request, uid));
        return result;
    }

    private synchronized Object replyPage(StandInRequest request, boolean newestFirst) {
        return StandInServer.list(page(list(post(request.require("post_id"))), newestFirst, request, request.query.get("s_udid")));
    }

    private List<Map<String, Object>> page(List<Map<String, Object>> all, boolean newestFirst, StandInRequest request, String uid) {
        List<Map<String, Object>> ordered = new ArrayList<>(all);
        if (newestFirst) {
            Collections.reverse(ordered);
        }
        int begin = Integer.parseInt(request.fields.getOrDefault("begin", "0"));
        int len = Integer.parseInt(request.fields.getOrDefault("len", "10"));
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = begin; i < Math.min(ordered.size(), begin + len); i++) {
            Map<String, Object> reply = new LinkedHashMap<>(ordered.get(i));
            reply.put("isPraise", praises.contains("2:" + reply.get("reply_id") + ":" + uid));
            reply.put("tx_id", MessageActions.avatar((String) reply.get("uid")));
            page.add(reply);
        }
        return page;
    }

    private synchronized Object userActs(StandInRequest request) {
        String postId = request.require("post_id");
        String uid = request.require("uid");
        Map<String, Object> result = StandInServer.ok();
        result.put("support", isPraised(postId, uid));
        result.put("collect", isFavourite(postId, uid));
        return result;
    }

    private synchronized Object newReply(StandInRequest request) {
        String content = request.fields.getOrDefault("content", "");
        String xid = request.fields.get("xid");
        if (content.trim().isEmpty() && xid == null) {
            throw new ActionFailure(200, "回复内容不能为空");
        }
        String id = addReply(request.require("post_id"), request.require("uid"), content);
        if (xid != null) {
            replies.get(id).put("xid", xid);
            replies.get(id).put("xkind", request.fields.get("xkind"));
            replies.get(id).put("xlen", Long.parseLong(request.fields.getOrDefault("xlen", "0")));
        }
        Map<String, Object> result = UserActions.reward(request.require("uid"), 2, 1, "回复");
        result.put("reply_id", id);
        return result;
    }

    private synchronized Object subReply(StandInRequest request) {
        String content = request.require("content");
        Map<String, Object> result = StandInServer.ok();
        result.put("sub_id", addSubReply(request.require("reply_id"), request.require("uid"), content));
        return result;
    }

    private synchronized Object deleteReply(StandInRequest request) {
        Map<String, Object> reply = replies.get(request.require("reply_id"));
        if (reply == null) {
            throw new ActionFailure(200, "回复不存在");
        }
        Map<String, Object> post = posts.get(reply.get("post_id"));
        String user = request.query.get("s_udid");
        if (user == null || !(user.equals(reply.get("uid")) || user.equals(post.get("uid"))
                || ManageActions.shared().manages(user, (String) post.get("kind_id")))) {
            throw new ActionFailure(200, "没有权限");
        }
        list(post).remove(reply);
        replies.remove(reply.get("reply_id"));
        post.put("reply_num", list(post).size());
        return StandInServer.ok();
    }

    /** A sub-reply is deleted by its author or a manager of the post's channel. */
    private synchronized Object deleteSubReply(StandInRequest request) {
        Map<String, Object> reply = replies.get(request.require("reply_id"));
        String subId = request.require("sub_id");
        Map<String, Object> sub = null;
        for (Map<String, Object> each : reply == null ? Collections.<Map<String, Object>>emptyList() : subs(reply)) {
            if (each.get("sub_id").equals(subId)) {
                sub = each;
            }
        }
        if (sub == null) {
            throw new ActionFailure(200, "回复不存在");
        }
        Map<String, Object> post = posts.get(reply.get("post_id"));
        String user = request.require("uid");
        if (!user.equals(sub.get("uid")) && !ManageActions.shared().manages(user, (String) post.get("kind_id"))) {
            throw new ActionFailure(200, "没有权限");
        }
        subs(reply).remove(sub);
        post.put("subr_num", ((Number) post.get("subr_num")).intValue() - 1);
        return StandInServer.ok();
    }

    private synchronized Object praise(StandInRequest request, boolean add) {
        String kind = request.require("praise_kind");
        String id = request.require("support_id");
        Map<String, Object> target = "2".equals(kind) ? replies.get(id) : post(id);
        if (target == null) {
            throw new ActionFailure(200, "回复不存在");
        }
        String key = kind + ":" + id + ":" + request.require("praise_uid");
        if (add ? !praises.add(key) : !praises.remove(key)) {
            throw new ActionFailure(200, add ? "已经赞过了" : "还没有赞过");
        }
        if (add && "1".equals(kind)) {
            MessageActions.shared().notice("praise", target, request.require("praise_uid"), "赞了你的帖子");
        }
        int count = Integer.parseInt(String.valueOf(target.get("praise_num"))) + (add ? 1 : -1);
        target.put("praise_num", "2".equals(kind) ? String.valueOf(count) : count);
        return StandInServer.ok();
    }

    private synchronized Object favourite(StandInRequest request, boolean add) {
        String key = post(request.require("post_id")).get("post_id") + ":" + request.require("uid");
        Set<String> acts = "0".equals(request.require("op")) ? favourites : reports;
        if (add ? !acts.add(key) : !acts.remove(key)) {
            throw new ActionFailure(200, add ? "已经操作过了" : "没有这条记录");
        }
        return StandInServer.ok();
    }

    private synchronized Object shareUrl(StandInRequest request) {
        Map<String, Object> result = StandInServer.ok();
        result.put("url", server.url() + "post_wap/view?id=" + post(request.require("post_id")).get("post_id"));
        return result;
    }

    private synchronized Object sharePoints(StandInRequest request) {
        String postId = (String) post(request.require("post_id")).get("post_id");
        boolean first = shares.add(postId + ":" + request.require("uid"));
        return UserActions.reward(request.require("uid"), first ? 2 : 0, first ? 2 : 0, "分享");
    }

    private synchronized Object userPosts(StandInRequest request) {
        String uid = request.require("uid");
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> post : posts()) {
            if (uid.equals(post.get("uid"))) {
                mine.add(post);
            }
        }
        return HomeActions.page(mine, Integer.parseInt(request.require("begin")), Integer.parseInt(request.require("plen")), request.query.get("s_udid"));
    }
}
