/*
 * Keeps one shared Retrofit with Gson conversion and RxJava2 call adapters. It is built lazily and
 * rebuilt whenever the configured server URL no longer matches its base URL.
 */
package app.core.base;

import android.app.Application;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application base: holds the comic server's Retrofit. Its base URL is the system property
 * comic.server.url (this machine by default).
 */
public class BaseApplication extends Application {

    private static Retrofit retrofit;

    public static synchronized Retrofit getRetrofit() {
        String url = System.getProperty("comic.server.url", "http://127.0.0.1:8080/");
        // Example: if comic.server.url changes from the default to another host between calls, the
        // cached instance is dropped and a new one is built. Retrofit rejects a base URL without a
        // trailing slash.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(url)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
