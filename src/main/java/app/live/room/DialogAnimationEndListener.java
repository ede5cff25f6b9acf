package app.live.room;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class DialogAnimationEndListener extends AnimatorListenerAdapter {
    public final LiveRoomActivity owner;
    public final View view;
    public final boolean flag;

    public DialogAnimationEndListener(LiveRoomActivity owner, View view, boolean flag) {
        this.owner = owner;
        this.view = view;
        this.flag = flag;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Hiding is scheduled only when the animation ends. The view and flag were fixed at
        // construction.
        owner.scheduleHide(view, flag);
    }
}
