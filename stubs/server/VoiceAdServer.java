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
    public static final List<Map<String, Object>> events = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The download and install reports: the path and its payload. */
    public static final List<String> reports = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The messages sent to each ad's live room (by adId), oldest first; a message's id is its place + 1. */
    public static final Map<String, List<Map<String, Object>>> liveMessages = new HashMap<>();

    private static final AtomicInteger logIds = new AtomicInteger();
    /** The ad of each issued logId, and the logIds already rewarded. */
    private static final Map<String, JsonObject> issued = new HashMap<>();
    private static final List<String> rewarded = new ArrayList<>();
    /** Experience time of each tagId: the ms run before the last pause, and since when it runs. */
    private static final Map<String, Long> experienced = new HashMap<>();
    private static final Map<String, Long> experienceSince = new HashMap<>();

    public static void register(StubServer server) throws IOException {
        JsonArray ads = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/ads.json")),
                StandardCharsets.UTF_8)).getAsJsonArray();
        server.route("v1/ad/single-ad", (fields, body) -> {
            for (JsonElement ad : ads) {
                if (ad.getAsJsonObject().get("resourceId").getAsString().equals(fields.get("resourceId"))) {
                    JsonObject detail = ad.getAsJsonObject().deepCopy();
                    detail.addProperty("logId", "log-" + logIds.incrementAndGet());
                    if (detail.has("downloadUrl")) {
                        detail.addProperty("downloadUrl", server.url() + detail.get("downloadUrl").getAsString().substring(1));
                    }
                    if (detail.has("advertVoiceIntroduce")) {
                        JsonObject intro = detail.getAsJsonObject("advertVoiceIntroduce");
                        intro.addProperty("audio", server.url() + intro.get("audio").getAsString().substring(1));
                    }
                    if (detail.has("advertGoods")) {
                        JsonObject goods = detail.getAsJsonObject("advertGoods");
                        goods.addProperty("videoPath", server.url() + goods.get("videoPath").getAsString().substring(1));
                    }
                    issued.put(detail.get("logId").getAsString(), detail);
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
        // The advertised app's APK: this project's resource package (target/app.ap_) stands in for it.
        server.http.createContext("/files/", exchange -> {
            byte[] bytes = Files.readAllBytes(Paths.get("target/app.ap_"));
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.route("v1/ad/over-page", (fields, body) -> {
            JsonObject ad = issued.get(String.valueOf(data(fields).get("logId")));
            return ad == null ? StubServer.envelope(4004, "广告已失效", null) : StubServer.envelope(200, "", ad.get("overPage"));
        });
        server.route("v1/live/get-data", (fields, body) -> {
            Map<String, Object> data = data(fields);
            String adId = String.valueOf(data.get("adId"));
            JsonObject ad = null;
            for (JsonElement each : ads) {
                ad = adId.equals(each.getAsJsonObject().get("adId").getAsString()) ? each.getAsJsonObject() : ad;
            }
            if (ad == null) {
                return StubServer.envelope(4004, "广告已失效", null);
            }
            List<Map<String, Object>> all = messages(ad);
            int after = Integer.parseInt(String.valueOf(data.get("maxMsgId")));
            List<Map<String, Object>> newer = new ArrayList<>();
            for (int i = all.size() - 1; i >= after; i--) {
                newer.add(all.get(i));
            }
            Map<String, Object> live = new HashMap<>();
            live.put("imPollMilliseconds", ad.getAsJsonObject("overPage").get("imPollMilliseconds").getAsInt());
            live.put("numMap", Collections.singletonMap("userNum", ad.get("liveWatchers").getAsInt() + all.size()));
            live.put("imList", newer);
            return StubServer.envelope(200, "", live);
        });
        server.route("v1/live/send-im-msg", (fields, body) -> {
            Map<String, Object> data = data(fields);
            synchronized (liveMessages) {
                List<Map<String, Object>> sent = liveMessages.computeIfAbsent(String.valueOf(data.get("adId")), k -> new ArrayList<>());
                Map<String, Object> message = new HashMap<>();
                message.put("msgType", 2);
                message.put("nickname", data.get("nickname"));
                message.put("msg", data.get("msg"));
                sent.add(message);
            }
            return StubServer.envelope(200, "", true);
        });
        server.route("v1/live/user-last-download", (fields, body) -> {
            reports.add("v1/live/user-last-download " + fields.get("data"));
            return StubServer.envelope(200, "", true);
        });
        server.route("v1/ad/live-success-check", (fields, body) -> {
            String logId = String.valueOf(data(fields).get("logId"));
            JsonObject ad = issued.get(logId);
            Map<String, Object> result = new HashMap<>();
            result.put("result", ad != null && !rewarded.contains(logId));
            result.put("showPopup", ad != null && ad.has("showPopup") ? ad.get("showPopup").getAsInt() : 0);
            rewarded.add(logId);
            return StubServer.envelope(200, "", result);
        });
        server.route("v1/ad/experience-advert-page", (fields, body) -> {
            JsonObject ad = adByTag(ads, String.valueOf(data(fields).get("tagId")));
            return ad == null ? StubServer.envelope(4004, "广告已失效", null) : StubServer.envelope(200, "", ad.get("experiencePage"));
        });
        server.route("v1/ad/experience-start", (fields, body) -> {
            experienceSince.put(String.valueOf(data(fields).get("tagId")), System.currentTimeMillis());
            return StubServer.envelope(200, "", true);
        });
        server.route("v1/ad/experience-close", (fields, body) -> {
            String tagId = String.valueOf(data(fields).get("tagId"));
            Long since = experienceSince.remove(tagId);
            experienced.merge(tagId, since == null ? 0 : System.currentTimeMillis() - since, Long::sum);
            return StubServer.envelope(200, "", true);
        });
        server.route("v1/ad/task-success-check", (fields, body) -> {
            String tagId = String.valueOf(data(fields).get("tagId"));
            JsonObject ad = adByTag(ads, tagId);
            Long since = experienceSince.get(tagId);
            boolean started = since != null || experienced.containsKey(tagId);
            long ran = experienced.getOrDefault(tagId, 0L) + (since == null ? 0 : System.currentTimeMillis() - since);
            Map<String, Object> result = new HashMap<>();
            result.put("result", ad != null && started && ran >= ad.get("experienceSeconds").getAsLong() * 1000);
            result.put("countdown", 0);
            return StubServer.envelope(200, "", result);
        });
        server.route("v1/ad/click-open-success", (fields, body) -> {
            String logId = String.valueOf(data(fields).get("logId"));
            reports.add("v1/ad/click-open-success " + fields.get("data"));
            return issued.containsKey(logId) ? StubServer.envelope(200, "", true) : StubServer.envelope(4004, "广告已失效", null);
        });
        server.route("v1/ad/task-give-up", (fields, body) -> {
            reports.add("v1/ad/task-give-up " + fields.get("data"));
            return StubServer.envelope(200, "", true);
        });
        server.route("v1/ad/click-up", (fields, body) -> {
            reports.add("v1/ad/click-up " + fields.get("data"));
            return StubServer.envelope(200, "", true);
        });
        server.route("v1/ad/install-again", (fields, body) -> {
            JsonObject ad = issued.get(String.valueOf(data(fields).get("logId")));
            return StubServer.envelope(200, "", ad != null && ad.has("retryInstall") ? ad.get("retryInstall") : Collections.emptyList());
        });
        server.route("v1/ad/qa-voice-check", (fields, body) -> voiceCheck(fields));
        server.route("v1/ad/voice-check", (fields, body) -> voiceCheck(fields));
        server.route("v1/ad/interact-success", (fields, body) -> {
            Map<String, Object> data = data(fields);
            boolean known = issued.containsKey(String.valueOf(data.get("logId")));
            reports.add("v1/ad/interact-success " + fields.get("data"));
            return StubServer.envelope(200, "", Collections.singletonMap("result", known && data.get("url") != null));
        });
    }

    /**
     * The voice check of a reading: the text read (content) against the QA's correct answers or
     * the ad's slogan (punctuation and spaces aside). Codes: 200 passed, 3101 nothing heard, 9001
     * not matching, 8004 already passed; the reply carries the QA's answers and the success audio.
     */
    private static Object voiceCheck(Map<String, String> fields) {
        Map<String, Object> data = data(fields);
        String logId = String.valueOf(data.get("logId"));
        JsonObject ad = issued.get(logId);
        if (ad == null) {
            return StubServer.envelope(4004, "广告已失效", null);
        }
        String said = plain(String.valueOf(data.get("content")));
        boolean match = false;
        Map<String, Object> result = new HashMap<>();
        if (ad.has("advertQa")) {
            JsonArray answers = ad.getAsJsonObject("advertQa").getAsJsonArray("answerList");
            for (JsonElement answer : answers) {
                JsonObject each = answer.getAsJsonObject();
                match |= each.get("correct").getAsBoolean() && !said.isEmpty() && said.contains(plain(each.get("answer").getAsString()));
            }
            result.put("answerList", answers);
        } else {
            match = said.equals(plain(ad.get("adContent").getAsString()));
        }
        synchronized (rewarded) {
            result.put("code", said.isEmpty() ? 3101 : rewarded.contains("read " + logId) ? 8004 : match ? 200 : 9001);
            if (match) {
                rewarded.add("read " + logId);
            }
        }
        result.put("readSuccess", ad.has("readSuccess") ? ad.get("readSuccess").getAsString() : "");
        return StubServer.envelope(200, "", result);
    }

    private static String plain(String text) {
        return text.replaceAll("[\\p{P}\\s]", "");
    }

    private static JsonObject adByTag(JsonArray ads, String tagId) {
        for (JsonElement ad : ads) {
            if (tagId.equals(ad.getAsJsonObject().get("tagId").getAsString())) {
                return ad.getAsJsonObject();
            }
        }
        return null;
    }

    /** An ad's live room messages: its seeded ones then those sent, each with its msgId. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> messages(JsonObject ad) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (JsonElement seeded : ad.getAsJsonArray("messages")) {
            all.add(StubServer.GSON.fromJson(seeded, Map.class));
        }
        synchronized (liveMessages) {
            all.addAll(liveMessages.getOrDefault(ad.get("adId").getAsString(), Collections.emptyList()));
        }
        for (int i = 0; i < all.size(); i++) {
            all.get(i).put("msgId", String.valueOf(i + 1));
        }
        return all;
    }

    /** The request's payload. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> data(Map<String, String> fields) {
        String data = fields.get("data");
        return data == null || data.isEmpty() ? new HashMap<>() : StubServer.GSON.fromJson(data, Map.class);
    }
}
