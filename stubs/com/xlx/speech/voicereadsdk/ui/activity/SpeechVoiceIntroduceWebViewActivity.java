package com.xlx.speech.voicereadsdk.ui.activity;

import android.os.Bundle;

import app.voice.core.base.BaseActivity;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xlx.speech.voicereadsdk.bean.resp.AdvertInteract;
import com.xlx.speech.voicereadsdk.bean.resp.InteractCheckResult;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

import app.live.room.ChangeUrlClickListener;
import app.live.room.InteractKeywordListener;
import sdk.voice.core.web.BridgeClient;

/**
 * Stand-in for the voice-read ad SDK's interact page: browses the interact's pages in a WebView
 * whose BridgeClient reports URL changes to InteractKeywordListener; its change button
 * (ChangeUrlClickListener) moves to the next page, and is enabled again once that page has loaded.
 */
public class SpeechVoiceIntroduceWebViewActivity extends BaseActivity {

    public SingleAdDetailResult adDetail;
    public AdvertInteract advertInteract;
    public int interactIndex;
    public boolean keywordMatched;
    public InteractCheckResult interactResult;
    public BridgeClient bridgeClient;
    public TextView changeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adDetail = getIntent().getParcelableExtra("data");
        advertInteract = (AdvertInteract) getIntent().getSerializableExtra("EXTRA_INTERACT");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        changeButton = new TextView(this);
        changeButton.setText("换一换");
        changeButton.setOnClickListener(new ChangeUrlClickListener(this));
        root.addView(changeButton);
        WebView page = new WebView(this);
        root.addView(page);
        setContentView(root);
        bridgeClient = new BridgeClient(page, new InteractKeywordListener(this)) {
            @Override
            public void onPageFinished(WebView view, String url) {
                setChangeEnabled(SpeechVoiceIntroduceWebViewActivity.this, true);
            }
        };
        bridgeClient.loadUrl(getCurrentUrl());
    }

    public String getCurrentUrl() {
        return advertInteract.getInteracts().get(interactIndex).getUrl();
    }

    public static void setChangeEnabled(SpeechVoiceIntroduceWebViewActivity activity, boolean enabled) {
        activity.changeButton.setEnabled(enabled);
    }
}
