/*
 * Drives the open step of a voice ad page as a PlaybackController. onReady may start a click guide
 * and arms the voice image's record listener. When recording completes, it reports the open to the
 * server through the user API. On success it adjusts the close text and either plays the ad's open
 * voice or waits one second before onOpenSuccess, which shows a success tip and, a second later,
 * runs CallbackRunnable. The handler and voicePlayer are shared between these callbacks and the
 * show, hide and destroy methods.
 */
package app.voice.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.xlx.speech.voicereadsdk.R;
import com.xlx.speech.voicereadsdk.bean.resp.PageConfig;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.constant.VoiceConstant;
import com.xlx.speech.voicereadsdk.ui.widget.GestureGuideView;
import com.xlx.speech.voicereadsdk.ui.widget.XfermodeTextView;
import com.xlx.speech.voicereadsdk.ui.widget.XlxVoiceCustomVoiceImage;

import java.util.Collections;
import java.util.HashMap;

import util.ui.CommonUtils;
import sdk.voice.core.report.StatHelper;
import app.voice.core.user.UserHolder;
import app.voice.playback.PlaybackController;
import app.voice.playback.PlaybackHost;
import app.voice.net.HttpCallback;
import app.voice.net.NetException;
import app.voice.net.RequestParams;
import app.voice.audio.AudioPlayer;
import app.sdk.core.util.MallUtil;
import app.speech.reading.ActionCallback;
import app.voice.sdk.util.TipHelper;

public class OpenPackageHandler implements PlaybackController {

    public SingleAdDetailResult adDetail;
    public XlxVoiceCustomVoiceImage voiceImage;
    public TextView tipText;
    public XfermodeTextView maskText;
    public TextView closeText;
    public GestureGuideView guideView;
    public AudioPlayer voicePlayer;
    public ActionCallback actionCallback;
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so this object must
     * be created on a thread that has one.
     */
    public Handler handler = new Handler();
    /**
     * While true, each completed recording is tracked as a reading_voice_click; onRecordComplete
     * sets it back to true every time.
     */
    public boolean autoOpenEnabled = true;

    public OpenPackageHandler(
            SingleAdDetailResult adDetail,
            XlxVoiceCustomVoiceImage voiceImage,
            TextView tipText,
            XfermodeTextView maskText,
            TextView closeText,
            GestureGuideView guideView
    ) {
        this.adDetail = adDetail;
        this.voiceImage = voiceImage;
        this.tipText = tipText;
        this.maskText = maskText;
        this.closeText = closeText;
        this.guideView = guideView;
    }

    @Override
    public void onReady(PlaybackCallback playbackCallback) {
        // The callback must be a PlaybackHost. When its pageConfig is null no guide is shown; when
        // set, its spotVoice must be present.
        PlaybackHost callback = (PlaybackHost) playbackCallback;
        PageConfig pageConfig = callback.pageData.pageConfig;
        if (pageConfig != null && pageConfig.spotVoice.showNewUserGuide) {
            guideView.setVisibility(View.VISIBLE);
            guideView.repeat = true;
            guideView.guideImage.setImageResource(R.drawable.xlx_voice_open_package_guide_click);
            guideView.startGuide(true);
        }
        this.voiceImage.setOpenPackageModel(true);
        this.voiceImage.setRecordListener(new XlxVoiceCustomVoiceImage.RecordListener() {

            @Override
            public void onRecordComplete() {
                if (autoOpenEnabled) {
                    StatHelper.track("reading_voice_click", Collections.singletonMap("issuccess", 0));
                }

                autoOpenEnabled = true;
                guideView.stopGuide();
                guideView.setVisibility(View.INVISIBLE);
                // The verify tip shows while the report is in flight, until a success, no-network
                // or failure tip replaces it.
                TipHelper.showTip(tipText, adDetail, "tip_verify");
                String logId = adDetail.logId;
                // Built fresh on each completion, so every recording sends its own report with
                // this ad's logId.
                HttpCallback<Object> httpCallback = new HttpCallback<Object>() {

                    @Override
                    public void onSuccess(Object result) {
                        String voiceUrl = adDetail.advertOpen.getVoiceUrl();
                        if (actionCallback != null) {
                            // Cancels actionCallback, if one is set, before the open voice starts.
                            actionCallback.cancel();
                        }
                        // Either flag keeps the close text visible but unclickable, switching it
                        // to the second close tip only when readingNoReward is 0; with neither
                        // flag the close text is removed.
                        if (adDetail.hasAutomaticOpen == 1 || adDetail.hasCloseGetReward == 1) {
                            if (adDetail.readingNoReward == 0) {
                                closeText.setText(adDetail.readingTips.getCloseTipsTwo());
                            }
                            closeText.setClickable(false);
                        } else {
                            closeText.setVisibility(View.GONE);
                        }
                        // A null or empty voice URL skips the audio, and success follows after a
                        // fixed 1000 ms on handler; otherwise PlayCompleteListener, given this
                        // handler and the callback, receives the player's events.
                        if (!TextUtils.isEmpty(voiceUrl)) {
                            // A new player is made for each success; the field keeps only the
                            // latest, which onShow, onHide and onDestroy act on.
                            voicePlayer = MallUtil.createPlayer();
                            voicePlayer.setListener(new PlayCompleteListener(OpenPackageHandler.this, playbackCallback));
                            voicePlayer.play(voiceUrl);
                        } else {
                            handler.postDelayed(() -> onOpenSuccess(playbackCallback), 1000);
                        }
                    }

                    @Override
                    public void onError(NetException e) {
                        super.onError(e);
                        voiceImage.reset();
                        // The voice image is reset on every error; the tip then separates a
                        // transport failure (NET_ERROR_CODE) from any HTTP or server error code.
                        if (e.code == VoiceConstant.NET_ERROR_CODE) {
                            TipHelper.showTip(tipText, adDetail, "tip_no_net");
                        } else {
                            TipHelper.showTip(tipText, adDetail, "tip_failed");
                        }
                        // getMessage gives the stored NetException message, such as the server's
                        // msg or the HTTP status message.
                        MallUtil.showMessage(e.getMessage());
                    }
                };
                UserHolder userHolder = UserHolder.Holder.instance;
                HashMap params = CommonUtils.createMapWithUser(userHolder, "logId", logId);
                // buildBaseParams serializes the logId map into the JSON "data" field of the
                // common request.
                userHolder.api.reportClickOpenSuccess(RequestParams.buildBaseParams(params)).enqueue(httpCallback);
            }

            @Override
            public void onRecordStart() {

            }

            @Override
            public void onRecordStop() {

            }

            @Override
            public void onRecordCancel() {

            }

        });
    }

    /**
     * Two timed steps: success is shown at once, and CallbackRunnable runs 1000 ms later on
     * handler, so an onDestroy before then cancels it.
     */
    public final void onOpenSuccess(PlaybackCallback callback) {
        TipHelper.showTip(tipText, adDetail, "tip_success");
        this.voiceImage.showSuccess();
        this.handler.postDelayed(new CallbackRunnable(this, callback), 1000);
    }

    /**
     * Pause and resume reach only the open voice. Until it starts, voicePlayer is null and both
     * do nothing.
     */
    @Override
    public void onShow() {
        if (voicePlayer != null) {
            voicePlayer.resume();
        }
    }

    @Override
    public void onHide() {
        if (voicePlayer != null) {
            voicePlayer.pause();
        }
    }

    /** Drops the pending success steps and stops the open voice. */
    @Override
    public void onDestroy() {
        // A null token removes every pending runnable, both the delayed onOpenSuccess and
        // CallbackRunnable.
        handler.removeCallbacksAndMessages(null);
        if (voicePlayer != null) {
            // The listener is detached before stop, so this handler's PlayCompleteListener no
            // longer hears from the player.
            voicePlayer.setListener(null);
            voicePlayer.stop();
        }
    }
}
