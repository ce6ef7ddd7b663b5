/*
 * Part of the backend stand-in (see StandInServer): attachments. upload/files keeps an uploaded file
 * (multipart part "file", with app_kind, uid, file_name and file_md5, the md5 checked against the bytes)
 * and answers its file_id; upload/download?id= serves a kept file back (404 when there is none), which
 * is the url a post's file_list gives for an attachment.
 */
package standin.server;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class FileActions {

    private static FileActions instance;

    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 9000;

    public static synchronized FileActions shared() {
        StandInServer.shared();
        return instance;
    }

    void register(StandInServer server) {
        instance = this;
        server.on("upload/files", this::upload);
        server.on("upload/download", request -> file(request.query.get("id")));
    }

    /** Keeps a file; returns the url the app downloads it from. */
    public synchronized String addFile(byte[] data) {
        String id = String.valueOf(nextId++);
        files.put(id, data);
        return urlOf(id);
    }

    public String urlOf(String fileId) {
        return StandInServer.shared().url() + "upload/download?id=" + fileId;
    }

    public synchronized byte[] fileOf(String fileId) {
        return files.get(fileId);
    }

    private synchronized Object upload(StandInRequest request) {
        byte[] data = request.requireFile("file");
        request.require("app_kind");
        request.require("file_name");
        if (!md5(data).equals(request.require("file_md5"))) {
            throw new ActionFailure(200, "文件校验失败");
        }
        request.require("uid");
        String url = addFile(data);
        Map<String, Object> result = StandInServer.ok();
        result.put("file_id", url.substring(url.lastIndexOf('=') + 1));
        return result;
    }

    private synchronized Object file(String id) {
        byte[] data = files.get(id);
        if (data == null) {
            throw new ActionFailure(404, "no such file: " + id);
        }
        return data;
    }

    private static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
