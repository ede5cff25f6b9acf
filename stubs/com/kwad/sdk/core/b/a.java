package com.kwad.sdk.core.b;

import android.util.Log;

/**
 * Stand-in for the Kuaishou ad SDK's logger (its obfuscated name): a(tag, message) logs at debug level.
 */
public class a {

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
