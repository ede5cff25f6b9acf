/*
 * Counts down on the install button of an ExperienceInstallDialog. When time runs out, it shows
 * the quit view and resets the button label.
 */
package app.ui.dialog;

import android.view.View;

public class ExperienceInstallCountdown extends ExperienceInstallDialog.Countdown {

    public final ExperienceInstallDialog owner;

    public ExperienceInstallCountdown(ExperienceInstallDialog dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        owner = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The label rounds up: 4500 ms left shows 5, 3000 ms shows 3, and a tick never shows 0.
        owner.installButton.setText(String.format(owner.countdownFormat, (millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish(boolean autoRetry) {
        // Cleared first, so the dialog no longer holds a finished timer.
        owner.countdown = null;

        owner.quitView.setVisibility(View.VISIBLE);
        //设置安装按钮
        owner.installButton.setText("去安装");

        // When autoRetry is true, the button is left for the user to tap. When false, the install
        // listener runs as if the button were tapped.
        if (!autoRetry && owner.onInstallClickListener != null) {
            //执行点击
            owner.onInstallClickListener.onClick(owner, owner.installButton.getId());
        }
    }
}
