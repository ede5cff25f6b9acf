/*
 * When the animation it listens to ends, brings in the host's action group: the group becomes
 * visible, is shifted down by a dimension resource and fades in over 500 ms. Then each child in
 * turn pulses its scale from 1 to 1.2 and back over one second. The set is stored in the host's
 * animatorSet field, and AnimationEndListener receives its end.
 */
package app.voice.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import com.xlx.speech.voicereadsdk.R;

import java.util.ArrayList;
import java.util.List;

public class GroupRevealListener extends AnimatorListenerAdapter {

    public final ReadViewCallback host;

    public GroupRevealListener(ReadViewCallback host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ReadViewCallback completionCallback = host;
        completionCallback.actionGroup.setVisibility(View.VISIBLE);
        // The offset is set but not animated here, so the group keeps this translation while it
        // fades in.
        completionCallback.actionGroup.setTranslationY(completionCallback.context.getResources().getDimension(R.dimen.xlx_voice_dp_105));
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(completionCallback.actionGroup, "alpha", 0, 1);
        objectAnimator.setDuration(500);
        animators.add(objectAnimator);
        for (int i = 0; i < completionCallback.actionGroup.getChildCount(); i++) {
            View childAt = completionCallback.actionGroup.getChildAt(i);
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 1.2f, 1);
            valueAnimator.setDuration(1000);
            valueAnimator.addUpdateListener(new ScaleUpdateListener(childAt));
            animators.add(valueAnimator);
        }
        // playSequentially runs the fade first and then the child pulses one after another; with 3
        // children that is 500 + 3 × 1000 = 3500 ms in all.
        animatorSet.playSequentially(animators);
        animatorSet.addListener(new AnimationEndListener(completionCallback));
        animatorSet.start();
        completionCallback.animatorSet = animatorSet;
    }
}
