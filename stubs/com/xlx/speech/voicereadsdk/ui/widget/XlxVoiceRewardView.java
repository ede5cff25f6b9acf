package com.xlx.speech.voicereadsdk.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import app.mall.ui.RewardFadeListener;
import app.mall.ui.RewardStartListener;

/**
 * Stand-in for the voice-read ad SDK's reward burst: its images rise and fade out together
 * (RewardStartListener makes them visible at the start, each RewardFadeListener hides its image at
 * the end, and the first tells animationEndListener).
 */
public class XlxVoiceRewardView extends FrameLayout {

    public Animator.AnimatorListener animationEndListener;

    public XlxVoiceRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatorSet startRewardAnimation() {
        List<Animator> fades = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ImageView) {
                ImageView image = (ImageView) getChildAt(i);
                AnimatorSet one = new AnimatorSet();
                one.playTogether(ObjectAnimator.ofFloat(image, "translationY", 0f, -getHeight() / 2f),
                        ObjectAnimator.ofFloat(image, "alpha", 1f, 0f));
                one.addListener(new RewardFadeListener(this, image, i));
                fades.add(one);
            }
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(fades);
        set.setDuration(800);
        set.addListener(new RewardStartListener(this));
        set.start();
        return set;
    }
}
