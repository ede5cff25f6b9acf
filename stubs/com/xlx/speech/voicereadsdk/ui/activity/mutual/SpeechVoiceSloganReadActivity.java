package com.xlx.speech.voicereadsdk.ui.activity.mutual;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceManager;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdListener;
import com.xlx.speech.voicereadsdk.ui.widget.CountDownTextView;
import com.xlx.speech.voicereadsdk.ui.widget.XfermodeTextView;
import com.xlx.speech.voicereadsdk.ui.widget.XlxVoiceCustomVoiceImage;

import app.activity.AbstractAdActivity;
import app.activity.SloganReadCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xlx.speech.voicereadsdk.ui.widget.GestureGuideView;

import app.speech.reading.QaReadBase;
import app.speech.reading.SloganReadPresenter;
import app.speech.reading.TextQaReadPresenter;
import app.speech.sdk.adapter.AnswerAdapter;
import app.speech.sdk.screen.activity.mutual.slogan.SloganReadPage;
import app.speech.sdk.ui.ReadViewCallback;
import app.voice.audio.AudioPlayer;
import app.voice.playback.PlaybackHost;

/**
 * Stand-in for the voice-read ad SDK's slogan reading screen: the ad's slogan, a tip, a countdown
 * and the record button, run as a one-step page (SloganReadPresenter; extra "sloganMode" reads
 * without recognition; an ad with a QA shows its answers and gesture guide, TextQaReadPresenter). When the step is done the slogan is read out (SloganReadCallback) and
 * the read result rewards the ad's listener. Its states (STATE): 4 recording, 5 reading out.
 */
public class SpeechVoiceSloganReadActivity extends AbstractAdActivity {

    public static int STATE;

    public final AudioPlayer.StateHandler stateHandler = state -> STATE = state;
    public TextView tipView;
    public XfermodeTextView sloganText;
    public XlxVoiceCustomVoiceImage voiceImage;
    public QaReadBase presenter;
    public GestureGuideView guide;
    public RecyclerView answerList;
    public TextView answerText;
    public TextView successText;
    public PlaybackHost host;
    public boolean readPassed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adDetail = getIntent().getParcelableExtra("data");
        initialize();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        tipView = new TextView(this);
        sloganText = new XfermodeTextView(this, null);
        sloganText.setText(adDetail.adContent);
        answerText = new TextView(this);
        successText = new TextView(this);
        guide = new GestureGuideView(this, null);
        guide.setVisibility(android.view.View.GONE);
        answerList = new RecyclerView(this);
        answerList.setLayoutManager(new LinearLayoutManager(this));
        CountDownTextView countDown = new CountDownTextView(this, null);
        countDown.setText("3");
        voiceImage = new XlxVoiceCustomVoiceImage(this, null);
        voiceImage.setImageDrawable(new android.graphics.drawable.ColorDrawable(0xFFFF295B));
        voiceImage.setMinimumHeight(120);
        layout.addView(tipView);
        layout.addView(sloganText);
        layout.addView(answerText);
        layout.addView(countDown);
        layout.addView(answerList);
        layout.addView(successText);
        layout.addView(voiceImage);
        layout.addView(guide);
        setContentView(layout);
        if (adDetail.advertQa != null) {
            AnswerAdapter adapter = new AnswerAdapter(adDetail.advertQa.answerList);
            answerList.setAdapter(adapter);
            presenter = new TextQaReadPresenter(this, controller, adDetail, voiceImage, answerList, tipView, adapter,
                    answerList, answerText, successText, guide);
        } else {
            SloganReadPresenter slogan = new SloganReadPresenter(this, controller, adDetail, voiceImage, tipView,
                    new ReadViewCallback(voiceImage), answerText, sloganText, countDown, getIntent().getBooleanExtra("sloganMode", false));
            slogan.readState = new SloganReadPage(this);
            presenter = slogan;
        }
        host = new PlaybackHost(adDetail, adDetail.pageConfig);
        host.player = audioPlayer;
        host.add(presenter);
        host.endAction = () -> sloganText.startRead(new SloganReadCallback(this));
        host.proceed();
    }

    public static void handleRecordStart(SpeechVoiceSloganReadActivity page) {
        page.stateHandler.sendState(4);
    }

    public void handleReadResult(boolean skipped, boolean passed) {
        readPassed = passed && !skipped;
        VoiceAdListener listener = SpeechVoiceManager.getVoiceManager().getVoiceAdListener();
        if (readPassed && listener != null) {
            listener.onRewardVerify(adDetail.tagId, adDetail.icpmOne, 1);
        }
    }

    @Override
    public void onDestroy() {
        host.release();
        super.onDestroy();
    }
}
