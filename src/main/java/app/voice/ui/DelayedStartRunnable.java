/*
 * Each run updates the countdown and skip views from the presenter's fields, then reschedules
 * itself through the presenter's runner. It stops once the playback state is finished, or when no
 * runner is set.
 */
package app.voice.ui;

import android.os.SystemClock;
import android.view.View;

/**
 * Ticks while the voice plays: the count shows the seconds left, and the skip view appears once
 * the first close time has passed.
 */
public class DelayedStartRunnable implements Runnable {

    public final VoiceAdPresenter presenter;
    /**
     * Taken at construction, so the count runs from when this object was made, not from its first
     * run.
     */
    public final long startedAt = SystemClock.elapsedRealtime();

    public DelayedStartRunnable(VoiceAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        if (presenter.playbackState != null && presenter.playbackState.finished) {
            return;
        }
        long elapsed = SystemClock.elapsedRealtime() - startedAt;
        // Rounds up to whole seconds. With 10000 ms in total and 2500 elapsed, (7500 + 999) / 1000
        // gives "8s". Past the end, the clamp gives "0s".
        presenter.countView.setText((Math.max(0, presenter.durationMillis - elapsed) + 999) / 1000 + "s");
        // firstCloseTime is in seconds and is scaled to milliseconds here.
        if (presenter.skipView != null && elapsed >= presenter.firstCloseTime * 1000L) {
            presenter.skipView.setVisibility(View.VISIBLE);
        }
        if (presenter.delayedRunner != null) {
            presenter.delayedRunner.schedule(this);
        }
    }
}
