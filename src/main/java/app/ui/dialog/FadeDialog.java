/*
 * Finds the title, content and confirm views in its layout and makes the confirm view close the
 * dialog. Each show starts a fresh animator from 0 to 1 over 500 ms, whose updates go to an
 * AlphaUpdateListener built with this dialog.
 */
package app.ui.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import com.xlx.speech.voicereadsdk.R;

/**
 * A dialog whose three views fade in together when it shows (AlphaUpdateListener drives them).
 */
public class FadeDialog extends BaseDialog {

    public View firstFadeView;
    public View secondFadeView;
    public View thirdFadeView;
    public ValueAnimator fadeAnimator;

    public FadeDialog(Context context) {
        super(context, R.style.xlx_voice_dialog);
        setContentView(R.layout.xlx_voice_dialog_fade);
        firstFadeView = findViewById(R.id.xlx_voice_tv_title);
        secondFadeView = findViewById(R.id.xlx_voice_tv_content);
        thirdFadeView = findViewById(R.id.xlx_voice_tv_confirm);
        thirdFadeView.setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        // The dialog is shown before the animator starts, so its views are on screen for the first
        // frame.
        super.show();
        fadeAnimator = ValueAnimator.ofFloat(0f, 1f);
        fadeAnimator.setDuration(500);
        fadeAnimator.addUpdateListener(new AlphaUpdateListener(this));
        fadeAnimator.start();
    }
}
