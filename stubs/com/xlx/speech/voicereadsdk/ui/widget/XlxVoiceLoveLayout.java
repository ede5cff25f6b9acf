package com.xlx.speech.voicereadsdk.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.xlx.speech.voicereadsdk.R;

import java.util.Random;

/**
 * Stand-in for the voice-read ad SDK's floating-hearts layer: the heart icons, and the animation
 * that floats a heart up and fades it out.
 */
public class XlxVoiceLoveLayout extends RelativeLayout {

    public final int[] loveIcons = {R.drawable.xlx_voice_love_1, R.drawable.xlx_voice_love_2};
    public final Random random = new Random();

    public XlxVoiceLoveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Animator createExitAnimator(View heart) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(heart, "translationY", 0f, -getHeight()),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f));
        set.setDuration(1500);
        return set;
    }
}
