/*
 * One place that reads wall-clock time, in milliseconds since the epoch.
 */
package app.oss.sdk.client.core.common.utils;

/**
 * The clock that credentials are timed by.
 */
public class ClockManager {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
