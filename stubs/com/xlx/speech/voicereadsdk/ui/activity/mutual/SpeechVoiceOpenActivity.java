package com.xlx.speech.voicereadsdk.ui.activity.mutual;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xlx.speech.voicereadsdk.bean.resp.OverPageResult;
import com.xlx.speech.voicereadsdk.ui.widget.CountDownTextView;
import com.xlx.speech.voicereadsdk.ui.widget.XfermodeTextView;
import com.xlx.speech.voicereadsdk.ui.widget.XlxVoiceCustomVoiceImage;

import app.activity.AbstractAdActivity;
import app.activity.OpenActivityCallback;
import app.speech.reading.SloganReadPresenter;
import app.speech.sdk.ui.ReadViewCallback;
import app.voice.audio.AudioPlayer;
import app.voice.playback.PlaybackHost;

/**
 * Stand-in for the voice-read ad SDK's open screen: the slogan reading step (SloganReadPresenter)
 * whose reading opens the ad's landing page once (OpenActivityCallback); the player's states go
 * to stateHandler (kept in state). overPageResult comes as the extra "overPage".
 */
public class SpeechVoiceOpenActivity extends AbstractAdActivity {

    public int state;
    public final AudioPlayer.StateHandler stateHandler = state -> this.state = state;
    public boolean linkOpened;
    public boolean waitingReturn;
    public OverPageResult overPageResult;
    public OpenActivityCallback actionCallback;
    public XlxVoiceCustomVoiceImage voiceImage;
    public TextView tipView;
    public PlaybackHost host;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adDetail = getIntent().getParcelableExtra("data");
        overPageResult = getIntent().getParcelableExtra("overPage");
        initialize();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        tipView = new TextView(this);
        XfermodeTextView sloganText = new XfermodeTextView(this, null);
        sloganText.setText(adDetail.adContent);
        TextView answerText = new TextView(this);
        voiceImage = new XlxVoiceCustomVoiceImage(this, null);
        voiceImage.setImageDrawable(new android.graphics.drawable.ColorDrawable(0xFFFF295B));
        voiceImage.setMinimumHeight(120);
        CountDownTextView countDown = new CountDownTextView(this, null);
        layout.addView(tipView);
        layout.addView(sloganText);
        layout.addView(voiceImage);
        setContentView(layout);
        SloganReadPresenter presenter = new SloganReadPresenter(this, controller, adDetail, voiceImage, tipView,
                new ReadViewCallback(voiceImage), answerText, sloganText, countDown);
        actionCallback = new OpenActivityCallback(this);
        presenter.actionCallback = actionCallback;
        host = new PlaybackHost(adDetail, adDetail.pageConfig);
        host.player = audioPlayer;
        host.add(presenter);
        host.proceed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        waitingReturn = false;
    }

    public static void setLinkOpened(SpeechVoiceOpenActivity activity, boolean opened) {
        activity.linkOpened = opened;
    }

    public static void setWaitingReturn(SpeechVoiceOpenActivity activity, boolean waiting) {
        activity.waitingReturn = waiting;
    }

    @Override
    public void onDestroy() {
        host.release();
        super.onDestroy();
    }
}
