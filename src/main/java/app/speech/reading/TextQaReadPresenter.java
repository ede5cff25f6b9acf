/*
 * Presenter for a text question-and-answer page, acting as its own listener. First-time readers
 * see a gesture guide. Pressing record hides the guide and the answer area and stops the answer
 * adapter's animation. Progress reveals the answers, and code 9001 with a result marks the correct
 * answer in the adapter. When the answer is ready, it shows the success tip and finishes the
 * button. It then replaces the answer list with the correct answer and the success text, and
 * either runs ReadCompleteTask after one second or plays the success sound.
 */
package app.speech.reading;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xlx.speech.voicereadsdk.bean.resp.AdvertQaAnswer;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.ui.widget.GestureGuideView;
import com.xlx.speech.voicereadsdk.ui.widget.XlxVoiceCustomVoiceImage;

import app.speech.sdk.adapter.AnswerAdapter;
import app.voice.audio.AudioPlayer;
import app.sdk.core.util.MallUtil;
import app.voice.audio.QaAudioListener;
import app.voice.playback.PlaybackHost;
import app.speech.sdk.recognize.VoiceRecognizer;
import app.voice.sdk.util.TipHelper;

public class TextQaReadPresenter extends QaReadBase implements QaReadBase.QaReadListener {

    public TextView tipView;
    public TextView answerText;
    public View answerContainer;
    public RecyclerView answerList;

    public AnswerAdapter answerAdapter;

    public TextView successText;
    public GestureGuideView gestureGuide;

    public TextQaReadPresenter(Activity activity, VoiceRecognizer recognizer, SingleAdDetailResult adResult,
                               XlxVoiceCustomVoiceImage voiceImage, View answerContainer,
                               TextView tipView, AnswerAdapter answerAdapter, RecyclerView answerList,
                               TextView answerText, TextView successText, GestureGuideView gestureGuide) {
        // Mute mode is passed as true here, and onQaStart hands it on to the recognizer.
        super(activity, recognizer, true, adResult, voiceImage);
        this.answerContainer = answerContainer;
        this.tipView = tipView;
        this.answerAdapter = answerAdapter;
        this.answerList = answerList;
        this.answerText = answerText;
        this.successText = successText;
        this.gestureGuide = gestureGuide;

        this.listener = this;

        // The guide is shown only on the first read of this ad's question.
        if (adResult.advertQa.isFirstRead()) {
            gestureGuide.setVisibility(View.VISIBLE);
            gestureGuide.showGuide(true, true);
        }

    }

    @Override
    public void onRecordShow() {

    }

    @Override
    public void onRecordStart() {
        gestureGuide.stopGuide();
        gestureGuide.setVisibility(View.INVISIBLE);
        answerContainer.setVisibility(View.GONE);

        // The animation is cancelled only when both the animator and its view exist.
        if (answerAdapter != null && answerAdapter.animator != null) {
            if (answerAdapter.animView != null) {
                answerAdapter.animView.clearAnimation();
                answerAdapter.animator.cancel();
            }
        }
    }

    @Override
    public void onVoiceProgress(int progress) {
        answerContainer.setVisibility(View.VISIBLE);
        // 9001 is the same value that dispatchTipCode maps to tip_failed. The correct answer is
        // marked only when a result exists.
        if (progress == 9001 && getRecognizeResult() != null) {
            String correctValue = "";
            // The loop keeps the last correct answer, so the value stays empty when no answer is
            // marked correct.
            for (AdvertQaAnswer qaAnswer : getRecognizeResult().getAnswerList()) {
                if (qaAnswer.isCorrect()) {
                    correctValue = qaAnswer.getAnswer();
                }
            }

            if (answerAdapter != null) {
                answerAdapter.selectedAnswer = correctValue;
                answerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onTip(String type) {
        TipHelper.showTip(tipView, adResult, type);
    }

    @Override
    public void onQaReady(PlaybackCallback callback, String readSuccess) {
        TipHelper.showTip(tipView, adResult, "tip_success");
        voiceImage.finishRecord();
        answerList.setVisibility(View.INVISIBLE);
        answerText.setVisibility(View.VISIBLE);

        // Any error while filling these texts is swallowed so that the completion step below still
        // runs.
        try {
            if (getRecognizeResult() != null) {
                String correctAnswer = "";
                for (AdvertQaAnswer qaAnswer : getRecognizeResult().getAnswerList()) {
                    if (qaAnswer.isCorrect()) {
                        correctAnswer = qaAnswer.getAnswer();
                    }
                }
                answerText.setText(correctAnswer);
            }

            if (adResult != null) {
                String successTip = adResult.advertQa.getQaReadSuccessTip();
                successText.setText(successTip);
            }

        } catch (Throwable e) {
        }

        // Null or empty sound skips playback and runs ReadCompleteTask with the callback after one
        // second.
        if (TextUtils.isEmpty(readSuccess)) {
            new Handler().postDelayed(new ReadCompleteTask(callback), 1000);
        } else {
            AudioPlayer player = MallUtil.getPlayer();
            player.setListener(new QaAudioListener() {
                @Override
                public void onProgress(int progress) {
                    ((PlaybackHost) callback).startPlayback();
                }

                @Override
                public void onComplete() {

                }
            });

            player.play(readSuccess);
        }
    }
}
