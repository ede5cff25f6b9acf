package com.xlx.speech.voicereadsdk.ui.activity;

import android.os.Bundle;

import app.voice.core.base.BaseActivity;
import android.widget.TextView;

import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

import app.live.room.LiveAdClickListener;

/**
 * Stand-in for the voice-read ad SDK's live ad screen: the ad, whether its click was reported and
 * whether the live link opened; its one control is handled by LiveAdClickListener.
 */
public class SpeechVoiceLiveAdActivity extends BaseActivity {

    public SingleAdDetailResult adDetail;
    public boolean clickReported;
    public int liveOpenState;
    public TextView enterButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adDetail = getIntent().getParcelableExtra("data");
        enterButton = new TextView(this);
        enterButton.setText(adDetail.adName);
        enterButton.setPadding(32, 32, 32, 32);
        enterButton.setOnClickListener(new LiveAdClickListener(this));
        setContentView(enterButton);
    }

    public static void setClickReported(SpeechVoiceLiveAdActivity activity, boolean reported) {
        activity.clickReported = reported;
    }
}
