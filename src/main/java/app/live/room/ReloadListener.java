/*
 * Dialog callback bound to the live room and one dialog.
 */
package app.live.room;

import sdk.voice.core.dialog.BaseDialog;

/**
 * Closes the error dialog and loads the over page again.
 */
public class ReloadListener implements BaseDialog.DialogCallback {

    public final LiveRoomActivity activity;
    public final BaseDialog dialog;

    public ReloadListener(LiveRoomActivity activity, BaseDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(BaseDialog dialog) {
        // Dismisses the dialog held from construction, not the parameter, before the page reloads.
        this.dialog.dismiss();
        activity.loadOverPage();
    }
}
