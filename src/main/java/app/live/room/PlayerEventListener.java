/*
 * Player listener that maps the live stream's states onto the room's buffering view and its error
 * dialog.
 */
package app.live.room;

import android.view.View;

import com.xlx.speech.voicereadsdk.component.media.video.VideoPlayerImpl;

/**
 * Hears the live stream's player: buffering shows the buffering view, ready hides it, an error
 * shows the play error dialog.
 */
public class PlayerEventListener implements VideoPlayerImpl.Listener {

    public final LiveRoomActivity activity;

    public PlayerEventListener(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady() {
        activity.bufferingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBuffering() {
        activity.bufferingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String message) {
        // The buffering view is hidden first, so it is not left showing alongside the error
        // dialog.
        activity.bufferingLayout.setVisibility(View.GONE);
        LiveRoomActivity.showPlayError(activity);
    }
}
