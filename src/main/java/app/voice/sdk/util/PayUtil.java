/*
 * A single Gson with default settings, created when the class loads and shared by all callers.
 */
package app.voice.sdk.util;

import com.google.gson.Gson;

/**
 * The SDK's shared Gson.
 */
public class PayUtil {

    public static final Gson gson = new Gson();
}
