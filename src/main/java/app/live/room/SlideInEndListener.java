/*
 * Animator listener that, after a slide-in, asks the live room to schedule hiding the same view on
 * the given side.
 */
package app.live.room;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class SlideInEndListener extends AnimatorListenerAdapter {
    public final LiveRoomActivity owner;
    public final View view;
    public final boolean alignLeft;

    public SlideInEndListener(LiveRoomActivity owner, View view, boolean alignLeft) {
        this.owner = owner;
        this.view = view;
        this.alignLeft = alignLeft;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // onAnimationEnd also runs after a cancel, so a cancelled slide-in still schedules the
        // hide.
        super.onAnimationEnd(animation);
        // Hiding is scheduled only when the animation ends. The view and side were fixed at
        // construction.
        owner.scheduleHide(view, alignLeft);
    }
}
