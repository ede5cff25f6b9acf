package com.xlx.speech.voicereadsdk.ui.activity;

import android.os.Bundle;

import app.voice.core.base.BaseActivity;
import android.widget.TextView;

import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

import app.live.room.WhiteLandingClickListener;

/**
 * Stand-in for the voice-read ad SDK's white landing popup: the landing link and mode it shows;
 * its button (WhiteLandingClickListener) opens the landing page.
 */
public class SpeechVoicePopupWhiteLandingActivity extends BaseActivity {

    public SingleAdDetailResult adDetail;
    public String landingData;
    public int landingMode;
    public TextView openButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adDetail = getIntent().getParcelableExtra("data");
        landingData = getIntent().getStringExtra("landingData");
        landingMode = getIntent().getIntExtra("landingMode", 0);
        openButton = new TextView(this);
        openButton.setText("查看详情");
        openButton.setOnClickListener(new WhiteLandingClickListener(this));
        setContentView(openButton);
    }
}
