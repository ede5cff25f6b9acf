/*
 * Retention dialog built on a shared layout with its title hidden. Callers put their text on
 * messageView, and the confirm view's only action is to dismiss.
 */
package sdk.voice.core.dialog;

import android.content.Context;
import android.widget.TextView;

import com.xlx.speech.voicereadsdk.R;

/**
 * The browse task's retention dialog: its message and the continue button, which closes it to
 * browse on; mode names what it retains (1: browsing).
 */
public class BrowseRetainDialog extends BaseDialog {

    public int mode;
    public TextView messageView;
    public TextView continueButton;

    public BrowseRetainDialog(Context context) {
        super(context);
        setContentView(R.layout.xlx_voice_dialog_fade);
        // With the title gone, only the content and confirm views show.
        findViewById(R.id.xlx_voice_tv_title).setVisibility(android.view.View.GONE);
        messageView = findViewById(R.id.xlx_voice_tv_content);
        continueButton = findViewById(R.id.xlx_voice_tv_confirm);
        // The click only dismisses, so any follow-up has to hang on a dismiss listener.
        continueButton.setOnClickListener(v -> dismiss());
    }
}
