package com.xlx.speech.voicereadsdk.ui.activity;

import android.os.Bundle;

import app.voice.core.base.BaseActivity;
import android.webkit.WebView;

import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

import app.download.DownloadStarter;

/**
 * Stand-in for the voice-read ad SDK's web page: loads the url; its downloads go to a DownloadStarter.
 */
public class SpeechWebViewActivity extends BaseActivity {

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SingleAdDetailResult ad = getIntent().getParcelableExtra("data");
        webView = new WebView(this);
        webView.setDownloadListener(new DownloadStarter(this, ad == null ? "" : ad.logId, ad == null ? "" : ad.tagId,
                getFilesDir() + "/download/", ad == null ? null : ad.packageName, false));
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
