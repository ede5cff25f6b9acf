/*
 * Dialog callback that closes the dialog passed in and asks the live room to schedule another
 * stream switch.
 */
package app.live.room;

import sdk.voice.core.dialog.BaseDialog;

public class RetryStreamListener implements BaseDialog.DialogCallback {
    /**
     * The room whose retry count and stream switch this listener drives.
     */
    public final LiveRoomActivity owner;

    public RetryStreamListener(LiveRoomActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(BaseDialog dialog) {
        // The retry count is reset before scheduling, so the next stream switch starts counting
        // retries from zero.
        dialog.dismiss();
        owner.retryCount = 0;
        owner.scheduleSwitchStream();
    }
}
