/*
 * Handles a tap on the skip view. With close type 2 it finishes playback through the presenter,
 * with any other type it exits through the shared exit manager, and in either case it reports a
 * skip click event.
 */
package app.voice.ui;

import android.view.View;

import java.util.Collections;

import app.voice.playback.PlaybackController;
import sdk.voice.core.report.StatHelper;
import app.voice.core.download.ExitManager;

public final class SkipClickListener implements View.OnClickListener {
    public final VoiceAdPresenter presenter;
    public final PlaybackController.PlaybackCallback callback;

    public SkipClickListener(VoiceAdPresenter presenter, PlaybackController.PlaybackCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        int skipType;
        // skiptype is reported as 0 when playback was finished and as 1 when the exit manager was
        // used.
        if (presenter.closeType == 2) {
            presenter.finishPlayback(callback);
            skipType = 0;
        } else {
            skipType = 1;
            ExitManager.Holder.instance.exit();
        }
        StatHelper.trackEventParams("broadcast_skip_click",
                Collections.singletonMap("skiptype", skipType));
    }
}
