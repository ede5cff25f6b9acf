package com.xlx.speech.voicereadsdk.ui.activity;

import android.os.Bundle;

import app.voice.core.base.BaseActivity;
import android.widget.TextView;

import com.xlx.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

import app.live.room.ExperienceAskClickListener;

/**
 * Stand-in for the voice-read ad SDK's experience entry screen: the ad and its page; its button
 * (ExperienceAskClickListener) goes on to the experience screen.
 */
public class SpeechVoiceMultipleRewardSingleEnterActivity extends BaseActivity {

    public SingleAdDetailResult adDetail;
    public ExperienceAdvertPageInfo advertPageInfo;
    public TextView askButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adDetail = getIntent().getParcelableExtra("data");
        advertPageInfo = (ExperienceAdvertPageInfo) getIntent().getSerializableExtra("EXTRA_ADVERT_PAGE_INFO");
        askButton = new TextView(this);
        askButton.setText("去体验");
        askButton.setOnClickListener(new ExperienceAskClickListener(this));
        setContentView(askButton);
    }
}
