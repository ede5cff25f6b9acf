package com.xlx.speech.voicereadsdk.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.mall.ui.BezierEvaluator;

/**
 * Stand-in for the voice-read ad SDK's music-notes layer: refresh floats a note from its bottom to
 * its top along a curve.
 */
public class XlxVoiceNotesLayout extends FrameLayout {

    public XlxVoiceNotesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh() {
        TextView note = new TextView(getContext());
        note.setText("♪");
        note.setTextColor(Color.WHITE);
        addView(note);
        ValueAnimator animator = ValueAnimator.ofObject(new BezierEvaluator(new PointF(0, getHeight() / 2f)),
                new PointF(getWidth() / 2f, getHeight()), new PointF(getWidth() / 2f, 0));
        animator.setDuration(2000);
        animator.addUpdateListener(a -> {
            PointF point = (PointF) a.getAnimatedValue();
            note.setX(point.x);
            note.setY(point.y);
            note.setAlpha(1 - a.getAnimatedFraction());
        });
        animator.start();
    }
}
