/*
 * Passes each keyboard height to the static LiveRoomActivity.setKeyboardState together with the
 * room given at construction.
 */
package app.live.room;

/**
 * Hands the keyboard height that the layout listener measures to the live room.
 */
public class KeyboardHeightListener {

    public final LiveRoomActivity activity;

    public KeyboardHeightListener(LiveRoomActivity activity) {
        this.activity = activity;
    }

    public void onKeyboardHeight(int height) {
        LiveRoomActivity.setKeyboardState(activity, height);
    }
}
