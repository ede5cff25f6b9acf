/*
 * Builds its views from a fixed layout at construction and wires both buttons to one handler that
 * dismisses first and then calls that button's listener. The listeners are fields read at click
 * time, so they can be assigned after the dialog is built.
 */
package app.voice.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.xlx.speech.voicereadsdk.R;

import sdk.voice.core.dialog.BaseDialog;

/**
 * Asks to raise the volume: a title, a tip, and confirm and cancel buttons that close it and then
 * run their listeners.
 */
public class VolumeDialog extends BaseDialog {

    public TextView titleView;
    public TextView tipView;
    public TextView confirmView;
    public TextView cancelView;
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;

    public VolumeDialog(Context context) {
        super(context);
        setContentView(R.layout.xlx_voice_dialog_error);
        titleView = findViewById(R.id.xlx_voice_tv_title);
        tipView = findViewById(R.id.xlx_voice_tv_message);
        // The left button acts as cancel and the right one as confirm.
        cancelView = findViewById(R.id.xlx_voice_tv_left);
        confirmView = findViewById(R.id.xlx_voice_tv_right);
        confirmView.setOnClickListener(v -> handle(confirmListener, v));
        cancelView.setOnClickListener(v -> handle(cancelListener, v));
    }

    private void handle(View.OnClickListener listener, View v) {
        // Dismissing first means the listener runs with the dialog already closed. With no
        // listener set, a tap only closes the dialog.
        dismiss();
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
