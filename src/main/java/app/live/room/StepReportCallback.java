/*
 * Network callback for a reported experience step on a BaseExperienceAdvertActivity.
 */
package app.live.room;

import com.xlx.speech.voicereadsdk.bean.resp.ExperienceCheckResult;

import app.voice.net.HttpCallback;
import app.voice.net.NetException;

/**
 * Hands the server's check of a reported experience step to the screen (closing its loading dialog).
 */
public class StepReportCallback extends HttpCallback<ExperienceCheckResult> {

    public final BaseExperienceAdvertActivity activity;

    public StepReportCallback(BaseExperienceAdvertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ExperienceCheckResult result) {
        // The loading dialog is closed before either outcome is handled, so it never outlives the
        // request.
        activity.dismissLoading();
        activity.onExperienceChecked(result);
    }

    @Override
    public void onError(NetException e) {
        activity.dismissLoading();
        // A failed step only shows the error's message; onExperienceChecked is not called.
        app.sdk.core.util.MallUtil.showToast(e.message);
    }
}
