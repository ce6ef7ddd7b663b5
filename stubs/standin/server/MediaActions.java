/*
 * Part of the backend stand-in (see StandInServer): uploaded images (comm/up_img, comm/comm_up_img) and voice clips
 * (comm/up_audio) kept per user (the form's uid), listed newest first in pages (comm/user_imgs,
 * comm/user_audios: begin/plen; a page past the end answers ret=false with not_have=true; a form
 * whose s_id is not a session comm/get_udid_session handed out is answered "session_error"), and
 * fetched back by id (comm/cut_img, sns/get_audio).
 */
package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaActions {

    private static MediaActions instance;

    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> images = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> clips = new HashMap<>();
    private int nextId = 5000;

    /** The actions of the shared server, for tests and the start to put uploads in. */
    public static synchronized MediaActions shared() {
        StandInServer.shared();
        return instance;
    }

    void register(StandInServer server) {
        instance = this;
        server.on("comm/up_img", this::upImage);
        server.on("comm/comm_up_img", this::commUpImage);
        server.on("comm/up_audio", this::upAudio);
        server.on("comm/user_imgs", request -> page(request, images));
        server.on("comm/user_audios", request -> page(request, clips));
        server.on("comm/cut_img", request -> file(request.query.get("id")));
        server.on("sns/get_audio", request -> file(request.require("id")));
    }

    /** Keeps an uploaded file for a user; returns its id. */
    public synchronized String addImage(String uid, byte[] data) {
        return add(images, uid, data, null);
    }

    public synchronized String addAudio(String uid, byte[] data, long length) {
        return add(clips, uid, data, length);
    }

    public synchronized byte[] fileOf(String id) {
        return files.get(id);
    }

    private String add(Map<String, List<Map<String, Object>>> lists, String uid, byte[] data, Long length) {
        String id = String.valueOf(nextId++);
        files.put(id, data);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        if (length != null) {
            item.put("len", length);
        }
        item.put("time", System.currentTimeMillis() / 1000);
        lists.computeIfAbsent(uid, k -> new ArrayList<>()).add(0, item);
        return id;
    }

    private Object upImage(StandInRequest request) {
        Map<String, Object> result = StandInServer.ok();
        result.put("img_id", addImage(request.require("uid"), request.requireFile("file")));
        return result;
    }

    /** The Retrofit upload: the file alone, kept for the user of the request's s_udid. */
    private Object commUpImage(StandInRequest request) {
        Map<String, Object> result = StandInServer.ok();
        result.put("img_id", addImage(String.valueOf(request.query.get("s_udid")), request.requireFile("file")));
        return result;
    }

    private Object upAudio(StandInRequest request) {
        long length = Long.parseLong(request.require("len"));
        Map<String, Object> result = StandInServer.ok();
        result.put("audio_id", addAudio(request.require("uid"), request.requireFile("file"), length));
        result.put("xlen", (length + 999) / 1000);
        return result;
    }

    private synchronized Object page(StandInRequest request, Map<String, List<Map<String, Object>>> lists) {
        FormActions.requireSession(request);
        return StandInServer.page(lists.getOrDefault(request.require("uid"), new ArrayList<>()),
                Integer.parseInt(request.require("begin")), Integer.parseInt(request.require("plen")), "list");
    }

    private synchronized Object file(String id) {
        byte[] data = files.get(id);
        if (data == null) {
            throw new ActionFailure(404, "no such file: " + id);
        }
        return data;
    }
}
