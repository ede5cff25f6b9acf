package com.xlx.speech.voicereadsdk.bean.resp;

import com.xlx.speech.voicereadsdk.bean.AdReward;

import java.util.HashMap;

/** Stand-in for the voice-read ad SDK's multiple-reward ad: its ad detail and reward map; travels as JSON. */
public class MultipleRewardAdResult extends JsonParcelable {

    public SingleAdDetailResult advert;
    public HashMap<Float, AdReward> rewardMap;

    public HashMap<Float, AdReward> getRewardMap() {
        return rewardMap;
    }

    public static final Creator<MultipleRewardAdResult> CREATOR = creator(MultipleRewardAdResult.class);
}
