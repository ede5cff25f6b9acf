/*
 * Switches the holder's views from loading to ready when audio starts. The play, info and action
 * views appear, and the loading view becomes invisible but keeps its layout space; completion does
 * nothing.
 */
package app.voice.ui;

import android.view.View;

import app.voice.audio.QaAudioListener;

public class ViewStateListener implements QaAudioListener {
    public final StateHolder holder;

    public ViewStateListener(StateHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onStart(int duration) {
        holder.playView.setVisibility(View.VISIBLE);
        holder.infoView.setVisibility(View.VISIBLE);
        holder.loadingView.setVisibility(View.INVISIBLE);
        holder.actionView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onComplete() {
    }
}
