/*
 * Rebuilds each outgoing request with an Accept header asking for JSON, passes it down the OkHttp
 * chain, and returns whatever response comes back.
 */
package app.voice.sdk.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Marks every request to the voice-ad server as one that accepts a JSON reply.
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any Accept value already on the request rather than adding a second
        // one.
        return chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build());
    }
}
