package com.xlx.speech.voicereadsdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.xlx.speech.voicereadsdk.component.media.video.ExoVideoDownloader;
import com.xlx.speech.voicereadsdk.component.media.video.VideoHost;
import com.xlx.speech.voicereadsdk.component.media.video.VideoPlayer;

import app.download.DelayedRunner;
import app.mall.ui.MallIntroView;
import app.voice.core.base.BaseActivity;
import app.voice.playback.PlaybackHost;
import app.voice.ui.VideoLaunchTask;

/**
 * Stand-in for the voice-read ad SDK's mall intro screen: it plays the goods' video under a
 * MallIntroView, whose stages a presenter ticks every 100 ms; offsetMs (extra "EXTRA_OFFSET") is
 * the playing time counted before this screen. A landing page that answers RESULT_OK replays the
 * video (fromReplay); any other answer opens the mall video landing (VideoLaunchTask, once the
 * goods' layer close time has passed and the video that the screen preloads from its start is
 * downloaded), which closes this screen.
 */
public class SpeechVoiceTiktokMallIntroduceActivity extends BaseActivity {

    public final VideoPlayer videoPlayer = new VideoPlayer();
    public final DelayedRunner presenter = new Ticker();
    public long offsetMs;
    public boolean fromReplay;
    public MallIntroView mallView;
    public ExoVideoDownloader downloader;
    public PlaybackHost host;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adDetail = getIntent().getParcelableExtra("data");
        offsetMs = getIntent().getLongExtra("EXTRA_OFFSET", 0);
        mallView = new MallIntroView(this);
        mallView.adDetail = adDetail;
        setContentView(mallView);
        downloader = new ExoVideoDownloader(this);
        downloader.download(adDetail.advertGoods.getVideoPath());
        host = new PlaybackHost(adDetail, adDetail.pageConfig).add(new VideoLaunchTask(this, adDetail, downloader));
        play();
    }

    private void play() {
        mallView.showAllViews();
        mallView.startPlayback();
        videoPlayer.play(adDetail.advertGoods.getVideoPath());
    }

    public VideoHost getVideoController() {
        return videoPlayer;
    }

    public DelayedRunner getPresenter() {
        return presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SpeechVoiceTiktokMallLandingActivity.requestCode) {
            if (resultCode == RESULT_OK) {
                fromReplay = true;
                play();
            } else {
                host.proceed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.cancel();
        videoPlayer.release();
    }

    /** Runs the scheduled work every 100 ms until it is cancelled. */
    static class Ticker extends DelayedRunner {
        boolean cancelled;

        Ticker() {
            super(100);
        }

        @Override
        public void schedule(Runnable work) {
            super.schedule(() -> {
                cancelled = false;
                work.run();
                if (!cancelled) {
                    schedule(work);
                }
            });
        }

        @Override
        public void cancel() {
            cancelled = true;
            super.cancel();
        }
    }
}
