package com.xlx.speech.voicereadsdk.entrance;

import android.content.Context;
import android.content.Intent;

import com.xlx.speech.voicereadsdk.bean.AdSlot;
import com.xlx.speech.voicereadsdk.bean.VoiceConfig;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

import app.voice.core.user.UserHolder;
import app.voice.net.HttpCallback;
import app.voice.net.NetException;
import app.voice.net.RequestParams;

/**
 * Stand-in for the voice-read ad SDK's ad manager: loads an ad for a slot from the voice-ad server,
 * tells the load listener, and shows the loaded ad on the SDK's screen for its type.
 */
public final class SpeechVoiceManager {

    private static final SpeechVoiceManager INSTANCE = new SpeechVoiceManager();

    private Context context;
    private VoiceConfig voiceConfig;
    private AdSlot adSlot;
    private VoiceAdListener voiceAdListener;
    private SingleAdDetailResult adDetail;

    public static SpeechVoiceManager getVoiceManager() {
        return INSTANCE;
    }

    public void init(Context context, VoiceConfig config) {
        this.context = context.getApplicationContext();
        this.voiceConfig = config;
    }

    public void loadVoiceAd(Context context, AdSlot slot, VoiceAdLoadListener listener) {
        this.adSlot = slot;
        this.adDetail = null;
        UserHolder.Holder.instance.api.getSingleAd(RequestParams.buildBaseParams(slot)).enqueue(new HttpCallback<SingleAdDetailResult>() {
            @Override
            public void onSuccess(SingleAdDetailResult result) {
                adDetail = result;
                listener.onAdLoadSuccess(result.icpmOne, result.advertType, result.readingNoReward);
            }

            @Override
            public void onError(NetException e) {
                listener.onAdLoadError(e.code, e.message);
            }
        });
    }

    /** Starts the SDK's screen for the loaded ad (the mall intro for a goods ad); an ad with no screen (or none loaded) is an error. */
    public void showVoiceAd(Context context, VoiceAdListener listener) {
        this.voiceAdListener = listener;
        Class<?> screen = adDetail == null ? null : adDetail.advertGoods != null
                ? com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceTiktokMallIntroduceActivity.class : screenFor(adDetail.advertType);
        if (screen == null) {
            listener.onAdError(adDetail == null ? 0 : adDetail.advertType);
            return;
        }
        Intent intent = new Intent(context, screen).putExtra("data", adDetail);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The SDK's screen for an advert type. */
    private static Class<?> screenFor(int advertType) {
        switch (advertType) {
            case 1:
                return com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceLiveVideoStyle1Activity.class;
            case 2:
                return com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceLiveVideoStyle2Activity.class;
            case 3:
                return com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceLiveAdActivity.class;
            case 4:
                return com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardSingleActivity.class;
            case 5:
                return com.xlx.speech.voicereadsdk.ui.activity.mutual.SpeechVoiceSloganReadActivity.class;
            case 6:
                return com.xlx.speech.voicereadsdk.ui.activity.mutual.SpeechVoiceOpenActivity.class;
            case 7:
                return com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceReadActivity.class;
            default:
                return null;
        }
    }

    public Context getContext() {
        return context;
    }

    public VoiceConfig getVoiceConfig() {
        return voiceConfig;
    }

    public AdSlot getAdSlot() {
        return adSlot;
    }

    public VoiceAdListener getVoiceAdListener() {
        return voiceAdListener;
    }

    public SingleAdDetailResult getAdDetail() {
        return adDetail;
    }
}
