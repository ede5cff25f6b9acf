/*
 * A click listener that starts playback through the presenter without changing the volume.
 */
package app.voice.ui;

import android.view.View;

/**
 * Cancelling the volume dialog plays at the current volume.
 */
public class VolumeCancelListener implements View.OnClickListener {

    public final VoiceAdPresenter presenter;

    public VolumeCancelListener(VoiceAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.startPlayback();
    }
}
