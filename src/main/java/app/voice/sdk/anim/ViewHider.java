/*
 * Posts a task to the view's message queue that sets the view to GONE once delayMillis have
 * passed.
 */
package app.voice.sdk.anim;

import android.view.View;

/**
 * Hides a view after a delay.
 */
public class ViewHider {

    public static void hideDelayed(View view, long delayMillis) {
        view.postDelayed(() -> view.setVisibility(View.GONE), delayMillis);
    }
}
