/*
 * On the upload-picture page, a click shows a dialog with the example screenshot and its
 * requirement text. Otherwise the click does nothing.
 */
package app.live.room;

import android.app.Activity;
import android.view.View;

import com.xlx.speech.voicereadsdk.bean.ScreenshotConfig;
import com.xlx.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceUploadPictureActivity;

import sdk.voice.core.dialog.ScreenshotExampleDialog;
import sdk.voice.core.report.StatHelper;
import app.download.SafeClickListener;

public class UploadPictureClickListener extends SafeClickListener {
    public final SpeechVoiceUploadPictureActivity activity;

    public UploadPictureClickListener(SpeechVoiceUploadPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        ExperienceAdvertPageInfo pageInfo = activity.advertPageInfo;
        // The dialog requires non-null page info, checkPic equal to 1, and a non-null screenshot
        // config. The stat is recorded only when all three hold.
        if (pageInfo != null && pageInfo.getCheckPic() == 1 && activity.advertPageInfo.getScreenshotConfig() != null) {
            StatHelper.record("screenshot_go_amplification");
            ScreenshotConfig config = activity.advertPageInfo.getScreenshotConfig();
            Activity context = activity;
            String examplePic = config.getExamplePic();
            String requirement = config.getRequirement();
            // The dialog is skipped if the activity is finishing, because showing a dialog on a
            // finishing activity can fail with a bad window token.
            if (!context.isFinishing()) {
                new ScreenshotExampleDialog(context, examplePic, requirement).show();
            }
        }
    }
}
