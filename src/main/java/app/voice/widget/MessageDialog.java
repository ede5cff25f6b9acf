/*
 * Only passes the context on to BaseDialog; it adds no views or behavior of its own.
 */
package app.voice.widget;

import android.content.Context;

import sdk.voice.core.dialog.BaseDialog;

/**
 * A voice screen's message dialog (the voice step keeps it).
 */
public class MessageDialog extends BaseDialog {

    public MessageDialog(Context context) {
        super(context);
    }
}
