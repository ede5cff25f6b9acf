/*
 * Wires the know button to dismiss and starts its countdown on request; dismiss is overridden so
 * that any way of closing also stops the countdown.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.xlx.speech.voicereadsdk.R;

/**
 * The reward notice: the reward's text and a know button, which closes it (its countdown closes it too).
 */
public class NoticeDialog extends Dialog {

    public TextView rewardTextView;
    public TextView knowButton;
    public KnowButtonCountdown countdown;

    public NoticeDialog(Context context) {
        super(context);
        setContentView(R.layout.xlx_voice_dialog_reward);
        rewardTextView = findViewById(R.id.xlx_voice_tv_reward);
        knowButton = findViewById(R.id.xlx_voice_tv_know);
        knowButton.setOnClickListener(v -> dismiss());
    }

    /** Counts the know button down from seconds, then closes. */
    public void startCountdown(int seconds) {
        // seconds * 1000L is computed in long: 3 gives 3000 ms in 1000 ms steps.
        countdown = new KnowButtonCountdown(this, seconds * 1000L, 1000L);
        countdown.start();
    }

    @Override
    public void dismiss() {
        if (countdown != null) {
            // Cancelling here covers the know button and any other way of closing alike.
            countdown.cancel();
        }
        super.dismiss();
    }
}
