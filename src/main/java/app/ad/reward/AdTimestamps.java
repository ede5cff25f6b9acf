/*
 * Holds one static, process-wide timestamp, 0 until some code assigns it.
 */
package app.ad.reward;

public final class AdTimestamps {
    public static long lastShownTime;
}
