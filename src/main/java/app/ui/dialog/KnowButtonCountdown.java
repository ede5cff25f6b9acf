/*
 * Shows the remaining seconds on a NoticeDialog's know button. When time runs out, it resets the
 * label and dismisses the dialog.
 */
package app.ui.dialog;

import android.os.CountDownTimer;

public class KnowButtonCountdown extends CountDownTimer {

    public final NoticeDialog owner;

    public KnowButtonCountdown(NoticeDialog dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = dialog;
    }

    @Override
    public void onFinish() {
        owner.knowButton.setText("我知道了");
        owner.dismiss();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Truncates rather than rounds: 4500 ms left shows 4s.
        owner.knowButton.setText(String.format("我知道了（%ds）", millisUntilFinished / 1000));
    }
}
