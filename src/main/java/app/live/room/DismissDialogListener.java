/*
 * Dialog callback bound at construction to one BaseDialog.
 */
package app.live.room;

import sdk.voice.core.dialog.BaseDialog;

/**
 * Closes the dialog.
 */
public class DismissDialogListener implements BaseDialog.DialogCallback {

    public final BaseDialog dialog;

    public DismissDialogListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(BaseDialog dialog) {
        // Dismisses the dialog held from construction, not the one passed in.
        this.dialog.dismiss();
    }
}
