/*
 * The constructor calls getLayoutId before any subclass field is set, so it must return a
 * constant. Neither initViews nor updateViews runs from this constructor, which leaves the
 * subclass to call them once its views exist.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import com.xlx.speech.voicereadsdk.R;

/**
 * A dialog over its layout (getLayoutId) whose subclass finds its views (initViews) and fills them
 * (updateViews); onConfirmListener hears its confirm button.
 */
public abstract class BaseLayoutDialog extends BaseDialog {

    public final String confirmText;
    public View.OnClickListener onConfirmListener;

    public BaseLayoutDialog(Context context, String confirmText) {
        super(context, R.style.xlx_voice_dialog);
        this.confirmText = confirmText;
        setContentView(getLayoutId());
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void updateViews();
}
