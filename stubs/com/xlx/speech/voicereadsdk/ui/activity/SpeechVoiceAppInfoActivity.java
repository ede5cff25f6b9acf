package com.xlx.speech.voicereadsdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.voice.core.base.BaseActivity;
import android.widget.TextView;

import com.xlx.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the voice-read ad SDK's app info page: shows the app's name and description.
 */
public class SpeechVoiceAppInfoActivity extends BaseActivity {

    public static void a(Activity activity, String adId, String logId, String adName, String iconUrl, String packageName,
                         String downloadUrl, String adContent, String a1, String a2, String a3,
                         ExperienceAdvertPageInfo.AdvertAppInfo appInfo, List<String> permissions, boolean startDownload) {
        Intent intent = new Intent(activity, SpeechVoiceAppInfoActivity.class)
                .putExtra("adId", adId).putExtra("logId", logId).putExtra("adName", adName)
                .putExtra("packageName", packageName).putExtra("downloadUrl", downloadUrl).putExtra("adContent", adContent)
                .putStringArrayListExtra("permissions", permissions == null ? null : new ArrayList<>(permissions))
                .putExtra("startDownload", startDownload);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("adName") + "\n" + getIntent().getStringExtra("adContent"));
        setContentView(text);
    }
}
