package com.xlx.speech.voicereadsdk.ui.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.xlx.speech.voicereadsdk.R;
import com.xlx.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo;
import com.xlx.speech.voicereadsdk.bean.resp.ExperienceCheckResult;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

import app.live.room.BaseExperienceAdvertActivity;
import app.live.room.ExperiencePage;

/**
 * Stand-in for the voice-read ad SDK's experience screen: the ad's name, its action button (the
 * experience's ad click), a start button that starts it and leaves (MultipleRewardSingleClickListener),
 * and a passed check shows the reward. When its page info arrives the page pops in (ExperiencePage:
 * its tips and action button).
 */
public class SpeechVoiceMultipleRewardSingleActivity extends BaseExperienceAdvertActivity {

    public SingleAdDetailResult adDetail;
    public TextView nameView;
    public TextView actionButton;
    public TextView startButton;
    public ExperiencePage popup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adDetail = adData.convertSingleAdDetail();
        setContentView(R.layout.xlx_voice_activity_experience);
        nameView = findViewById(R.id.xlx_voice_tv_ad_name);
        actionButton = findViewById(R.id.xlx_voice_tv_confirm);
        nameView.setText(adData.getAdName());
        actionButton.setOnClickListener(v -> handleAdClick());
        startButton = findViewById(R.id.xlx_voice_tv_start);
        startButton.setOnClickListener(new app.live.room.MultipleRewardSingleClickListener(this));
        initAdController();
    }

    @Override
    public void updateRewardDialog(ExperienceAdvertPageInfo info) {
        super.updateRewardDialog(info);
        popup = new ExperiencePage(findViewById(R.id.xlx_voice_layout_experience), findViewById(R.id.xlx_voice_tv_tips), actionButton, info);
        popup.show();
    }

    @Override
    public void onExperienceChecked(ExperienceCheckResult result) {
        if (result.result) {
            showRewardDialog(result.countdown);
        } else {
            Toast.makeText(this, "体验时间不足，请继续体验", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onH5WaitChanged(boolean canInstall) {
        actionButton.setEnabled(canInstall);
    }

    /** Starts the experience: opens the app, or gets it. */
    public void startExperience() {
        handleAdClick();
    }

    public void exitPage() {
        finish();
    }
}
