/*
 * Keeps the steps in a list with an index to the running one. proceed moves the index forward and
 * readies the step it lands on, passing the host itself as the callback, so each step ends by
 * calling back into proceed. Steps must be added before the index reaches them.
 */
package app.voice.playback;

import com.xlx.speech.voicereadsdk.bean.resp.PageConfig;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

import java.util.ArrayList;
import java.util.List;

import app.voice.audio.AudioPlayer;

/**
 * Runs a page's steps in order, giving each the page data; a step's proceed starts the next, and
 * after the last one the host's end action runs. Show and hide reach the running step, release
 * reaches every step.
 */
public class PlaybackHost implements PlaybackController.PlaybackCallback {

    /** What the steps read (as state or pageData): the ad and its page config. */
    public final PlaybackState state = new PlaybackState();
    public final PlaybackState pageData = state;
    public final List<PlaybackController> steps = new ArrayList<>();
    /**
     * -1 means nothing has started yet; the first proceed makes it 0.
     */
    public int current = -1;
    public Runnable endAction;
    /** The screen's audio player, whose states its screen may hear. */
    public AudioPlayer player;

    public PlaybackHost(SingleAdDetailResult adDetail, PageConfig pageConfig) {
        state.adDetail = adDetail;
        state.pageConfig = pageConfig;
    }

    public PlaybackHost add(PlaybackController step) {
        steps.add(step);
        return this;
    }

    /** Starts the next step, or ends the page after the last. */
    public void proceed() {
        // Example with two steps: proceed takes the index to 0, then 1, then 2, which equals the
        // size and runs endAction. A fourth call reaches 3 and does nothing. With no steps, the
        // first proceed ends the page at once.
        current++;
        if (current < steps.size()) {
            steps.get(current).onReady(this);
        } else if (current == steps.size() && endAction != null) {
            endAction.run();
        }
    }

    /** A step's own audio started: the page goes on. */
    public void startPlayback() {
        proceed();
    }

    public void show() {
        // Outside the running range, before the first step or after the last, show is ignored.
        if (current >= 0 && current < steps.size()) {
            steps.get(current).onShow();
        }
    }

    public void hide() {
        if (current >= 0 && current < steps.size()) {
            steps.get(current).onHide();
        }
    }

    public void release() {
        // Every step is destroyed, whether it started or not, and the index is left as it is.
        for (PlaybackController step : steps) {
            step.onDestroy();
        }
    }
}
