/*
 * When a reward animation starts, sets every child of the reward view to full opacity. Any child
 * left transparent by an earlier fade is therefore visible again at the start.
 */
package app.mall.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.xlx.speech.voicereadsdk.ui.widget.XlxVoiceRewardView;

public class RewardStartListener extends AnimatorListenerAdapter {

    public final XlxVoiceRewardView rewardView;

    public RewardStartListener(XlxVoiceRewardView rewardView) {
        this.rewardView = rewardView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        for (int i = 0; i < rewardView.getChildCount(); i++) {
            rewardView.getChildAt(i).setAlpha(1F);
        }
    }
}
