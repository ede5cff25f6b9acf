/*
 * Quit handler for an ExperienceInstallDialog: each click that reaches onSafeClick logs a quit
 * event, then dismisses the dialog passed to the constructor.
 */
package app.ui.dialog;

import android.view.View;

import app.download.SafeClickListener;
import sdk.voice.core.report.StatHelper;

public class ExperienceQuitClickListener extends SafeClickListener {
    public final ExperienceInstallDialog dialog;

    public ExperienceQuitClickListener(ExperienceInstallDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSafeClick(View v) {
        StatHelper.onEvent("experience_install_dialog_quit_click");
        dialog.dismiss();
    }
}
