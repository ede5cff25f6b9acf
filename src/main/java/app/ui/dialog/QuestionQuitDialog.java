/*
 * Builds a quit-tip dialog whose texts come from an AdvertQaQuitTip, and logs its view event at
 * construction. The confirm text only dismisses. The give-up text dismisses, logs a quit click
 * with type 1, reports give-up for the scene and exits.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import app.download.SafeClickListener;
import app.voice.core.download.ExitManager;
import com.xlx.speech.voicereadsdk.R;
import com.xlx.speech.voicereadsdk.bean.resp.AdvertQaQuitTip;

import java.util.HashMap;

import sdk.voice.core.report.StatHelper;
import app.sdk.core.util.MallUtil;

public class QuestionQuitDialog extends BaseDialog {

    public QuestionQuitDialog(Context context, AdvertQaQuitTip tip, final String scene) {
        super(context, R.style.xlx_voice_dialog);

        setContentView(R.layout.xlx_voice_dialog_question_quit_tip);

        TextView tvTitle = findViewById(R.id.xz_voice_dialog_title);
        TextView tvContent = findViewById(R.id.xlx_voice_tv_content);
        TextView tvTip = findViewById(R.id.xlx_voice_tv_tip);
        TextView tvRecover = findViewById(R.id.xlx_voice_tv_confirm);
        TextView tvReadTip = findViewById(R.id.xlx_voice_tv_read_tip);
        TextView tvReadCancel = findViewById(R.id.xlx_voice_tv_cancel);

        // setFlags clears the other paint flags, so anti-aliasing is set again right after.
        tvReadCancel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvReadCancel.getPaint().setAntiAlias(true);

        StatHelper.onEvent("no_reading_exit_view");

        // A null tip or a failing getter is swallowed. Texts set before the failure stay, and the
        // rest keep their layout values.
        try {
            tvTitle.setText(tip.getTitle());
            tvContent.setText(tip.getMessage());
            tvTip.setText(tip.getTip());
            tvRecover.setText(tip.getButton());
            tvReadTip.setText(tip.getReadTip());
            tvReadCancel.setText(tip.getGiveTip());
        } catch (Throwable ignored) {}

        tvRecover.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                dismiss();
            }
        });

        tvReadCancel.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                dismiss();

                HashMap<String, Object> map = new HashMap<>();
                // The map carries a single parameter, quit type 1, for this give-up path.
                map.put("reading_tosave_quit_type", 1);
                StatHelper.onEventWithParams("reading_tosave_quit_click", map);

                // Give-up is reported with the scene passed to the constructor, before ExitManager
                // exits.
                MallUtil.onGiveUp(scene);
                ExitManager.Holder.instance.exit();
            }
        });
    }

    public static final int DEFAULT_TYPE = 0;
}
