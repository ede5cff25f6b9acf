/*
 * Builds the ad and behavior API clients once, against a base URL read from a system property, and
 * packs experience-page requests into a parameter map. Callers reach the shared object through
 * Holder. The calls it returns are not yet executed, so the caller must enqueue or execute them.
 */
package app.voice.core.user;

import com.xlx.speech.voicereadsdk.bean.HttpResponse;
import com.xlx.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo;

import java.util.HashMap;
import java.util.Map;

import app.voice.net.ApiClient;
import app.voice.net.RequestParams;
import net.ellazo.AdApi;
import net.ellazo.BehaviorApi;
import retrofit2.Call;

/**
 * Holds the voice-ad server's APIs, made once by ApiClient for the base URL of the setting
 * voice.server.url (this machine by default).
 */
public class UserHolder {

    public final AdApi api;
    public final BehaviorApi behaviorApi;

    public UserHolder() {
        // When the property is unset, the built-in default is used. The property is read only
        // once, so changing it later has no effect on this object.
        String baseUrl = System.getProperty("voice.server.url", "http://127.0.0.1:8080/");
        api = ApiClient.SingletonHolder.instance.request(baseUrl, AdApi.class);
        behaviorApi = ApiClient.SingletonHolder.instance.request(baseUrl, BehaviorApi.class);
    }

    /** The experience page of the ad with tagId, for its reward text, in a page mode. */
    public Call<HttpResponse<ExperienceAdvertPageInfo>> getExperiencePage(String tagId, String rewardInfo, int pageMode) {
        // pageMode goes in as a boxed Integer. A null tagId or rewardInfo is stored as a null
        // value, since HashMap allows it.
        Map<String, Object> data = new HashMap<>();
        data.put("tagId", tagId);
        data.put("rewardInfo", rewardInfo);
        data.put("pageMode", pageMode);
        return api.getExperienceAdvertPage(RequestParams.buildBaseParams(data));
    }

    public static class Holder {
        /**
         * Created on first use of Holder through Java class initialization. INSTANCE is the same
         * object under a second name.
         */
        public static final UserHolder instance = new UserHolder();
        public static final UserHolder INSTANCE = instance;
    }
}
