package com.xlx.speech.voicereadsdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import app.voice.core.base.BaseActivity;
import android.widget.TextView;

import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

import app.live.room.MultipleRewardClickListener;

/**
 * Stand-in for the voice-read ad SDK's multiple-reward landing screen: its button
 * (MultipleRewardClickListener) starts the experience and leaves.
 */
public class SpeechVoiceMultipleRewardLandingActivity extends BaseActivity {

    public SingleAdDetailResult adDetail;
    public TextView startButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adDetail = getIntent().getParcelableExtra("data");
        startButton = new TextView(this);
        startButton.setText("开始体验");
        startButton.setOnClickListener(new MultipleRewardClickListener(this));
        setContentView(startButton);
    }

    public void startExperience() {
        startActivity(new Intent(this, SpeechVoiceMultipleRewardSingleActivity.class).putExtra("data", adDetail));
    }

    public void exitPage() {
        finish();
    }
}
