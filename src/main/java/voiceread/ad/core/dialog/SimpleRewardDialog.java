/*
 * NoticeDialog that exposes its inherited rewardTextView under the name rewardInfoView; it adds no
 * behaviour.
 */
package voiceread.ad.core.dialog;

import android.content.Context;
import android.widget.TextView;

import app.ui.dialog.NoticeDialog;

/**
 * The reward notice of an experience: the reward's text and the counting know button.
 */
public class SimpleRewardDialog extends NoticeDialog {

    public final TextView rewardInfoView;

    public SimpleRewardDialog(Context context) {
        super(context);
        // Both names refer to one and the same view.
        rewardInfoView = rewardTextView;
    }
}
