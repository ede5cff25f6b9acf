/*
 * Builds Retrofit service proxies that share one Gson, whose custom adapter turns the server's
 * code/msg/data envelope for RetryInstallResult into an HttpResponse. request hands that Gson to a
 * converter, attaches an OkHttp client with 20-second timeouts and the request interceptor, and
 * posts callbacks to the main thread. SingletonHolder gives a shared instance created on first
 * use.
 */
package app.voice.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.xlx.speech.voicereadsdk.bean.HttpResponse;
import com.xlx.speech.voicereadsdk.bean.resp.RetryInstallResult;

import java.lang.reflect.Type;
import java.net.Proxy;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class ApiClient {

    /**
     * The adapter is registered only for HttpResponse<RetryInstallResult>; every other type goes
     * through Gson's default reflection.
     */
    public Gson gson;

    /**
     * Holder idiom: the JVM creates instance once, on first access to this class, under
     * thread-safe class initialization.
     */
    public static class SingletonHolder {
        public static final ApiClient instance = new ApiClient();
    }

    public ApiClient() {
        gson = new GsonBuilder()
                .registerTypeAdapter(
                        new TypeToken<HttpResponse<RetryInstallResult>>() {
                        }.getType(),
                        new HttpResponseDeserializer()
                )
                .create();
    }

    /**
     * Each call builds a new Retrofit and OkHttpClient, so callers that keep the returned proxy
     * avoid rebuilding them. Retrofit rejects a baseUrl whose path does not end in a slash.
     */
    public <T> T request(String baseUrl, Class<T> clz) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        Objects.requireNonNull(gson, "gson == null");
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson));

        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
        loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(
                        new app.voice.sdk.interceptor.RequestInterceptor());
        // Connections go straight to the server, ignoring any proxy set on the device.
        clientBuilder.proxy(Proxy.NO_PROXY);
        builder.client(clientBuilder.build());
        // Replies reach the callbacks on the main thread, as Retrofit does on a device.
        builder.callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post);
        // create returns a dynamic proxy for clz, which Retrofit requires to be an interface.
        return builder.build().create(clz);
    }

    /**
     * Reads the envelope by hand, so an empty data array does not have to map onto the result
     * object.
     */
    public static class HttpResponseDeserializer implements JsonDeserializer<HttpResponse<RetryInstallResult>> {

        @Override
        public HttpResponse<RetryInstallResult> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            HttpResponse<RetryInstallResult> response = new HttpResponse<>();
            JsonObject jsonObject = json.getAsJsonObject();
            // Both "code" and "msg" are required: a missing key makes get return null and the
            // getAs call throws.
            response.setCode(jsonObject.get("code").getAsInt());
            response.setMsg(jsonObject.get("msg").getAsString());
            // toString returns the raw JSON text, so an empty array compares as "[]"; a reply
            // without data reads as empty.
            String data = jsonObject.has("data") ? jsonObject.get("data").toString() : "";
            //code返回200
            if (response.getCode() == 200) {
                // For code 200 a missing data key or the text "[]" gives a fresh, empty
                // RetryInstallResult; for example {"code":200,"msg":"ok","data":[]} yields default
                // fields. Other codes leave data unset.
                RetryInstallResult result = new RetryInstallResult();
                if (!TextUtils.isEmpty(data) && !TextUtils.equals("[]", data)) {
                    result = context.deserialize(jsonObject.get("data"), RetryInstallResult.class);
                }
                response.setData(result);
            }
            return response;
        }
    }

}
