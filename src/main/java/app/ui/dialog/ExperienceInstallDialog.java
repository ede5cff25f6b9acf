/*
 * Wires the install and quit buttons in the constructor and drives the countdown through the
 * nested Countdown. Countdown reschedules itself on the main looper against an absolute end time.
 * Dismissing cancels any pending tick, so no countdown outlives the dialog.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.xlx.speech.voicereadsdk.R;

/**
 * Asks to install the experience app: the install button counts down (countdownFormat) and then
 * installs; the quit view, shown at the end, closes it.
 */
public class ExperienceInstallDialog extends BaseDialog {

    /** A countdown whose end says whether it ended an automatic retry. */
    public abstract static class Countdown {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final long interval;
        private long end;
        private boolean autoRetry;
        /**
         * Each tick measures the time left against end rather than counting ticks, so late posts
         * never stretch the total.
         */
        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                long left = end - android.os.SystemClock.uptimeMillis();
                if (left <= 0) {
                    onFinish(autoRetry);
                } else {
                    onTick(left);
                    // The next tick waits the interval, or the time left if that is shorter: with
                    // 2500 ms left and a 1000 ms interval it ticks at 2500, 1500 and 500, then
                    // finishes.
                    handler.postDelayed(this, Math.min(interval, left));
                }
            }
        };
        private final long millisInFuture;

        public Countdown(long millisInFuture, long interval) {
            this.millisInFuture = millisInFuture;
            this.interval = interval;
        }

        public void start(boolean autoRetry) {
            this.autoRetry = autoRetry;
            // end is based on uptimeMillis, which stops while the device is in deep sleep, so
            // sleep time is not counted.
            end = android.os.SystemClock.uptimeMillis() + millisInFuture;
            // The first tick runs right away inside start, so onTick fires before start returns.
            tick.run();
        }

        public void cancel() {
            handler.removeCallbacks(tick);
        }

        public abstract void onTick(long millisUntilFinished);

        public abstract void onFinish(boolean autoRetry);
    }

    public TextView installButton;
    public TextView quitView;
    public String countdownFormat = "%ds后自动安装";
    public Countdown countdown;
    public DialogInterface.OnClickListener onInstallClickListener;

    public ExperienceInstallDialog(Context context) {
        super(context, R.style.xlx_voice_dialog);
        setContentView(R.layout.xlx_voice_dialog_experience_install);
        installButton = findViewById(R.id.xlx_voice_tv_confirm);
        quitView = findViewById(R.id.xlx_voice_tv_cancel);
        quitView.setOnClickListener(new ExperienceQuitClickListener(this));
        installButton.setOnClickListener(v -> {
            if (onInstallClickListener != null) {
                // The listener gets the dialog, with the button's view id as its which value.
                onInstallClickListener.onClick(this, v.getId());
            }
        });
    }

    /** Counts down seconds on the install button, then installs unless this is an automatic retry. */
    public void startCountdown(int seconds, boolean autoRetry) {
        // Seconds become milliseconds in long arithmetic: 5 gives 5000 ms in 1000 ms steps.
        countdown = new ExperienceInstallCountdown(this, seconds * 1000L, 1000L);
        countdown.start(autoRetry);
    }

    @Override
    public void dismiss() {
        if (countdown != null) {
            countdown.cancel();
        }
        super.dismiss();
    }
}
