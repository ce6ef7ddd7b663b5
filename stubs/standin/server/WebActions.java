/*
 * Part of the backend stand-in (see StandInServer): the web pages the app opens in its web view
 * (web/upload: a page whose button asks the app, through window.superlink, for a picture to upload
 * and shows the answer the app hands back to superlinkCallback).
 */
package standin.server;

import java.nio.charset.StandardCharsets;

public class WebActions {

    static final String UPLOAD_PAGE = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>上传图片</title>\n"
            + "<script>function superlinkCallback(method, status, data, done) {\n"
            + "  document.getElementById('result').textContent = method + ' ' + status + ' ' + (data.serverId || data.msg);\n"
            + "}</script></head>\n<body><button onclick=\"superlink.uploadImage(1)\">上传图片</button>\n"
            + "<p id=\"result\"></p></body></html>\n";

    void register(StandInServer server) {
        server.on("web/upload", request -> UPLOAD_PAGE.getBytes(StandardCharsets.UTF_8));
    }
}
