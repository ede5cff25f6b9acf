package com.xlx.speech.voicereadsdk.component.media.video;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.TextureView;

import com.xlx.speech.voicereadsdk.ui.widget.AspectRatioFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the voice-read ad SDK's stream player: it renders nothing, but a stream it is given
 * buffers, becomes ready (an http, https or rtmp URL) or fails, and its position advances while it
 * plays; each of these is reported to the listeners.
 */
public class VideoPlayerImpl extends VideoPlayer {

    public interface Listener {
        void onReady();

        void onBuffering();

        void onError(String message);
    }

    public final Core core = new Core();
    public AspectRatioFrameLayout ratioFrameLayout;
    public final List<Listener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public VideoPlayerImpl(Context context) {
    }

    public void registerListener(Listener listener) {
        listeners.add(listener);
    }

    public void setStream(String url) {
        core.pause();
        core.ready = false;
        core.position = 0;
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onBuffering();
        }
        String scheme = url == null ? null : Uri.parse(url).getScheme();
        boolean playable = "http".equals(scheme) || "https".equals(scheme) || "rtmp".equals(scheme);
        handler.post(() -> {
            for (Listener listener : new ArrayList<>(listeners)) {
                if (playable) {
                    listener.onReady();
                } else {
                    listener.onError("cannot play " + url);
                }
            }
            if (playable) {
                core.ready = true;
                core.setPlayWhenReady(core.playWhenReady);
            }
        });
    }

    @Override
    public void pause() {
        core.pause();
    }

    public void resume() {
        core.setPlayWhenReady(true);
    }

    @Override
    public void release() {
        core.pause();
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    /** The playback clock: the position grows while ready and playing. */
    public static class Core {
        public TextureView view;
        public boolean playWhenReady;
        boolean ready;
        long position;
        long startedAt = -1;

        public void setView(TextureView view) {
            this.view = view;
        }

        public void setPlayWhenReady(boolean play) {
            pause();
            playWhenReady = play;
            if (play && ready) {
                startedAt = SystemClock.elapsedRealtime();
            }
        }

        public long getCurrentPosition() {
            return position + (startedAt < 0 ? 0 : SystemClock.elapsedRealtime() - startedAt);
        }

        public void pause() {
            position = getCurrentPosition();
            startedAt = -1;
            playWhenReady = false;
        }
    }
}
