/*
 * Part of the backend stand-in (see StandInServer): app/get_im_host tells the address of the IM push
 * server (the ImServer stand-in, started on first ask); 1/app/info takes the usage-statistics upload
 * (the form field json that the stats library posts) and keeps each upload, in order.
 */
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PushStatsActions {

    /** The statistics uploads received, in order. */
    public static final List<JsonObject> uploads = Collections.synchronizedList(new ArrayList<JsonObject>());

    void register(StandInServer server) {
        server.on("app/get_im_host", this::imHost);
        server.on("1/app/info", this::statsUpload);
    }

    private Object imHost(StandInRequest request) {
        request.require("uid");
        request.require("app_kind");
        ImServer im = ImServer.shared();
        Map<String, Object> result = StandInServer.ok();
        result.put("host", im.host());
        result.put("port", im.port());
        return result;
    }

    private Object statsUpload(StandInRequest request) {
        uploads.add(JsonParser.parseString(request.require("json")).getAsJsonObject());
        return StandInServer.ok();
    }
}
