/*
 * Handles the quit button on the browse web page. It records a click stat, then either exits
 * through the shared ExitManager instance or shows a retain dialog that states the whole seconds
 * still left from the activity's remainingMillis. A BrowseDismissListener bound to the same
 * activity handles the dialog's dismissal. After showing the dialog, the activity's current browse
 * time and remaining time are copied into its saved fields.
 */
package app.live.room;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.xlx.speech.voicereadsdk.R;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceBrowseWebViewActivity;

import sdk.voice.core.dialog.BrowseRetainDialog;
import app.voice.core.download.ExitManager;
import app.download.SafeClickListener;
import sdk.voice.core.report.StatHelper;

public class BrowseQuitClickListener extends SafeClickListener {
    public final SpeechVoiceBrowseWebViewActivity activity;

    public BrowseQuitClickListener(SpeechVoiceBrowseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        StatHelper.record("browse_quit_click");
        SpeechVoiceBrowseWebViewActivity act = activity;
        
        // When rewardStatus is non-zero or browsing is not needed, quitting ends the ad flow and
        // no dialog appears.
        if (act.rewardStatus != 0 || !act.needBrowse) {
            ExitManager.Holder.instance.exit();
            return;
        }

        BrowseRetainDialog dialog = new BrowseRetainDialog(act);
        dialog.mode = 1;
        // Seconds come from integer division, so remainingMillis of 12500 shows 12 in both the
        // button label and the message.
        dialog.continueButton.setText(String.format("继续浏览%d秒", act.remainingMillis / 1000L));
        
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("只需再浏览 ");
        
        SpannableString timePart = new SpannableString(String.valueOf(act.remainingMillis / 1000L));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF295B"));
        // The color and the 16dp size spans each cover the whole number string, so only the
        // seconds stand out in the sentence.
        timePart.setSpan(colorSpan, 0, timePart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(act.getResources().getDimensionPixelSize(R.dimen.xlx_voice_dp_16));
        timePart.setSpan(sizeSpan, 0, timePart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        builder.append(timePart);
        builder.append(" 秒，就可以获得奖励啦～");
        dialog.messageView.setText(builder);
        
        dialog.setOnDismissListener(new BrowseDismissListener(act));
        dialog.show();
        
        act.savedBrowseTime = act.getBrowseTime();
        act.savedRemainingTime = act.getRemainingTime();
    }
}
