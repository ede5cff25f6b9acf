/*
 * Declares the Retrofit endpoints the ad task client posts to; a Retrofit instance built elsewhere
 * turns each method into a Call that the caller executes or enqueues. Nearly every method sends a
 * form-encoded body built from the caller's map, and most responses arrive wrapped in HttpResponse
 * with a typed payload. Two methods upload a caller-built RequestBody instead, and two return the
 * raw ResponseBody. Nothing is stored here, so each call is independent and any order between the
 * reports is left to the callers.
 */
package net.ellazo;

import com.xlx.speech.voicereadsdk.bean.HttpResponse;
import com.xlx.speech.voicereadsdk.bean.MatchContentResultBean;
import com.xlx.speech.voicereadsdk.bean.QaSpeechVoiceResult;
import com.xlx.speech.voicereadsdk.bean.ScreenshotVerify;
import com.xlx.speech.voicereadsdk.bean.resp.AdCheck;
import com.xlx.speech.voicereadsdk.bean.resp.BrowseCheckResult;
import com.xlx.speech.voicereadsdk.bean.resp.CheckPackageName;
import com.xlx.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo;
import com.xlx.speech.voicereadsdk.bean.resp.ExperienceCheckResult;
import com.xlx.speech.voicereadsdk.bean.resp.InteractCheckResult;
import com.xlx.speech.voicereadsdk.bean.resp.LandingSuccess;
import com.xlx.speech.voicereadsdk.bean.resp.LiveCheckResult;
import com.xlx.speech.voicereadsdk.bean.resp.LiveVideoDataInfo;
import com.xlx.speech.voicereadsdk.bean.resp.LoginResult;
import com.xlx.speech.voicereadsdk.bean.resp.PageConfig;
import com.xlx.speech.voicereadsdk.bean.resp.RetryInstallResult;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdApi {

    /**
     * Each map entry becomes one form field, its value turned into text by Retrofit's string
     * conversion. A map cannot repeat a key, so each field name is sent at most once. A null value
     * makes Retrofit throw while building the request rather than sending an empty field.
     */
    @POST("/v1/ad/landing-success")
    @FormUrlEncoded
    Call<HttpResponse<LandingSuccess>> reportLandingSuccess(@FieldMap Map<String, Object> hashMap);

    /**
     * Typed as HttpResponse<Object>, so the payload is not mapped to a bean and any use of it
     * needs a cast.
     */
    @POST("/v1/ad/retained-click-report")
    @FormUrlEncoded
    Call<HttpResponse<Object>> reportRetainedClick(@FieldMap Map<String, Object> hashMap);

    /**
     * The Boolean payload sits inside the HttpResponse wrapper as an object reference. It can
     * therefore be null, and unboxing it straight into a boolean can throw.
     */
    @POST("/v1/ad/task-give-up")
    @FormUrlEncoded
    Call<HttpResponse<Boolean>> giveUpTask(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/ad/experience-close")
    @FormUrlEncoded
    Call<HttpResponse<Boolean>> closeExperience(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/ad/experience-advert-page")
    @FormUrlEncoded
    Call<HttpResponse<ExperienceAdvertPageInfo>> getExperienceAdvertPage(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/ad/page-view-report")
    @FormUrlEncoded
    Call<HttpResponse<Object>> reportPageView(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/ad/live-start")
    @FormUrlEncoded
    Call<HttpResponse<Object>> startLive(@FieldMap Map<String, Object> hashMap);

    /**
     * Shares its path with checkExperienceTask below but has no form encoding. The caller's body
     * is posted as-is, so the caller sets the content type, for example with a multipart body, and
     * gets a ScreenshotVerify payload back.
     */
    @POST("/v1/ad/task-success-check")
    Call<HttpResponse<ScreenshotVerify>> uploadTaskSuccessCheck(@Body RequestBody multipartBody);

    @POST("/v1/live/get-data")
    @FormUrlEncoded
    Call<HttpResponse<LiveVideoDataInfo>> getLiveData(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/live/user-last-download")
    @FormUrlEncoded
    Call<HttpResponse<Object>> getUserLastDownload(@FieldMap Map<String, Object> hashMap);

    /**
     * Returns the raw ResponseBody with no payload conversion, so the caller parses it itself and
     * must close it to release the connection.
     */
    @POST("/v1/ad/advert-distribute")
    @FormUrlEncoded
    Call<ResponseBody> distributeAdvert(@FieldMap Map<String, Object> hashMap);

    /**
     * Same path as uploadTaskSuccessCheck, but sent as form fields and read as
     * ExperienceCheckResult; choose this variant when only plain fields are posted.
     */
    @POST("/v1/ad/task-success-check")
    @FormUrlEncoded
    Call<HttpResponse<ExperienceCheckResult>> checkExperienceTask(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/device/check-result-report")
    @FormUrlEncoded
    Call<HttpResponse<Object>> reportDeviceCheckResult(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/ad/retained-view-report")
    @FormUrlEncoded
    Call<HttpResponse<Boolean>> reportRetainedView(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/ad/unread-exit")
    @FormUrlEncoded
    Call<HttpResponse<Object>> reportUnreadExit(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/ad/notify-install-start")
    @FormUrlEncoded
    Call<HttpResponse<Object>> notifyInstallStart(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/ad/qa-voice-check")
    @FormUrlEncoded
    Call<HttpResponse<QaSpeechVoiceResult>> checkQaVoice(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/device/advert-open-failed")
    @FormUrlEncoded
    Call<HttpResponse<Object>> reportAdvertOpenFailed(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/device/error")
    @FormUrlEncoded
    Call<HttpResponse<Object>> reportDeviceError(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/device/get-check-package-name")
    @FormUrlEncoded
    Call<HttpResponse<CheckPackageName>> getCheckPackageName(@FieldMap Map<String, Object> hashMap);

    /**
     * Declared with a raw HttpResponse, so the payload has no generic type and callers must cast
     * or inspect it themselves.
     */
    @POST("/v1/user/allow-mic-status")
    @FormUrlEncoded
    Call<HttpResponse> getAllowMicStatus(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/ad/experience-start")
    @FormUrlEncoded
    Call<HttpResponse<Object>> startExperience(@FieldMap Map<String, Object> hashMap);

    @POST("v1/ad/click-open-success")
    @FormUrlEncoded
    Call<HttpResponse<Object>> reportClickOpenSuccess(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/ad/advert-check")
    @FormUrlEncoded
    Call<HttpResponse<AdCheck>> checkAdvert(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/ad/notify-download-end")
    @FormUrlEncoded
    Call<HttpResponse<Object>> notifyDownloadEnd(@FieldMap Map<String, Object> hashMap);


    @POST("/v1/ad/experience-view-report")
    @FormUrlEncoded
    Call<HttpResponse<Boolean>> reportExperienceView(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/ad/check-has-install")
    @FormUrlEncoded
    Call<HttpResponse<Boolean>> checkHasInstall(@FieldMap Map<String, Object> hashMap);

    /**
     * Returns the same SingleAdDetailResult payload type as getSingleAd, so callers get one result
     * shape from either path.
     */
    @POST("/v1/ad/get-advert-type-goods")
    @FormUrlEncoded
    Call<HttpResponse<SingleAdDetailResult>> getAdvertTypeGoods(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/ad/live-success-check")
    @FormUrlEncoded
    Call<HttpResponse<LiveCheckResult>> checkLiveSuccess(@FieldMap Map<String, Object> hashMap);

    /**
     * As with distributeAdvert, the body comes back unconverted and must be read and closed by the
     * caller.
     */
    @POST("/v1/ad/over-page")
    @FormUrlEncoded
    Call<ResponseBody> reportOverPage(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/ad/interact-success")
    @FormUrlEncoded
    Call<HttpResponse<InteractCheckResult>> checkInteractSuccess(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/ad/task-time-incr")
    @FormUrlEncoded
    Call<HttpResponse<Object>> increaseTaskTime(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/ad/introduce-view-report")
    @FormUrlEncoded
    Call<HttpResponse<Boolean>> reportIntroduceView(@FieldMap Map<String, Object> hashMap);

    /**
     * Same LiveCheckResult payload as checkLiveSuccess, but under the live path prefix instead of
     * the ad one.
     */
    @POST("/v1/live/live-in-voice-success")
    @FormUrlEncoded
    Call<HttpResponse<LiveCheckResult>> checkLiveInVoiceSuccess(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/ad/reading-page-view-report")
    @FormUrlEncoded
    Call<HttpResponse<Boolean>> reportReadingPageView(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/live/send-im-msg")
    @FormUrlEncoded
    Call<HttpResponse<Object>> sendImMsg(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/live/user-get-into")
    @FormUrlEncoded
    Call<HttpResponse<Object>> reportUserGetInto(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/ad/click-up")
    @FormUrlEncoded
    Call<HttpResponse<Object>> reportClickUp(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/ad/page-config")
    @FormUrlEncoded
    Call<HttpResponse<PageConfig>> getPageConfig(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/ad/install-again")
    @FormUrlEncoded
    Call<HttpResponse<RetryInstallResult>> installAgain(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/ad/reward-report")
    @FormUrlEncoded
    Call<HttpResponse<Object>> reportReward(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/ad/notify-download-start")
    @FormUrlEncoded
    Call<HttpResponse<Object>> notifyDownloadStart(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/ad/browse-success-check")
    @FormUrlEncoded
    Call<HttpResponse<BrowseCheckResult>> checkBrowseSuccess(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/ad/upload")
    Call<HttpResponse<Boolean>> uploadAdvert(@Body RequestBody multipartBody);

    @POST("/v1/ad/single-ad")
    @FormUrlEncoded
    Call<HttpResponse<SingleAdDetailResult>> getSingleAd(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/live/up-click")
    @FormUrlEncoded
    Call<HttpResponse<Object>> clickLiveUp(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/ad/notify-install-success")
    @FormUrlEncoded
    Call<HttpResponse<Object>> notifyInstallSuccess(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/ad/voice-check")
    @FormUrlEncoded
    Call<HttpResponse<MatchContentResultBean>> checkVoice(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/user/login")
    @FormUrlEncoded
    Call<HttpResponse<LoginResult>> login(@FieldMap Map<String, Object> hashMap);


    @POST("/v1/ad/installed-report")
    @FormUrlEncoded
    Call<HttpResponse<Object>> reportInstalled(@FieldMap Map<String, Object> hashMap);

    @POST("/v1/ad/advert-detail-show")
    @FormUrlEncoded
    Call<HttpResponse<Boolean>> reportAdvertDetailShow(@FieldMap Map<String, Object> hashMap);
}
