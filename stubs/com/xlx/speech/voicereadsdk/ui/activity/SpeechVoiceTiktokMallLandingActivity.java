package com.xlx.speech.voicereadsdk.ui.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.voice.core.base.BaseActivity;

/**
 * Stand-in for the voice-read ad SDK's mall landing page (the popup and bottom popup ones extend
 * it): the saved video frame, the goods' ad, and replay (RESULT_OK) or close.
 */
public class SpeechVoiceTiktokMallLandingActivity extends BaseActivity {

    public static int requestCode = 976;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adDetail = getIntent().getParcelableExtra("data");
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        String frame = getIntent().getStringExtra("EXTRA_BACKGROUND_FILE");
        if (frame != null) {
            ImageView background = new ImageView(this);
            background.setImageBitmap(BitmapFactory.decodeFile(frame));
            page.addView(background);
        }
        TextView name = new TextView(this);
        name.setText(adDetail.adName);
        page.addView(name);
        Button replay = new Button(this);
        replay.setText("重播");
        replay.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        page.addView(replay);
        Button close = new Button(this);
        close.setText("关闭");
        close.setOnClickListener(v -> finish());
        page.addView(close);
        setContentView(page);
    }
}
