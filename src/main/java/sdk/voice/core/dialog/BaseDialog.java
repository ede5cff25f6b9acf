/*
 * Plain Dialog subclass shared by the SDK's dialogs. Its nested DialogCallback takes the dialog
 * itself as its only argument.
 */
package sdk.voice.core.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the voice SDK's dialogs; a DialogCallback handles one of its buttons.
 */
public class BaseDialog extends Dialog {

    public interface DialogCallback {
        void onDismiss(BaseDialog dialog);
    }

    public BaseDialog(Context context) {
        super(context);
    }
}
