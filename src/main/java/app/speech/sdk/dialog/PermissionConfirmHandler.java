/*
 * Closes the dialog before leaving, then opens the system's app-details settings page for this
 * package.
 */
package app.speech.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Confirming the microphone dialog opens the app's settings, where the permission is given. */
public class PermissionConfirmHandler implements MicPermissionDialog.ClickListener {

    public final Activity activity;

    public PermissionConfirmHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog) {
        dialog.dismiss();
        // A package-scheme URI holding this app's package name points the settings screen at this
        // app alone.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
