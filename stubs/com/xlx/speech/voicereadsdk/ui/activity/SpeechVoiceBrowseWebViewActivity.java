package com.xlx.speech.voicereadsdk.ui.activity;

import android.os.Bundle;

import app.voice.core.base.BaseActivity;
import android.os.SystemClock;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.live.room.BrowseQuitClickListener;

/**
 * Stand-in for the voice-read ad SDK's browse task page: the page browsed, the time still owed
 * (counted down each second while the page is shown), and a quit button handled by BrowseQuitClickListener.
 */
public class SpeechVoiceBrowseWebViewActivity extends BaseActivity {

    public int rewardStatus;
    public boolean needBrowse;
    public long remainingMillis;
    public long browseMillis;
    public long savedBrowseTime;
    public long savedRemainingTime;
    public long shownAt = -1;
    public TextView quitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        remainingMillis = getIntent().getLongExtra("browseMillis", 0);
        needBrowse = remainingMillis > 0;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        quitButton = new TextView(this);
        quitButton.setText("退出");
        quitButton.setOnClickListener(new BrowseQuitClickListener(this));
        root.addView(quitButton);
        WebView page = new WebView(this);
        root.addView(page);
        setContentView(root);
        page.loadUrl(String.valueOf(getIntent().getStringExtra("url")));
    }

    private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            getBrowseTime();
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        shownAt = SystemClock.elapsedRealtime();
        handler.postDelayed(ticker, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(ticker);
        getBrowseTime();
        shownAt = -1;
    }

    /** The time browsed so far (ms); the owed time shrinks by what was browsed since the last call. */
    public long getBrowseTime() {
        if (shownAt >= 0) {
            long now = SystemClock.elapsedRealtime();
            browseMillis += now - shownAt;
            remainingMillis = Math.max(0, remainingMillis - (now - shownAt));
            needBrowse = remainingMillis > 0;
            shownAt = now;
        }
        return browseMillis;
    }

    public long getRemainingTime() {
        getBrowseTime();
        return remainingMillis;
    }
}
