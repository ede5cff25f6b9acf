/*
 * A single static, mutable Toast slot shared across the app, which is null until something assigns
 * it.
 */
package app.base.util.toast;

import android.widget.Toast;

/**
 * The one toast that is reused for the app's messages.
 */
public final class ToastHolder {

    public static Toast toast;
}
