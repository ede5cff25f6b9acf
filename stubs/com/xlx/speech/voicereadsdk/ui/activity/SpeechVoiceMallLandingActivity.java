package com.xlx.speech.voicereadsdk.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xlx.speech.voicereadsdk.component.media.video.VideoPlayer;

import app.sdk.core.util.MallUtil;
import app.voice.audio.QaAudioListener;
import app.voice.core.base.BaseActivity;
import app.voice.core.download.ExitManager;
import app.voice.playback.BufferingCallback;
import app.voice.playback.PlaybackStateForwarder;
import app.voice.ui.StateHolder;
import app.voice.ui.ViewStateListener;

/**
 * Stand-in for the voice-read ad SDK's mall landing page: plays the goods' (preloaded) video, whose
 * player states (buffering 2, ready 3, ended 4) go through a PlaybackStateForwarder to a
 * ViewStateListener: the loading view shows while the video buffers, and the play, info and action
 * (buy) views once it plays. The close text ends the ad flow.
 */
public class SpeechVoiceMallLandingActivity extends BaseActivity {

    public TextView loadingView, playView, infoView, actionView, closeView;
    public final VideoPlayer player = new VideoPlayer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adDetail = getIntent().getParcelableExtra("data");
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        loadingView = SpeechVoiceReadActivity.text(page, "加载中…", View.VISIBLE);
        playView = SpeechVoiceReadActivity.text(page, "▶", View.GONE);
        infoView = SpeechVoiceReadActivity.text(page, adDetail.adName, View.GONE);
        actionView = SpeechVoiceReadActivity.text(page, "去购买", View.GONE);
        actionView.setOnClickListener(v -> MallUtil.openBuyLink(this, adDetail.logId, adDetail.advertGoods.getBuyUrlType(),
                adDetail.advertGoods.getBuyUrl(), adDetail.advertGoods.getPackageNames(), adDetail.advertGoods.getUnInstallTips()));
        closeView = SpeechVoiceReadActivity.text(page, "关闭", View.VISIBLE);
        closeView.setOnClickListener(v -> ExitManager.Holder.instance.exit());
        setContentView(page);

        PlaybackStateForwarder states = new PlaybackStateForwarder(new Views(new StateHolder(playView, infoView, loadingView, actionView)));
        player.setQaListener(new QaAudioListener() {
            @Override
            public void onStart(int duration) {
                states.onPlaybackStateChanged(3);
            }

            @Override
            public void onComplete() {
                states.onPlaybackStateChanged(4);
            }
        });
        states.onPlaybackStateChanged(2);
        player.play(adDetail.advertGoods.getVideoPath());
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }

    /** The page's views by player state; while buffering the loading view shows again. */
    static class Views extends ViewStateListener implements BufferingCallback {
        Views(StateHolder holder) {
            super(holder);
        }

        @Override
        public void onBuffering() {
            holder.loadingView.setVisibility(View.VISIBLE);
        }
    }
}
