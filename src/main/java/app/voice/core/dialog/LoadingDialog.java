/*
 * Because it cannot be cancelled, the dialog stays until code dismisses it, as BaseActivity does
 * on destroy.
 */
package app.voice.core.dialog;

import android.app.Dialog;
import android.content.Context;

import com.xlx.speech.voicereadsdk.R;

/**
 * The loading dialog shown while a screen waits for its data.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.xlx_voice_dialog_loading);
        setCancelable(false);
    }
}
