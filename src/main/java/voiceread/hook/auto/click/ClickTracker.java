/*
 * Sends a dialog_click event whose dialog param joins the dialog's simple class name and the
 * button index, for example AlertDialog:-1 for BUTTON_POSITIVE.
 */
package voiceread.hook.auto.click;

import android.content.DialogInterface;

import java.util.Collections;

import sdk.voice.core.report.StatHelper;

/**
 * Reports taps on dialog buttons.
 */
public final class ClickTracker {

    public static void trackDialogClick(DialogInterface dialog, int which) {
        StatHelper.track("dialog_click", Collections.singletonMap("dialog", dialog.getClass().getSimpleName() + ":" + which));
    }
}
