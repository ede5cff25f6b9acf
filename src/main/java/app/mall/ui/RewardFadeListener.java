/*
 * When a reward fade ends, makes its image fully transparent. Only the listener built with index 0
 * forwards the end event to the reward view's own end listener, so the other images' animations
 * never report completion.
 */
package app.mall.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import com.xlx.speech.voicereadsdk.ui.widget.XlxVoiceRewardView;

public class RewardFadeListener extends AnimatorListenerAdapter {

    public final XlxVoiceRewardView rewardView;
    public final ImageView imageView;
    public final int rewardIndex;

    public RewardFadeListener(XlxVoiceRewardView rewardView, ImageView imageView, int rewardIndex) {
        this.rewardView = rewardView;
        this.imageView = imageView;
        this.rewardIndex = rewardIndex;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        imageView.setAlpha(0F);
        // The end listener is optional; with none set, only the alpha reset happens.
        if (rewardIndex == 0 && rewardView.animationEndListener != null) {
            rewardView.animationEndListener.onAnimationEnd(animation);
        }
    }
}
