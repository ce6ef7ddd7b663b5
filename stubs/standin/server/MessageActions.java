/*
 * Part of the backend stand-in (see StandInServer): the messages. Keeps each user's system messages
 * (sys_info/user_sys_info_list), the notices of replies to and praises of their posts (c/user_reply_aware,
 * c/user_praise_aware; LbbsActions reports them as they happen) and the private messages between users:
 * sns/send_msg, sns/get_msgs (one conversation, oldest first, marks what was received as read) and
 * sns/user_msgs (the conversations, newest first, with the unread count). Notices count as unread until listed.
 */
package standin.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageActions {

    private static final Pattern IMAGE = Pattern.compile("\\[img:(\\w+)\\]");
    private static MessageActions instance;

    private final Map<String, List<Map<String, Object>>> systemMessages = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> notices = new HashMap<>();
    private final List<Map<String, Object>> chats = new ArrayList<>();
    private final Map<String, Integer> unreadNotices = new HashMap<>();

    public static synchronized MessageActions shared() {
        StandInServer.shared();
        return instance;
    }

    void register(StandInServer server) {
        instance = this;
        server.on("sys_info/user_sys_info_list", request -> page(request, systemMessages, request.require("uid")));
        server.on("c/user_reply_aware", request -> readNotices(request, "reply:" + request.require("uid")));
        server.on("c/user_praise_aware", request -> readNotices(request, "praise:" + request.require("uid")));
        server.on("sns/send_msg", this::sendMsg);
        server.on("sns/get_msgs", this::getMsgs);
        server.on("sns/user_msgs", this::userMsgs);
    }

    /** A system message to a user, with the server's [post:id:title] [user:id:name] ... tags. */
    public synchronized void addSystemMessage(String uid, String content) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("content", content);
        message.put("create_time_i", now());
        list(systemMessages, uid).add(0, message);
    }

    /** A reply to (kind "reply") or a praise of (kind "praise") a post, noticed by its author. */
    synchronized void notice(String kind, Map<String, Object> post, String fromUid, String msg) {
        String owner = (String) post.get("uid");
        if (owner.equals(fromUid)) {
            return;
        }
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("uid", fromUid);
        notice.put("user_name", LbbsActions.shared().name(fromUid));
        notice.put("tx_id", avatar(fromUid));
        notice.put("title", post.get("subject"));
        notice.put("msg", msg);
        notice.put("content", msg);
        notice.put("cs", "cs://话说." + post.get("post_id") + "/" + post.get("subject") + "//");
        notice.put("kind_id", post.get("kind_id"));
        notice.put("save_time", now());
        list(notices, kind + ":" + owner).add(0, notice);
        unreadNotices.merge(kind + ":" + owner, 1, Integer::sum);
    }

    /** The notices of a kind ("reply", "praise") a user has not listed yet. */
    synchronized int unreadNotices(String kind, String uid) {
        return unreadNotices.getOrDefault(kind + ":" + uid, 0);
    }

    /** The private messages a user received and has not read yet. */
    synchronized int unreadChats(String uid) {
        int unread = 0;
        for (Map<String, Object> chat : chats) {
            if (uid.equals(chat.get("to")) && !(Boolean) chat.get("read")) {
                unread++;
            }
        }
        return unread;
    }

    /** The system messages a user has. */
    synchronized int systemMessages(String uid) {
        return systemMessages.getOrDefault(uid, new ArrayList<>()).size();
    }

    private synchronized Object readNotices(StandInRequest request, String key) {
        unreadNotices.remove(key);
        return page(request, notices, key);
    }

    /** Sends a private message (also what sns/send_msg does). */
    public synchronized void send(String from, String to, String msg, String xid, long xlen) {
        Map<String, Object> chat = new LinkedHashMap<>();
        chat.put("from", from);
        chat.put("to", to);
        chat.put("msg", msg);
        chat.put("xid", xid);
        chat.put("xlen", xlen);
        chat.put("time", now());
        chat.put("read", false);
        chats.add(chat);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static List<Map<String, Object>> list(Map<String, List<Map<String, Object>>> lists, String key) {
        List<Map<String, Object>> list = lists.get(key);
        if (list == null) {
            list = new ArrayList<>();
            lists.put(key, list);
        }
        return list;
    }

    static String avatar(String uid) {
        try {
            return UserActions.shared().avatarOf(uid);
        } catch (ActionFailure unknown) {
            return "0";
        }
    }

    private synchronized Object page(StandInRequest request, Map<String, List<Map<String, Object>>> lists, String key) {
        return StandInServer.page(lists.getOrDefault(key, new ArrayList<>()), Integer.parseInt(request.fields.getOrDefault("begin", "0")),
                Integer.parseInt(request.fields.getOrDefault("plen", "10")), "list");
    }

    private Object sendMsg(StandInRequest request) {
        String msg = request.fields.getOrDefault("msg", "").trim();
        String xid = request.fields.getOrDefault("xid", "0");
        if (msg.isEmpty() && "0".equals(xid)) {
            throw new ActionFailure(200, "消息不能为空");
        }
        send(request.require("uid"), request.require("to_uid"), msg, xid, Long.parseLong(request.fields.getOrDefault("xlen", "0")));
        return StandInServer.ok();
    }

    private synchronized Object getMsgs(StandInRequest request) {
        String uid = request.require("uid");
        String other = request.require("to_uid");
        List<Map<String, Object>> between = new ArrayList<>();
        for (Map<String, Object> chat : chats) {
            if (uid.equals(chat.get("from")) && other.equals(chat.get("to")) || other.equals(chat.get("from")) && uid.equals(chat.get("to"))) {
                between.add(chat);
            }
        }
        int begin = Integer.parseInt(request.fields.getOrDefault("begin", "0"));
        int len = Integer.parseInt(request.fields.getOrDefault("plen", "20"));
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = Math.max(0, between.size() - begin - len); i < between.size() - begin; i++) {
            Map<String, Object> chat = between.get(i);
            if (uid.equals(chat.get("to"))) {
                chat.put("read", true);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("uid", chat.get("from"));
            item.put("msg", chat.get("msg"));
            item.put("time", chat.get("time"));
            item.put("tx_id", avatar((String) chat.get("from")));
            Matcher image = IMAGE.matcher((String) chat.get("msg"));
            item.put("img_id", image.find() ? image.group(1) : "0");
            item.put("xid", chat.get("xid"));
            item.put("xlen", chat.get("xlen"));
            page.add(item);
        }
        return StandInServer.list(page);
    }

    private synchronized Object userMsgs(StandInRequest request) {
        String uid = request.require("uid");
        Map<String, Map<String, Object>> conversations = new LinkedHashMap<>();
        for (Map<String, Object> chat : chats) {
            boolean received = uid.equals(chat.get("to"));
            if (!received && !uid.equals(chat.get("from"))) {
                continue;
            }
            String other = (String) (received ? chat.get("from") : chat.get("to"));
            Map<String, Object> conversation = conversations.remove(other);
            int unread = conversation == null ? 0 : (Integer) conversation.get("msg_new");
            conversation = new LinkedHashMap<>();
            conversation.put("uid", other);
            conversation.put("name", LbbsActions.shared().name(other));
            conversation.put("tx_id", avatar(other));
            conversation.put("msg", chat.get("msg"));
            conversation.put("msg_new", unread + (received && !(Boolean) chat.get("read") ? 1 : 0));
            conversation.put("xid", chat.get("xid"));
            conversation.put("xlen", chat.get("xlen"));
            conversation.put("time", chat.get("time"));
            conversations.put(other, conversation);
        }
        List<Map<String, Object>> list = new ArrayList<>(conversations.values());
        Collections.reverse(list);
        int begin = Integer.parseInt(request.fields.getOrDefault("begin", "0"));
        int len = Integer.parseInt(request.fields.getOrDefault("plen", "20"));
        return StandInServer.list(new ArrayList<>(list.subList(Math.min(begin, list.size()), Math.min(list.size(), begin + len))));
    }
}
