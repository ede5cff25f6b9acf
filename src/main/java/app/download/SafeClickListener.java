/*
 * Subclasses put their action in onSafeClick; onClick filters taps by the elapsedRealtime clock.
 */
package app.download;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that drops a tap coming within 500 ms of the last one it took.
 */
public abstract class SafeClickListener implements View.OnClickListener {

    /**
     * The value -1000 lets the first tap through, since elapsedRealtime is never negative.
     */
    public long lastClickTime = -1000;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Only taken taps move lastClickTime: taps at 0, 300 and 600 ms run the first and the
        // third.
        if (now - lastClickTime >= 500) {
            lastClickTime = now;
            onSafeClick(v);
        }
    }

    public abstract void onSafeClick(View v);
}
