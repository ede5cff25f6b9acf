/*
 * Dismissing is all it does: the permission stays as it was and nothing else hears of the cancel.
 */
package app.speech.sdk.dialog;

import android.app.Dialog;

/** Cancelling the microphone dialog closes it. */
public class PermissionCancelHandler implements MicPermissionDialog.ClickListener {

    @Override
    public void onClick(Dialog dialog) {
        dialog.dismiss();
    }
}
