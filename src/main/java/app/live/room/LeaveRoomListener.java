/*
 * Dialog callback that closes the dialog passed in and then finishes the live room activity it was
 * built with.
 */
package app.live.room;

import sdk.voice.core.dialog.BaseDialog;

/**
 * Leaves the live room from the play error dialog.
 */
public class LeaveRoomListener implements BaseDialog.DialogCallback {

    public final LiveRoomActivity owner;

    public LeaveRoomListener(LiveRoomActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(BaseDialog dialog) {
        dialog.dismiss();
        owner.finish();
    }
}
