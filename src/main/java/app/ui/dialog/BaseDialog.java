/*
 * Passes the theme resource straight to Dialog, so subclasses share one themed constructor.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the SDK's themed dialogs.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
