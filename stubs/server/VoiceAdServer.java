package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the voice-ad server (see StubServer): the net.ellazo.AdApi and BehaviorApi paths
 * that the jobs call; ad data comes from ads.json beside this file. Requests carry the SDK's
 * base fields and their payload as a JSON string under "data".
 */
public class VoiceAdServer {

    /** The behaviour events reported: each the payload's "event" and "params". */
    public static final List<Map<String, Object>> events = Collections.synchronizedList(new ArrayList<>());
    /** The download and install reports: the path and its payload. */
    public static final List<String> reports = Collections.synchronizedList(new ArrayList<>());

    private static final AtomicInteger logIds = new AtomicInteger();

    public static void register(StubServer server) throws IOException {
        JsonArray ads = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/ads.json")),
                StandardCharsets.UTF_8)).getAsJsonArray();
        server.route("v1/ad/single-ad", (fields, body) -> {
            for (JsonElement ad : ads) {
                if (ad.getAsJsonObject().get("resourceId").getAsString().equals(fields.get("resourceId"))) {
                    JsonObject detail = ad.getAsJsonObject().deepCopy();
                    detail.addProperty("logId", "log-" + logIds.incrementAndGet());
                    return StubServer.envelope(200, "", detail);
                }
            }
            return StubServer.envelope(4004, "暂无广告", null);
        });
        server.route("v1/behavior/event-report", (fields, body) -> {
            events.add(data(fields));
            return StubServer.envelope(200, "", true);
        });
        for (String path : new String[]{"v1/ad/notify-download-start", "v1/ad/notify-download-end", "v1/ad/notify-install-start"}) {
            server.route(path, (fields, body) -> {
                reports.add(path + " " + fields.get("data"));
                return StubServer.envelope(200, "", true);
            });
        }
        server.route("v1/ad/install-again", (fields, body) -> StubServer.envelope(200, "", Collections.emptyList()));
    }

    /** The request's payload. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> data(Map<String, String> fields) {
        String data = fields.get("data");
        return data == null || data.isEmpty() ? new HashMap<>() : StubServer.GSON.fromJson(data, Map.class);
    }
}
