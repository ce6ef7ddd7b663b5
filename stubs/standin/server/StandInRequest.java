/*
 * Part of the backend stand-in (see StandInServer): one request as the server received it,
 * with its query parameters (the common s_* ones among them), form fields and uploaded files.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInRequest {

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    public final String path;
    /** The Host header: the address the client sent the request to. */
    public final String host;
    public final String action;
    public final Map<String, String> query = new HashMap<>();
    /** Form fields; for an uploaded file, its part name maps to the file's name. */
    public final Map<String, String> fields = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();

    StandInRequest(HttpExchange exchange) throws IOException {
        path = exchange.getRequestURI().getPath();
        host = exchange.getRequestHeaders().getFirst("Host");
        parseForm(exchange.getRequestURI().getRawQuery(), query);
        action = query.containsKey("action") ? query.get("action") : path.substring(1);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            parseMultipart(new String(body, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9).split(";")[0]);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), fields);
        }
    }

    /** A field the action needs; a request without it fails with 400. */
    public String require(String name) {
        String value = fields.get(name);
        if (value == null || value.isEmpty()) {
            throw new ActionFailure(400, "missing parameter: " + name);
        }
        return value;
    }

    /** An uploaded file the action needs; a request without it is refused as the backend does. */
    public byte[] requireFile(String name) {
        byte[] data = files.get(name);
        if (data == null || data.length == 0) {
            throw new ActionFailure(200, "没有收到文件");
        }
        return data;
    }

    private static void parseForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(name, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void parseMultipart(String body, String boundary) {
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(part);
            if (headerEnd < 0 || !name.find() || name.start() > headerEnd) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            byte[] content = part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher fileName = FILE_NAME.matcher(headers);
            if (fileName.find()) {
                files.put(name.group(1), content);
                fields.put(name.group(1), fileName.group(1));
            } else {
                fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }
}
