/*
 * Runs a delayed slide-back after the animation it listens to ends. It waits 3000 ms, animates the
 * holder's itemView translationY back to 0, and removes the holder's adView from parent when that
 * second animation ends. Only the end events act; start, cancel and repeat do nothing beyond the
 * null check. Because Animator reports a cancel through onAnimationEnd as well, a cancelled first
 * animation still starts the sequence.
 */
package app.ad.reward;

import android.animation.Animator;
import android.os.Handler;
import android.view.ViewGroup;

import app.comic.core.widget.AdViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class DismissAnimatorListener implements Animator.AnimatorListener {

    public final AdViewHolder holder;

    public final ViewGroup parent;
    public DismissAnimatorListener(AdViewHolder holder, ViewGroup parent) {
        this.holder = holder;
        this.parent = parent;

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // new Handler() binds to the Looper of the thread running onAnimationEnd, so the delayed
        // step runs on that same thread 3000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {

                holder.itemView.animate().translationY(0.0f).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        Intrinsics.checkNotNullParameter(animation, "animation");
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        Intrinsics.checkNotNullParameter(animation, "animation");
                        // Removal happens only when the slide-back ends. It removes adView, not
                        // itemView, from parent.
                        parent.removeView(holder.adView);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        Intrinsics.checkNotNullParameter(animation, "animation");
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        Intrinsics.checkNotNullParameter(animation, "animation");
                    }
                }).start();
            }
        }, 3000);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");

    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");

    }
}
