/*
 * Two things must both happen before the page moves on: the reveal animation ends, and a timer of
 * minimumMillis, posted on the main thread, fires. tryFinish checks both, and the finished flag
 * makes the host proceed only once. onDestroy drops the pending timer and cancels the reveal.
 */
package app.voice.ui;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.xlx.speech.voicereadsdk.ui.widget.XlxVoiceRewardView;

import java.util.concurrent.atomic.AtomicBoolean;

import app.voice.playback.PlaybackController;
import app.voice.playback.PlaybackHost;

/**
 * The page's closing step: the reward view bursts, then (GroupRevealListener) the action group
 * fades in and pulses each child; the host proceeds once that reveal has ended and the step's
 * minimum time (FlagRunnable) has passed.
 */
public class ReadViewCallback implements PlaybackController {

    public final Context context;
    public final XlxVoiceRewardView rewardView;
    public final ViewGroup actionGroup;
    public final long minimumMillis;
    /**
     * Starts false; tryFinish does nothing until it is true.
     */
    public final AtomicBoolean delayPassed = new AtomicBoolean(false);
    /**
     * Null until the reveal builds it. tryFinish waits while it is null or still running.
     */
    public AnimatorSet animatorSet;
    public PlaybackCallback callback;
    /**
     * Set on the first successful tryFinish, so later calls cannot make the host proceed twice.
     */
    public boolean finished;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ReadViewCallback(Context context, XlxVoiceRewardView rewardView, ViewGroup actionGroup, long minimumMillis) {
        this.context = context;
        this.rewardView = rewardView;
        this.actionGroup = actionGroup;
        this.minimumMillis = minimumMillis;
    }

    @Override
    public void onReady(PlaybackCallback callback) {
        this.callback = callback;
        // The listener is set before the reward animation starts, so the animation's end cannot be
        // missed.
        rewardView.animationEndListener = new GroupRevealListener(this);
        rewardView.startRewardAnimation();
        // Posted on the main looper, so the delayed runnable runs on the UI thread after
        // minimumMillis.
        handler.postDelayed(new FlagRunnable(this), minimumMillis);
    }

    /** Proceeds once, when the reveal has ended and the delay has passed. */
    public void tryFinish() {
        // Only a call made after both conditions hold succeeds. A call made while the set still
        // runs, or before the delay has passed, returns without effect, so the condition met last
        // must bring another call.
        if (!finished && delayPassed.get() && animatorSet != null && !animatorSet.isRunning()) {
            finished = true;
            ((PlaybackHost) callback).proceed();
        }
    }

    @Override
    public void onDestroy() {
        // A null token removes every callback and message this handler holds, so the delayed
        // runnable never runs after destroy.
        handler.removeCallbacksAndMessages(null);
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }
}
