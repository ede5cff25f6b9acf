/*
 * Builds the dialog's layout in code: one vertical white column whose confirm button is white on a
 * pink-red fill. Its buttons call listener fields that are read only at tap time, so callers
 * assign them after construction.
 */
package app.speech.sdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks for the microphone: a title, a tip, and the confirm and cancel buttons, each handing the
 * dialog to its listener.
 */
public class MicPermissionDialog extends Dialog {

    public static final int DEFAULT_STYLE = 0;

    /** Hears a button of the dialog. */
    public interface ClickListener {
        void onClick(Dialog dialog);
    }

    public final TextView titleView;
    public final TextView tipView;
    public final TextView confirmButton;
    public final TextView cancelButton;
    public ClickListener confirmListener;
    public ClickListener cancelListener;

    public MicPermissionDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        titleView = new TextView(context);
        tipView = new TextView(context);
        confirmButton = new TextView(context);
        cancelButton = new TextView(context);
        confirmButton.setBackgroundColor(0xFFFF295B);
        confirmButton.setTextColor(0xFFFFFFFF);
        // The array order is the stacking order: title, tip, confirm, cancel, each padded 24 px at
        // the sides and 16 px above and below.
        for (TextView view : new TextView[]{titleView, tipView, confirmButton, cancelButton}) {
            view.setPadding(24, 16, 24, 16);
            layout.addView(view);
        }
        // Each lambda passes the dialog, not the tapped view, and calls its listener without a
        // null check, so both listeners must be set before the dialog can be tapped.
        confirmButton.setOnClickListener(v -> confirmListener.onClick(this));
        cancelButton.setOnClickListener(v -> cancelListener.onClick(this));
        setContentView(layout);
    }
}
