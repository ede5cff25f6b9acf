/*
 * Tests the network layer in three parts: building the base request parameters from the SDK config
 * and the loaded slot, the typed callbacks that turn responses into data or a code-and-message
 * error, and stat events that reach the local ad server. Outcome and RawOutcome record whatever
 * the callback received as one value, so each case is checked by comparing a single field.
 * Callbacks are exercised both through real calls to the local server and by passing hand-built
 * retrofit responses straight to onResponse.
 */
package app.voice.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.xlx.speech.voicereadsdk.bean.AdSlot;
import com.xlx.speech.voicereadsdk.bean.VoiceConfig;
import com.xlx.speech.voicereadsdk.bean.resp.RetryInstallResult;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.constant.VoiceConstant;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceManager;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdLoadListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

import app.voice.core.user.UserHolder;
import net.ellazo.AdApi;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import sdk.voice.core.report.StatHelper;
import server.TestServer;
import server.VoiceAdServer;
import server.VoiceAwait;

@RunWith(RobolectricTestRunner.class)
public class VoiceNetTest {

    /** What a callback was given: the data, or the error's code and message. */
    static class Outcome<T> extends HttpCallback<T> {
        /**
         * Holds the decoded data on success, or the error's code and message joined by a space.
         */
        Object result;

        @Override
        public void onSuccess(T result) {
            this.result = result;
        }

        @Override
        public void onError(NetException e) {
            result = e.code + " " + e.message;
        }
    }

    /**
     * Holds the raw JSON on success, or the same code-and-message string on error.
     */
    static class RawOutcome extends RawBodyCallback {
        String result;

        @Override
        public void onApiError(NetException e) {
            result = e.code + " " + e.message;
        }

        @Override
        public void onDataSuccess(String jsonData) {
            result = jsonData;
        }
    }

    /**
     * Wraps text as a JSON response body for the hand-built retrofit responses.
     */
    private static ResponseBody body(String text) {
        return ResponseBody.create(MediaType.get("application/json"), text);
    }

    @Test
    public void baseParamsCarryConfigSlotAndPayload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.get();
        VoiceAdLoadListener ignore = new VoiceAdLoadListener() {
            public void onAdLoadSuccess(float ecpm, int advertType, int readingNoReward) {
            }

            public void onAdLoadError(int code, String errorMsg) {
            }
        };
        // Debug is on with advert type 3, and loading a slot records its id for the parameters
        // built next.
        SpeechVoiceSdk.init(app, new VoiceConfig(true, 3));
        SpeechVoiceManager.getVoiceManager().loadVoiceAd(app, new AdSlot("voice-slot-1", "u1", "nick"), ignore);
        // The payload map is serialised to JSON under data, so the map with logId l1 becomes the
        // string checked below.
        Map<String, Object> params = RequestParams.buildBaseParams(Collections.singletonMap("logId", "l1"));
        assertEquals(1, params.get("isDebug"));
        assertEquals(3, params.get("debugAdvertType"));
        assertEquals("voice-slot-1", params.get("resourceId"));
        assertEquals("{\"logId\":\"l1\"}", params.get("data"));
        assertNotNull(params.get("phoneBrand"));

        // With no config and a null slot id, the debug flags fall to 0 and resourceId and data
        // fall to empty strings.
        SpeechVoiceSdk.init(app, null);
        SpeechVoiceManager.getVoiceManager().loadVoiceAd(app, new AdSlot(null, "u1", "nick"), ignore);
        params = RequestParams.buildBaseParams(null);
        assertEquals(0, params.get("isDebug"));
        assertEquals(0, params.get("debugAdvertType"));
        assertEquals("", params.get("resourceId"));
        assertEquals("", params.get("data"));
        // The non-debug config is restored so later tests do not inherit debug mode.
        SpeechVoiceSdk.init(app, new VoiceConfig(false, 0));
    }

    @Test
    public void callbacksDeliverDataOrTheError() throws Exception {
        TestServer.get();
        AdApi api = UserHolder.Holder.instance.api;
        Outcome<RetryInstallResult> retry = new Outcome<>();
        api.installAgain(RequestParams.buildBaseParams(null)).enqueue(retry);
        Outcome<SingleAdDetailResult> noAd = new Outcome<>();
        RequestParams noSlot = RequestParams.buildBaseParams(null);
        // RequestParams behaves as a map, so resourceId can be swapped for a slot the server does
        // not know, which yields code 4004.
        noSlot.put("resourceId", "no-such-slot");
        api.getSingleAd(noSlot).enqueue(noAd);
        Outcome<SingleAdDetailResult> down = new Outcome<>();
        // Nothing listens on port 1 of localhost, so the call fails at the transport and reports
        // the SDK's network error code and message.
        ApiClient.SingletonHolder.instance.request("http://127.0.0.1:1/", AdApi.class).getSingleAd(RequestParams.buildBaseParams(null)).enqueue(down);
        // All three calls are asynchronous, so the test waits until each callback has recorded
        // something.
        VoiceAwait.until(() -> retry.result != null && noAd.result != null && down.result != null);
        assertEquals(RetryInstallResult.class, retry.result.getClass());
        assertEquals("4004 暂无广告", noAd.result);
        assertEquals(VoiceConstant.NET_ERROR_CODE + " " + VoiceConstant.NET_ERROR_MSG, down.result);
        Outcome<Object> httpError = new Outcome<>();
        // An HTTP error response gives its status code and the message that Response.error puts in
        // the raw response.
        httpError.onResponse(null, Response.error(502, body("")));
        assertEquals("502 Response.error()", httpError.result);

        RawOutcome raw = new RawOutcome();
        // With code 200 the whole body is passed on, not only its data.
        raw.onResponse(null, Response.success(body("{\"code\":200,\"data\":{\"a\":1}}")));
        assertEquals("{\"code\":200,\"data\":{\"a\":1}}", raw.result);
        // Any other code becomes an error carrying the body's code and msg.
        raw.onResponse(null, Response.success(body("{\"code\":7,\"msg\":\"no\"}")));
        assertEquals("7 no", raw.result);
        // A body that is not JSON is reported as the network error.
        raw.onResponse(null, Response.success(body("<html>")));
        assertEquals(VoiceConstant.NET_ERROR_CODE + " " + VoiceConstant.NET_ERROR_MSG, raw.result);
        raw.onResponse(null, Response.error(404, body("")));
        assertEquals("404 Response.error()", raw.result);
        // A transport failure is reported as the network error too.
        raw.onFailure(null, new java.io.IOException());
        assertEquals(VoiceConstant.NET_ERROR_CODE + " " + VoiceConstant.NET_ERROR_MSG, raw.result);
    }

    @Test
    public void statEventsReachTheServer() throws Exception {
        TestServer.get();
        // track sends an event name with a params map; the server records both, and the map must
        // arrive unchanged.
        StatHelper.track("download_complete_monitor", Collections.singletonMap("pkage", "com.example"));
        VoiceAwait.until(() -> VoiceAdServer.events.stream().anyMatch(e -> "download_complete_monitor".equals(e.get("event"))));
        assertEquals(Collections.singletonMap("pkage", "com.example"), VoiceAdServer.events.stream()
                .filter(e -> "download_complete_monitor".equals(e.get("event"))).findFirst().get().get("params"));
    }
}
