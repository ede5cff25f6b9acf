package com.xlx.speech.voicereadsdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for the voice-read ad SDK's gesture guide: an image that pulses while the guide runs.
 */
public class GestureGuideView extends FrameLayout {

    public final ImageView guideImage;
    public boolean repeat;

    public GestureGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        guideImage = new ImageView(context);
        addView(guideImage);
    }

    public void startGuide(boolean fromStart) {
        guideImage.animate().scaleX(0.8f).scaleY(0.8f).setDuration(500).start();
    }

    public void showGuide(boolean repeat, boolean fromStart) {
        this.repeat = repeat;
        startGuide(fromStart);
    }

    public void stopGuide() {
        guideImage.animate().cancel();
    }
}
