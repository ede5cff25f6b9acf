package app.voice.core.user;

import app.voice.net.ApiClient;
import net.ellazo.AdApi;
import net.ellazo.BehaviorApi;

/**
 * Holds the voice-ad server's APIs, made once by ApiClient for the base URL of the setting
 * voice.server.url (this machine by default).
 */
public class UserHolder {

    public final AdApi api;
    public final BehaviorApi behaviorApi;

    public UserHolder() {
        String baseUrl = System.getProperty("voice.server.url", "http://127.0.0.1:8080/");
        api = ApiClient.SingletonHolder.instance.request(baseUrl, AdApi.class);
        behaviorApi = ApiClient.SingletonHolder.instance.request(baseUrl, BehaviorApi.class);
    }

    /** The experience page of the ad with tagId, for its reward text, in a page mode. */
    public retrofit2.Call<com.xlx.speech.voicereadsdk.bean.HttpResponse<com.xlx.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo>> getExperiencePage(
            String tagId, String rewardInfo, int pageMode) {
        java.util.Map<String, Object> data = new java.util.HashMap<>();
        data.put("tagId", tagId);
        data.put("rewardInfo", rewardInfo);
        data.put("pageMode", pageMode);
        return api.getExperienceAdvertPage(app.voice.net.RequestParams.buildBaseParams(data));
    }

    public static class Holder {
        public static final UserHolder instance = new UserHolder();
        public static final UserHolder INSTANCE = instance;
    }
}
