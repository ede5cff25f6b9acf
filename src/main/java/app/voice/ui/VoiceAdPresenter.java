/*
 * Drives one voice ad playback. start wires the views and sets a skip handler and a player
 * listener. When there is no audio it finishes after a fixed wait; otherwise it plays the audio,
 * first raising the volume directly or through a dialog when needed. finishPlayback, release and
 * onPlaybackComplete share the teardown steps: detach the player listener, cancel the single
 * pending delayed task, and restore a volume saved before it was raised. pause and resume pass
 * through to the player, and resume does nothing once closed is set.
 */
package app.voice.ui;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xlx.speech.voicereadsdk.bean.resp.AdAppIntroduceInfoList;
import com.xlx.speech.voicereadsdk.bean.resp.PageConfig;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.bean.resp.VolumeAdjusting;

import java.util.List;

import app.voice.audio.AudioPlayer;
import app.sdk.core.util.MallUtil;
import app.voice.dialog.VolumeDialog;
import app.voice.playback.PlaybackController;
import app.voice.playback.PlaybackHost;
import app.voice.playback.PlaybackState;
import sdk.voice.core.report.StatHelper;
import app.download.DelayedRunner;
import app.voice.util.TouchBlocker;
import app.voice.volume.AudioHelper;
import app.voice.widget.MessageDialog;
import app.voice.widget.VoiceListener;

public class VoiceAdPresenter implements PlaybackController {
    public PlaybackState playbackState;
    /**
     * 1 labels the skip view as a close action and 2 as a skip; only 2 finishes playback on tap,
     * through SkipClickListener.
     */
    public int closeType;
    public final String audioUrl;
    /**
     * Audio length in milliseconds; the result-based constructors convert from seconds, so a
     * duration of 12.5 becomes 12500.
     */
    public final int durationMillis;
    public final int firstCloseTime;
    public Activity activity;
    public TextView countView;
    public RecyclerView listView;
    public TextView skipView;
    public VoiceListener voiceListener;
    public final AudioPlayer audioPlayer;
    public TextView subtitleView;
    public List<AdAppIntroduceInfoList> introList;
    public MessageDialog messageDialog;
    public String tips = "", tipsBold = "";
    public int playState;
    public final AudioHelper audioHelper;
    /**
     * Only the first constructor sets this; the others keep true, so start may raise the volume
     * for them as well.
     */
    public boolean allowVolumeAdjust = true;
    public boolean closed = false;
    public boolean ended = false;
    public boolean hasActivity = false;
    public boolean ready = true;
    /**
     * Holds at most one pending task at a time: either the 5-second finish for missing audio or
     * the 100 ms delayed start.
     */
    public DelayedRunner delayedRunner;
    public SingleAdDetailResult adResult;
    public PageConfig pageConfig;
    /**
     * The volume before start raised it, or -1 when there is nothing to restore; restoring resets
     * it to -1 so the volume is put back only once.
     */
    public int savedVolume = -1;

    /**
     * Used with an activity. It reads timing, close settings, the intro list and the audio URL
     * from the ad result, and missing play tips become empty strings.
     */
    public VoiceAdPresenter(Activity activity, RecyclerView listView, TextView countView, TextView skipView,
                            SingleAdDetailResult result, VoiceListener voiceListener, AudioHelper audioHelper, boolean allowVolumeAdjust) {
        this.activity = activity;
        hasActivity = true;
        this.skipView = skipView;
        this.listView = listView;
        this.countView = countView;
        this.voiceListener = voiceListener;
        audioPlayer = MallUtil.getAudioPlayer();
        this.audioHelper = audioHelper;
        tips = result.voicePlayTips != null ? result.voicePlayTips.getTips() : "";
        tipsBold = result.voicePlayTips != null ? result.voicePlayTips.getTipsBold() : "";
        durationMillis = (int) (result.advertVoiceIntroduce.duration * 1000.0F);
        firstCloseTime = result.playFirstShowCloseTime;
        closeType = result.playFirstShowClose;
        introList = result.advertVoiceIntroduce.infoList;
        audioUrl = result.advertVoiceIntroduce.audio;
        this.allowVolumeAdjust = allowVolumeAdjust;
        adResult = result;
    }

    /**
     * Reads the ad result the same way, but without an activity, and adds a subtitle view and a
     * message dialog.
     */
    public VoiceAdPresenter(RecyclerView listView, TextView countView, TextView skipView, TextView subtitleView,
                            SingleAdDetailResult result, MessageDialog messageDialog, AudioHelper audioHelper) {
        this.listView = listView;
        this.countView = countView;
        this.skipView = skipView;
        this.subtitleView = subtitleView;
        this.messageDialog = messageDialog;
        audioPlayer = MallUtil.getAudioPlayer();
        this.audioHelper = audioHelper;
        tips = result.voicePlayTips != null ? result.voicePlayTips.getTips() : "";
        tipsBold = result.voicePlayTips != null ? result.voicePlayTips.getTipsBold() : "";
        durationMillis = (int) (result.advertVoiceIntroduce.duration * 1000.0F);
        firstCloseTime = result.playFirstShowCloseTime;
        closeType = result.playFirstShowClose;
        introList = result.advertVoiceIntroduce.infoList;
        audioUrl = result.advertVoiceIntroduce.audio;
    }

    /**
     * Takes every value directly; duration is expected to be in milliseconds already.
     */
    public VoiceAdPresenter(RecyclerView listView, TextView countView, TextView skipView, TextView subtitleView,
                            String tips, String tipsBold, int duration, int closeType, int firstCloseTime,
                            List<AdAppIntroduceInfoList> introList, MessageDialog messageDialog,
                            AudioPlayer audioPlayer, AudioHelper audioHelper, String audioUrl) {
        this.listView = listView;
        this.countView = countView;
        this.skipView = skipView;
        this.subtitleView = subtitleView;
        this.tips = tips;
        this.tipsBold = tipsBold;
        this.durationMillis = duration;
        this.firstCloseTime = firstCloseTime;
        this.closeType = closeType;
        this.introList = introList;
        this.messageDialog = messageDialog;
        this.audioPlayer = audioPlayer;
        this.audioHelper = audioHelper;
        this.audioUrl = audioUrl;
    }


    @Override
    public void start(PlaybackCallback callback) {
        PlaybackHost host = (PlaybackHost) callback;
        // The host state and its page config are captured here and used by the volume checks below
        // and by finishPlayback, so start must run before finishPlayback.
        playbackState = host.state;
        pageConfig = playbackState.pageConfig;
        ready = true;
        if (MallUtil.blockListTouch) {
            listView.setOnTouchListener(new TouchBlocker(this));
        }
        if (subtitleView != null) {
            // The subtitle starts with the text of the first intro entry; a null or empty list
            // leaves it unchanged.
            if (introList != null && introList.size() > 0) {
                this.subtitleView.setText(introList.get(0).text);
            }
        }
        countView.setVisibility(View.VISIBLE);
        if (subtitleView != null) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setSelected(true);
        }
        // The skip view stays hidden at start. Its label depends on closeType, and any value other
        // than 1 or 2 leaves it empty.
        if (skipView != null) {
            skipView.setVisibility(View.GONE);
            skipView.setText(closeType == 1 ? " | 关闭" : (closeType == 2 ? " | 跳过" : ""));
            skipView.setOnClickListener(new SkipClickListener(this, callback));
        }
        audioPlayer.setListener(new PlaybackReadyListener(this, callback));
        playState = 0;
        // A missing URL, including the literal string "null", skips the audio: playback is
        // finished after 5 seconds so the host still proceeds.
        if (TextUtils.isEmpty(audioUrl) || audioUrl.equals("null")) {
            delayedRunner = new DelayedRunner(5000L);
            delayedRunner.schedule(() -> finishPlayback(callback));
            return;
        }
        // When volume adjustment is not allowed, the audio plays at the current volume with no
        // check.
        if (!allowVolumeAdjust) {
            startPlayback();
            return;
        }
        // The volume is raised without asking only when it is above zero, the page config exists,
        // and either the ringer is normal or the config has volume settings whose isShow is not 1;
        // otherwise the dialog path decides.
        boolean canAdjustDirectly = audioHelper.getVolume() > 0 && pageConfig != null
                && (audioHelper.getAudioManager().getRingerMode() == AudioManager.RINGER_MODE_NORMAL
                || (pageConfig.volumeAdjusting != null && pageConfig.volumeAdjusting.isShow != 1));


        if (canAdjustDirectly) {
            savedVolume = audioHelper.getVolume();
            float multiplier = 0.3f;
            if (pageConfig != null && pageConfig.volumeAdjusting != null) {
                multiplier = pageConfig.volumeAdjusting.getClientVolumeRate() / 100f;
            }

            // Example: a maximum of 15 and a client rate of 30 give a multiplier of 0.3 and a
            // threshold of 4; a saved volume of 3 is raised, while 5 is left alone.
            int resumeVol = (int) (audioHelper.getMaxVolume() * multiplier);
            if (savedVolume < resumeVol) {
                audioHelper.setVolumeRate(multiplier);
            }

            startPlayback();
        } else {
            // With no config the rate falls back to 0.3, which matches the 30 in the default
            // dialog config.
            VolumeAdjusting config = playbackState.pageConfig != null ? playbackState.pageConfig.volumeAdjusting : null;
            VolumeDialog dialog = getVolumeDialog(config);
            float rate = config != null ? config.getClientVolumeRate() / 100f : 0.3f;
            dialog.confirmListener = new VolumeConfirmListener(this, rate);
            int targetVol = (int) (audioHelper.getMaxVolume() * rate);
            dialog.cancelListener = new VolumeCancelListener(this);
            // The dialog appears only when the current volume is below the target; otherwise
            // playback starts at once.
            if (audioHelper.getVolume() < targetVol) {
                StatHelper.trackEvent("voice_regulate_view");
                dialog.show();
            } else {
                startPlayback();
            }
        }
    }

    /**
     * A null config is replaced by a default with a rate of 30, and each text is set only on the
     * dialog views that exist.
     */
    @NonNull
    private VolumeDialog getVolumeDialog(VolumeAdjusting v) {
        Context context = listView.getContext();
        if (v == null) {
            v = new VolumeAdjusting("调节音量",
                    "该广告需要播放声音才能正常浏览， 是否将音量跳高到30%", "确认", "不调整", 30, 1);
        }

        VolumeDialog dialog = new VolumeDialog(context);
        String title = v.getTitle();
        if (dialog.titleView != null) {
            dialog.titleView.setText(title);
        }
        String tip = v.getTip();
        if (dialog.tipView != null) {
            dialog.tipView.setText(tip);
        }
        String btn = v.getBtn();
        if (dialog.confirmView != null) {
            dialog.confirmView.setText(btn);
        }
        String cancelBtn = v.getCancelBtn();
        if (dialog.cancelView != null) {
            dialog.cancelView.setText(cancelBtn);
        }
        return dialog;
    }

    /**
     * The state is marked finished and the listener is detached before stop, so the stop is not
     * reported back through PlaybackReadyListener; cleanup runs before the host proceeds.
     */
    public final void finishPlayback(PlaybackCallback callback) {
        playbackState.finished = true;
        audioPlayer.setListener(null);
        audioPlayer.stop();
        onPlaybackComplete();
        ((PlaybackHost) callback).proceed();
    }

    public final void startPlayback() {
        // The delayed start task is scheduled 100 ms ahead, while the audio starts loading right
        // away.
        delayedRunner = new DelayedRunner(100L);
        delayedRunner.schedule(new DelayedStartRunnable(this));
        audioPlayer.play(audioUrl);
    }

    @Override
    public void pause() {
        audioPlayer.pause();
    }

    @Override
    public void resume() {
        // Once closed is set, resume leaves the player paused.
        if (!closed) {
            audioPlayer.resume();
        }
    }

    @Override
    public void release() {
        // The listener is removed before stopping, as in finishPlayback, any pending delayed
        // start or finish is cancelled, and a raised volume is put back.
        audioPlayer.setListener(null);
        audioPlayer.stop();
        cancelDelayed();
        if (savedVolume > -1) {
            audioHelper.setVolume(savedVolume);
            savedVolume = -1;
        }
    }

    /**
     * Setting the field to null after cancelling makes repeated calls harmless.
     */
    public final void cancelDelayed() {
        if (delayedRunner != null) {
            delayedRunner.cancel();
        }
        delayedRunner = null;
    }

    /**
     * Hides the skip, count and subtitle views. The count and subtitle views become INVISIBLE and
     * keep their space, while the skip view becomes GONE.
     */
    public void onPlaybackComplete() {
        cancelDelayed();
        StatHelper.trackEvent("broadcast_complete");

        if (skipView != null) {
            this.skipView.setVisibility(View.GONE);
        }
        this.countView.setVisibility(View.INVISIBLE);
        if (this.subtitleView != null) {
            this.subtitleView.setVisibility(View.INVISIBLE);
        }

        if (savedVolume > -1) {
            audioHelper.setVolume(savedVolume);
            savedVolume = -1;
        }
    }
}
