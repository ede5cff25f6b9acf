/*
 * Either builds an AlertDialog with one OK button, without showing it, or shows a short toast from
 * the application context. showMessage uses the app instance so that it needs no Context.
 */
package app.comic.core.mvvm.view.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.lannolia.comic.app.App;

/**
 * A message for the user: as a dialog on a screen, or (show, showMessage) as a short message that
 * stays when the screen that shows it closes.
 */
public final class MessageDialog {
    public final AlertDialog dialog;

    public MessageDialog(Activity activity, String message) {
        // A null listener on OK means the button only dismisses the dialog.
        dialog = new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).create();
    }

    public static void show(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(String message) {
        show(App.getInstance(), message);
    }
}
