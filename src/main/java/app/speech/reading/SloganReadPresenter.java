/*
 * Presenter for the slogan reading page, acting as its own listener. It maps tip types to view
 * states and tip text. When the answer is ready, it shows the slogan text and starts its read
 * effect. In slogan mode the voice button records automatically at start. The slogan audio, when
 * present, is then played: its progress starts host playback, and its completion sets the
 * per-character time from the audio's length. Without slogan mode, reading starts with a
 * SloganTipTask that is given the tip sound and the player.
 */
package app.speech.reading;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.ui.activity.mutual.SpeechVoiceSloganReadActivity;
import com.xlx.speech.voicereadsdk.ui.widget.CountDownTextView;
import com.xlx.speech.voicereadsdk.ui.widget.XfermodeTextView;
import com.xlx.speech.voicereadsdk.ui.widget.XlxVoiceCustomVoiceImage;

import app.voice.audio.AudioPlayer;
import app.sdk.core.util.MallUtil;
import app.voice.audio.QaAudioListener;
import app.voice.playback.PlaybackHost;
import app.speech.sdk.recognize.VoiceRecognizer;
import app.speech.sdk.screen.activity.mutual.slogan.SloganReadPage;
import app.speech.sdk.ui.ReadViewCallback;
import app.voice.sdk.util.TipHelper;

public class SloganReadPresenter extends QaReadBase implements QaReadBase.QaReadListener {

    /**
     * This is an empty marker type. onRecordStart uses readState only by casting it to
     * SloganReadPage.
     */
    public interface ReadState {
    }

    public TextView tipView;

    public XfermodeTextView sloganText;
    public TextView answerText;
    public CountDownTextView countDownText;

    /**
     * Equal to sloganMode in the second constructor; it stays false in the first.
     */
    public boolean autoStopVoice;

    public ActionCallback actionCallback;

    public ReadViewCallback viewCallback;
    public ReadState readState;

    public SloganReadPresenter(Activity activity, VoiceRecognizer recognizer, SingleAdDetailResult adResult,
                               XlxVoiceCustomVoiceImage voiceImage, TextView tipView,
                               ReadViewCallback viewCallback, TextView answerText, XfermodeTextView sloganText,
                               CountDownTextView countDownText) {
        // With this constructor sloganMode stays false, so recognition runs normally. muteMode is
        // false in both constructors.
        super(activity, recognizer, false, adResult, voiceImage);
        this.tipView = tipView;
        this.viewCallback = viewCallback;
        this.answerText = answerText;
        this.sloganText = sloganText;
        this.countDownText = countDownText;

        this.listener = this;
    }

    public SloganReadPresenter(Activity activity, VoiceRecognizer recognizer, SingleAdDetailResult adResult,
                               XlxVoiceCustomVoiceImage voiceImage, TextView tipView,
                               ReadViewCallback viewCallback, TextView answerText, XfermodeTextView sloganText,
                               CountDownTextView countDownText, boolean sloganMode) {
        super(activity, recognizer, false, adResult, voiceImage);
        this.sloganMode = sloganMode;
        this.tipView = tipView;
        this.viewCallback = viewCallback;
        this.answerText = answerText;
        this.sloganText = sloganText;
        this.countDownText = countDownText;

        this.listener = this;
        this.autoStopVoice = sloganMode;
    }

    @Override
    public void onQaStart(PlaybackCallback callback) {
        super.onQaStart(callback);
        // Auto recording begins only after the base wiring, so the record listener is already
        // attached.
        if (autoStopVoice) {
            voiceImage.startAutoRecord();
        }
    }

    @Override
    public void onVoiceProgress(int progress) {
        // Any progress value sets view state 4.
        viewCallback.setState(4);
    }

    @Override
    public void onRecordShow() {
        // The countdown appears once the button is released and is hidden again on the next press
        // or when the answer is ready.
        countDownText.setVisibility(View.VISIBLE);

    }

    @Override
    public void onRecordStart() {
        if (readState != null) {
            SpeechVoiceSloganReadActivity.handleRecordStart(((SloganReadPage) readState).page);
        }

        countDownText.setVisibility(View.GONE);
        viewCallback.start();
    }

    @Override
    public void onQaReady(PlaybackCallback callback, String tipSound) {
        if (actionCallback != null) {
            actionCallback.onAnswered();
        }
        countDownText.setVisibility(View.GONE);
        sloganText.setVisibility(View.VISIBLE);
        answerText.setVisibility(View.INVISIBLE);


        AudioPlayer player = MallUtil.getPlayer();
        if (sloganMode) {
            // Null or empty slogan audio skips playback and runs PageLoader with the callback
            // after one second.
            if (TextUtils.isEmpty(adResult.sloganAudio)) {
                new Handler().postDelayed(new PageLoader(this, callback), 1000);
            } else {
                player.setListener(new QaAudioListener() {
                    @Override
                    public void onProgress(int progress) {
                        // Each progress report repeats both the action callback and startPlayback.
                        if (actionCallback != null) {
                            actionCallback.onPlayback(callback);
                        }
                        ((PlaybackHost) callback).startPlayback();
                    }

                    @Override
                    public void onComplete() {
                        try {
                            TipHelper.showTip(tipView, adResult, "tip_success");
                            // The duration is cast to int before dividing, and the content length
                            // gets two extra slots. For example, 12000 ms over 10 characters gives
                            // 12000 / 12 = 1000 per character.
                            int each = (int) player.getDuration() / (adResult.adContent.length() + 2);
                            sloganText.setEachTextTime(each);
                        } catch (Throwable ignored) {

                        }
                        // This runs even when the tip or timing step above threw, since those
                        // errors are swallowed.
                        sloganText.startRead(SloganDoneAction.INSTANCE);
                    }
                });
                player.play(adResult.sloganAudio);
            }
        } else {
            sloganText.startRead(new SloganTipTask(this, tipSound, callback, player));
        }

    }

    @Override
    public void onTip(String type) {
        // Only the two no-voice tips change the view state; every type is still shown as text
        // below.
        if (type.equals("tip_no_voice")) {
            viewCallback.setState(3);
        }

        if (type.equals("tip_no_short_voice")) {
            viewCallback.setState(2);
        }

        TipHelper.showTip(tipView, adResult, type);
    }
}
