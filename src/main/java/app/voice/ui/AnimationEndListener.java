/*
 * Forwards the end of any animation it listens to into the read-view host by calling tryFinish.
 */
package app.voice.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimationEndListener extends AnimatorListenerAdapter {
    public final ReadViewCallback host;

    public AnimationEndListener(ReadViewCallback host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        host.tryFinish();
    }
}
