package com.xlx.speech.voicereadsdk.ui.activity;

import android.os.Bundle;

import app.voice.core.base.BaseActivity;
import android.widget.TextView;

import com.xlx.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo;

/**
 * Stand-in for the voice-read ad SDK's screenshot upload page: holds the page info it was opened with;
 * its example button is handled by UploadPictureClickListener.
 */
public class SpeechVoiceUploadPictureActivity extends BaseActivity {

    public ExperienceAdvertPageInfo advertPageInfo;
    public TextView exampleButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        advertPageInfo = (ExperienceAdvertPageInfo) getIntent().getSerializableExtra("EXTRA_EXPERIENCE_ADVERT_PAGE");
        exampleButton = new TextView(this);
        exampleButton.setText("查看示例");
        exampleButton.setOnClickListener(new app.live.room.UploadPictureClickListener(this));
        setContentView(exampleButton);
    }
}
