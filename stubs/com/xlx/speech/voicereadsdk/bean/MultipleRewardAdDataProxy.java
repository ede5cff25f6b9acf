package com.xlx.speech.voicereadsdk.bean;

import com.xlx.speech.voicereadsdk.bean.resp.MultipleRewardAdResult;

/** Stand-in for the voice-read ad SDK's IAdData over a multiple-reward ad (its ad detail). */
public class MultipleRewardAdDataProxy extends SingleAdDataProxy {

    public MultipleRewardAdDataProxy(MultipleRewardAdResult result) {
        super(result.advert);
    }
}
