package com.xlx.speech.voicereadsdk.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

import app.voice.core.base.BaseActivity;

/**
 * Stand-in for the voice-read ad SDK's mall landing page: shows the goods' ad.
 */
public class SpeechVoiceMallLandingActivity extends BaseActivity {

    public SingleAdDetailResult adDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adDetail = getIntent().getParcelableExtra("data");
        TextView name = new TextView(this);
        name.setText(adDetail == null ? "" : adDetail.adName);
        setContentView(name);
    }
}
