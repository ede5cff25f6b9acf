package com.xlx.speech.voicereadsdk.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.xlx.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo;

/**
 * Stand-in for the voice-read ad SDK's screenshot upload page: holds the page info it was opened with.
 */
public class SpeechVoiceUploadPictureActivity extends Activity {

    public ExperienceAdvertPageInfo advertPageInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        advertPageInfo = (ExperienceAdvertPageInfo) getIntent().getSerializableExtra("EXTRA_EXPERIENCE_ADVERT_PAGE");
        setContentView(new TextView(this));
    }
}
