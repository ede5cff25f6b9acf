package com.xlx.speech.voicereadsdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import app.voice.core.base.BaseActivity;
import android.widget.TextView;

import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

import app.live.room.MissionContinueClickListener;

/**
 * Stand-in for the voice-read ad SDK's "continue the mission" screen: its button
 * (MissionContinueClickListener) reopens the experience screen for the ad.
 */
public class SpeechVoiceMultipleRewardMissionContinueActivity extends BaseActivity {

    public SingleAdDetailResult adDetail;
    public TextView continueButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adDetail = getIntent().getParcelableExtra("data");
        continueButton = new TextView(this);
        continueButton.setText("继续体验");
        continueButton.setOnClickListener(new MissionContinueClickListener(this));
        setContentView(continueButton);
    }

    public static void continueMission(SpeechVoiceMultipleRewardMissionContinueActivity activity) {
        activity.startActivity(new Intent(activity, SpeechVoiceMultipleRewardSingleActivity.class).putExtra("data", activity.adDetail));
        activity.finish();
    }
}
