/*
 * Every alias method, with or without params, funnels into track(event, params). track wraps the
 * event name and params in one map, adds the base request params, and enqueues the behaviour
 * report with an IgnoreResultCallback. Callers get nothing back: no result and no error.
 */
package sdk.voice.core.report;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.voice.core.user.UserHolder;
import app.voice.net.IgnoreResultCallback;
import app.voice.net.RequestParams;

/**
 * Reports the SDK's behaviour events (a name and its params) to the voice-ad server's event report.
 */
public class StatHelper {

    public static void onEvent(String event) {
        track(event);
    }

    public static void onEventWithParams(String event, Map<String, ?> params) {
        track(event, params);
    }

    public static void onEvent(String event, Map<String, ?> params) {
        track(event, params);
    }

    public static void recordWithParams(String event, Map<String, ?> params) {
        track(event, params);
    }

    public static void trackEvent(String event) {
        track(event);
    }

    public static void trackEventParams(String event, Map<String, ?> params) {
        track(event, params);
    }

    public static void record(String event) {
        track(event);
    }

    public static void trackEvent(String event, Map<String, ?> params) {
        track(event, params);
    }

    public static void track(String event) {
        // An event without params sends an empty map, so the params key is always present.
        track(event, Collections.emptyMap());
    }

    public static void track(String event, Map<String, ?> params) {
        // A HashMap accepts null, so null params are sent as a null value rather than rejected.
        Map<String, Object> data = new HashMap<>();
        data.put("event", event);
        data.put("params", params);
        // Goes through the shared UserHolder instance's behaviorApi; the reply is handed to an
        // IgnoreResultCallback.
        UserHolder.Holder.instance.behaviorApi.reportBehaviorEvent(RequestParams.buildBaseParams(data)).enqueue(new IgnoreResultCallback());
    }
}
