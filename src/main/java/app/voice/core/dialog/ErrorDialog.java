/*
 * Finds its four views and routes each button to its own listener field. The dialog cannot be
 * cancelled with back or an outside tap, so only a button closes it.
 */
package app.voice.core.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.xlx.speech.voicereadsdk.R;

import sdk.voice.core.dialog.BaseDialog;

/**
 * A title, a message and two buttons, each handled by its listener.
 */
public class ErrorDialog extends BaseDialog {

    public TextView titleView;
    public TextView messageView;
    public TextView leftButton;
    public TextView rightButton;
    public DialogCallback leftListener;
    public DialogCallback rightListener;

    public ErrorDialog(Context context) {
        super(context);
        setContentView(R.layout.xlx_voice_dialog_error);
        setCancelable(false);
        titleView = findViewById(R.id.xlx_voice_tv_title);
        messageView = findViewById(R.id.xlx_voice_tv_message);
        leftButton = findViewById(R.id.xlx_voice_tv_left);
        rightButton = findViewById(R.id.xlx_voice_tv_right);
        leftButton.setOnClickListener(v -> handle(leftListener));
        rightButton.setOnClickListener(v -> handle(rightListener));
    }

    private void handle(DialogCallback callback) {
        // A listener that is set receives the dialog and must close it itself, since nothing here
        // dismisses in that case; with no listener, the button just dismisses.
        if (callback != null) {
            callback.onDismiss(this);
        } else {
            dismiss();
        }
    }
}
