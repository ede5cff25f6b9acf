/*
 * Opens the landing page for an ad once its video is ready. start gives a two-count latch to two
 * pool tasks: one counts down after the close delay, and the other waits on the latch with a
 * timeout and then launches the landing page. The second count comes either from the download
 * index, when the video's entry is already final, or from a download listener attached to the
 * downloader.
 */
package app.voice.ui;

import android.app.Activity;
import android.content.Intent;

import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.component.media.video.ExoDownloadService;
import com.xlx.speech.voicereadsdk.component.media.video.ExoVideoDownloader;
import com.xlx.speech.voicereadsdk.component.media.video.VideoDownloader;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceMallLandingActivity;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.media.offline.DownloadEntry;
import app.media.offline.DownloadManager;
import app.sdk.core.util.MallUtil;
import app.voice.playback.PlaybackController;
import app.voice.playback.PlaybackHost;
import app.voice.playback.PlaybackStarter;

public class VideoLaunchTask extends PlaybackStarter {

    /**
     * A shared cached pool, because each start submits two blocking tasks, a sleep and a latch
     * wait, that must not hold the caller's thread.
     */
    public static final ExecutorService threadPool = Executors.newCachedThreadPool();

    public Activity activity;
    public VideoDownloader downloader;
    public String videoPath;

    public int waitSeconds = 2;

    public SingleAdDetailResult adDetail;

    public VideoLaunchTask(Activity activity, SingleAdDetailResult adDetail, VideoDownloader downloader) {
        this.activity = activity;
        this.adDetail = adDetail;
        this.downloader = downloader;
        this.videoPath = adDetail.advertGoods.getVideoPath();
        waitSeconds = adDetail.advertGoods.getLayerCloseTime();
    }

    @Override
    public void start(PlaybackController.PlaybackCallback callback) {
        // The landing page opens once both the delay and the video download are done, or on timeout.
        CountDownLatch gate = new CountDownLatch(2);

        // The launcher waits at least 8 seconds. A close time of 3 gives a wait of up to 8 seconds
        // and a close time of 12 gives up to 12; after that it launches even if the video is not
        // done.
        threadPool.execute(new LandingLauncher(activity, adDetail, gate,
                Math.max(8, waitSeconds), callback));

        threadPool.execute(new DelayCountDown(gate, waitSeconds));

        DownloadManager manager = ExoDownloadService.ManagerFactory.getDownloadManager(
                ((ExoVideoDownloader) downloader).context);
        boolean alreadyCached;
        try {
            DownloadEntry entry = manager.downloadIndex.getDownload(MallUtil.cacheKey(videoPath));
            // A completed or a failed entry counts as final here, so the gate is counted down at
            // once and no listener is attached.
            alreadyCached = entry != null && (entry.state == DownloadEntry.STATE_COMPLETED || entry.state == DownloadEntry.STATE_FAILED);
        } catch (IOException e) {
            e.printStackTrace();
            alreadyCached = false;
        }

        if (alreadyCached) {
            gate.countDown();
            return;
        }

        String downloadId = MallUtil.cacheKey(videoPath);
        // Only the finish event for this video's cache key counts down; events for other downloads
        // are ignored.
        VideoDownloader.DownloadListener listener = new VideoDownloader.DownloadListener() {
            @Override
            public void onDownloadFinished(String id) {
                if (downloadId.equals(id)) {
                    gate.countDown();
                }
            }
        };
        ExoVideoDownloader exoDownloader = (ExoVideoDownloader) downloader;
        DownloadManager downloadManager = ExoDownloadService.ManagerFactory.getDownloadManager(exoDownloader.context);
        // The downloader holds a single manager listener: any earlier one is removed before the
        // new one is added, so a repeated start does not keep an old listener registered.
        if (exoDownloader.managerListener != null) {
            downloadManager.listeners.remove(exoDownloader.managerListener);
        }
        exoDownloader.managerListener = new ExoVideoDownloader.ManagerListener(listener);
        downloadManager.listeners.add(exoDownloader.managerListener);
    }

    public static class DelayCountDown implements Runnable {

        public CountDownLatch latch;
        public int seconds;

        public DelayCountDown(CountDownLatch latch, int seconds) {
            this.latch = latch;
            this.seconds = seconds;
        }

        @Override
        public void run() {
            try {
                // The count-down is in finally, so an interrupted sleep still releases its share
                // of the latch.
                Thread.sleep(seconds * 1000L);
            } catch (Exception ignored) {
            } finally {
                latch.countDown();
            }
        }
    }

    /**
     * Waits on the shared latch, then opens the landing page once per run.
     */
    public static class LandingLauncher implements Runnable {

        public Activity activity;
        public SingleAdDetailResult adDetail;
        public CountDownLatch latch;
        public PlaybackController.PlaybackCallback callback;
        public int timeoutSeconds;

        public LandingLauncher(Activity activity, SingleAdDetailResult adDetail,
                        CountDownLatch latch, int timeoutSec, PlaybackController.PlaybackCallback callback) {
            this.activity = activity;
            this.adDetail = adDetail;
            this.latch = latch;
            this.timeoutSeconds = timeoutSec;
            this.callback = callback;
        }

        @Override
        public void run() {
            try {
                // The landing page is launched from finally, so it opens after both counts, after
                // the timeout, or when the wait is interrupted.
                latch.await(timeoutSeconds, TimeUnit.SECONDS);
            } catch (Exception ex) {
            } finally {
                launchLanding();
            }
        }

        public final void launchLanding() {
            // Passes the ad detail as the "data" extra, finishes the current activity, then lets
            // the host proceed on the main thread, where the steps run.
            Intent intent = new Intent(activity, SpeechVoiceMallLandingActivity.class);
            intent.putExtra("data", adDetail);
            activity.startActivity(intent);
            activity.finish();
            activity.runOnUiThread(((PlaybackHost) callback)::proceed);
        }
    }
}
