/*
 * Polls condition every 10 ms and idles the main looper between checks, failing with "timed out"
 * after 10 s of wall-clock time.
 */
package server;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** Runs the main looper until a condition holds (server replies arrive from another thread). */
public final class Until {

    public static void done(BooleanSupplier condition) {
        // The condition is checked before the looper is idled, so a condition that already holds
        // returns without running any queued work.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
