/*
 * Part of the backend stand-in (see StandInServer): the signed-up users' own data. Keeps each user's
 * phone, level, experience, verification, group labels, avatar image and pending date orders, and
 * answers c/get_user_info (the name from LbbsActions, the role and managed channels from
 * ManageActions), date/unread_count and sns/save_tx_imgid (only an image MediaActions keeps).
 * It is also the sign-in service: c/login_website takes a user's id or phone and password and answers
 * the id, name, phone, token (safe_md5) and a session; a wrong password or unknown user is refused.
 * A user's page (sns/get_user_info_xq: name and tx_id) opened by another user counts as a visit, listed newest first by
 * sns/get_visitors; c/mod_user_info changes the user's name (kept in LbbsActions).
 * comm/user_status_all tells a user's unread counts (private messages and reply/praise notices of
 * MessageActions, wallet news of WalletActions) and how often to ask again (polling on, every POLL_SECONDS).
 */
package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class UserActions {

    public static final int POLL_SECONDS = 60;
    private static UserActions instance;

    private final Map<String, Map<String, Object>> users = new HashMap<>();
    private int logins;
    private final Map<String, LinkedHashMap<String, Long>> visits = new HashMap<>();

    public static synchronized UserActions shared() {
        StandInServer.shared();
        return instance;
    }

    void register(StandInServer server) {
        instance = this;
        server.on("c/get_user_info", this::userInfo);
        server.on("date/unread_count", this::unreadCount);
        server.on("sns/save_tx_imgid", this::saveAvatar);
        server.on("c/login_website", this::login);
        server.on("sns/get_user_info_xq", this::userPage);
        server.on("sns/get_visitors", this::visitors);
        server.on("c/mod_user_info", this::modifyName);
        server.on("comm/user_status_all", this::statusAll);
    }

    /** A signed-up user (the name is LbbsActions.addUser's). */
    public synchronized void addUser(String uid, String phone, String pwd, int level, String exp) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("phone", phone);
        user.put("pwd", pwd);
        user.put("safe_md5", UUID.randomUUID().toString());
        user.put("user_level", level);
        user.put("user_exp", exp);
        user.put("verified", 1);
        user.put("img_id", "0");
        user.put("user_group", new ArrayList<Map<String, String>>());
        user.put("pending", 0);
        users.put(uid, user);
    }

    @SuppressWarnings("unchecked")
    public synchronized void addGroup(String uid, String labelName, String labelColor) {
        Map<String, String> group = new LinkedHashMap<>();
        group.put("group_name", labelName);
        group.put("label_name", labelName);
        group.put("label_color", labelColor);
        ((List<Map<String, String>>) user(uid).get("user_group")).add(group);
    }

    public synchronized void setPending(String uid, int count) {
        user(uid).put("pending", count);
    }

    public synchronized String avatarOf(String uid) {
        return (String) user(uid).get("img_id");
    }

    /** The one place rewards (reply, share, new post) are credited: experience here, points in the wallet; answers them. */
    static Map<String, Object> reward(String uid, int exp, int point, String name) {
        shared().addExp(uid, exp);
        WalletActions.shared().addPoints(uid, point, name);
        Map<String, Object> result = StandInServer.ok();
        result.put("exp", exp);
        result.put("point", point);
        return result;
    }

    private synchronized void addExp(String uid, int exp) {
        Map<String, Object> user = users.get(uid);
        if (user != null) {
            user.put("user_exp", String.valueOf(Integer.parseInt((String) user.get("user_exp")) + exp));
        }
    }

    private Map<String, Object> user(String uid) {
        Map<String, Object> user = users.get(uid);
        if (user == null) {
            throw new ActionFailure(200, "用户不存在");
        }
        return user;
    }

    private synchronized Object userInfo(StandInRequest request) {
        String uid = request.require("phone_uid");
        Map<String, Object> user = user(uid);
        Map<String, Object> result = StandInServer.ok();
        result.put("name", LbbsActions.shared().name(uid));
        for (String key : new String[]{"phone", "img_id", "user_level", "user_exp", "verified", "user_group"}) {
            result.put(key, user.get(key));
        }
        ManageActions.shared().putRole(uid, result);
        return result;
    }

    private synchronized Object login(StandInRequest request) {
        String account = request.require("user");
        for (Map.Entry<String, Map<String, Object>> entry : users.entrySet()) {
            Map<String, Object> user = entry.getValue();
            if (account.equals(entry.getKey()) || account.equals(user.get("phone"))) {
                if (!request.require("pwd").equals(user.get("pwd"))) {
                    throw new ActionFailure(200, "密码错误");
                }
                String sessionId = entry.getKey() + "-login-" + (++logins);
                CommActions.sessionIds.add(sessionId);
                Map<String, Object> result = StandInServer.ok();
                result.put("uid", entry.getKey());
                result.put("name", LbbsActions.shared().name(entry.getKey()));
                result.put("phone", user.get("phone"));
                result.put("safe_md5", user.get("safe_md5"));
                result.put("session_id", sessionId);
                return result;
            }
        }
        throw new ActionFailure(200, "用户不存在");
    }

    private synchronized Object unreadCount(StandInRequest request) {
        Map<String, Object> result = StandInServer.ok();
        result.put("peding_cnt", user(request.require("uid")).get("pending"));
        return result;
    }

    private synchronized Object saveAvatar(StandInRequest request) {
        String imgId = request.require("img_id");
        if (MediaActions.shared().fileOf(imgId) == null) {
            throw new ActionFailure(200, "图片不存在");
        }
        user(request.require("uid")).put("img_id", imgId);
        return StandInServer.ok();
    }

    private synchronized Object userPage(StandInRequest request) {
        String toUid = request.require("to_uid");
        user(toUid);
        String uid = request.fields.get("uid");
        if (uid != null && !uid.isEmpty() && !uid.equals(toUid)) {
            LinkedHashMap<String, Long> seen = visits.computeIfAbsent(toUid, k -> new LinkedHashMap<>());
            seen.remove(uid);
            seen.put(uid, System.currentTimeMillis() / 1000);
        }
        Map<String, Object> result = StandInServer.ok();
        result.put("name", LbbsActions.shared().name(toUid));
        result.put("tx_id", avatarOf(toUid));
        return result;
    }

    private synchronized Object visitors(StandInRequest request) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Long> visit : visits.getOrDefault(request.require("to_uid"), new LinkedHashMap<>()).entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", visit.getKey());
            row.put("name", LbbsActions.shared().name(visit.getKey()));
            row.put("tx_id", users.containsKey(visit.getKey()) ? users.get(visit.getKey()).get("img_id") : "0");
            row.put("save_time", visit.getValue());
            row.put("disabletalk", ManageActions.shared().isMuted(visit.getKey()) ? "1" : "0");
            list.add(0, row);
        }
        return StandInServer.page(list, Integer.parseInt(request.require("begin")), Integer.parseInt(request.require("plen")), "list");
    }

    private synchronized Object modifyName(StandInRequest request) {
        String uid = request.require("phone_uid");
        user(uid);
        String name = request.fields.getOrDefault("name", "").trim();
        if (name.isEmpty()) {
            throw new ActionFailure(200, "昵称不能为空");
        }
        LbbsActions.shared().addUser(uid, name);
        return StandInServer.ok();
    }

    /** Not synchronized: MessageActions holds its lock while asking this class for avatars. */
    private Object statusAll(StandInRequest request) {
        request.require("app");
        String uid = request.require("uid");
        MessageActions messages = MessageActions.shared();
        Map<String, Object> result = StandInServer.ok();
        result.put("personal_msg_cnt", messages.unreadChats(uid));
        result.put("reply_cnt", messages.unreadNotices("reply", uid));
        result.put("praise_cnt", messages.unreadNotices("praise", uid));
        result.put("umsg_new", messages.unreadChats(uid) + messages.unreadNotices("reply", uid) + messages.unreadNotices("praise", uid));
        result.put("nm_cnt", messages.systemMessages(uid));
        result.put("wallet_new", WalletActions.shared().walletNew(uid));
        result.put("freq_cnt", POLL_SECONDS);
        result.put("is_allow_poll", true);
        return result;
    }
}
