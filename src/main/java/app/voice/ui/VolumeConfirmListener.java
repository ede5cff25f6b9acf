/*
 * Saves the current stream volume into the presenter, sets the volume to the given fraction of the
 * maximum, then starts playback.
 */
package app.voice.ui;

import android.view.View;

/**
 * Confirming the volume dialog raises the volume to the rate (keeping the old one to restore) and plays.
 */
public class VolumeConfirmListener implements View.OnClickListener {

    public final VoiceAdPresenter presenter;
    public final float rate;

    public VolumeConfirmListener(VoiceAdPresenter presenter, float rate) {
        this.presenter = presenter;
        this.rate = rate;
    }

    @Override
    public void onClick(View v) {
        // Read before the change, so the presenter keeps the level from before the volume was
        // raised.
        presenter.savedVolume = presenter.audioHelper.getVolume();
        presenter.audioHelper.setVolumeRate(rate);
        presenter.startPlayback();
    }
}
