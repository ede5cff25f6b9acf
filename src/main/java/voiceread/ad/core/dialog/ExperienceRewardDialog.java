/*
 * Binds its views from the layout in the constructor. bindPageInfo fills in the reward count, the
 * reward name and the first guide title. A confirm click goes to onConfirmListener as
 * BUTTON_POSITIVE, and the dialog does not dismiss itself on confirm, so the listener must do it.
 * Bind the data before showing, or the layout's default texts stay visible.
 */
package voiceread.ad.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.xlx.speech.voicereadsdk.R;
import com.xlx.speech.voicereadsdk.bean.AdReward;
import com.xlx.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo;

import voiceread.ad.core.helper.NumberFormatter;

/**
 * Invites to the experience: the reward (count and name), the page's first guide step, and the
 * confirm button that onConfirmListener hears.
 */
public class ExperienceRewardDialog extends Dialog {

    public TextView rewardCountView;
    public TextView rewardNameView;
    public TextView guideView;
    public TextView confirmView;
    /**
     * Read at click time, so it may be set after construction; while it is null, a confirm click
     * does nothing.
     */
    public DialogInterface.OnClickListener onConfirmListener;

    public ExperienceRewardDialog(Context context) {
        super(context);
        setContentView(R.layout.xlx_voice_dialog_experience_reward);
        rewardCountView = findViewById(R.id.xlx_voice_tv_reward_count);
        rewardNameView = findViewById(R.id.xlx_voice_tv_reward_name);
        guideView = findViewById(R.id.xlx_voice_tv_content);
        confirmView = findViewById(R.id.xlx_voice_tv_confirm);
        confirmView.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                // Passes this dialog and BUTTON_POSITIVE, so one shared
                // DialogInterface.OnClickListener can tell which dialog and which button fired.
                onConfirmListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
        });
    }

    public void bindPageInfo(ExperienceAdvertPageInfo info, AdReward reward) {
        // Shown without trailing zeros, for example 2.50 as 2.5. Both info and reward must be
        // non-null here.
        rewardCountView.setText(NumberFormatter.format(reward.getRewardCount()));
        rewardNameView.setText(reward.getRewardName());
        // A null or empty guide list leaves the guide view's layout text in place.
        if (info.getGuideList() != null && !info.getGuideList().isEmpty()) {
            guideView.setText(info.getGuideList().get(0).getTitle());
        }
    }
}
