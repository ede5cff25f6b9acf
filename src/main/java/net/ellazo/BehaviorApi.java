/*
 * Declares one Retrofit endpoint that posts a behavior event as form fields taken from the
 * caller's map and returns an untyped HttpResponse.
 */
package net.ellazo;

import com.xlx.speech.voicereadsdk.bean.HttpResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BehaviorApi {

    @POST("/v1/behavior/event-report")
    @FormUrlEncoded
    Call<HttpResponse> reportBehaviorEvent(@FieldMap Map<String, Object> hashMap);

}
