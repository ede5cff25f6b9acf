package com.xlx.speech.voicereadsdk.bean;

import java.io.Serializable;

/**
 * Stand-in for the voice-read ad SDK's reward of an ad at an ICPM: its text, count and name.
 */
public class AdReward implements Serializable {

    private String rewardInfo;
    private float rewardCount;
    private String rewardName;

    public AdReward(String rewardInfo, int level) {
        this.rewardInfo = rewardInfo;
    }

    public String getRewardInfo() {
        return rewardInfo;
    }

    public float getRewardCount() {
        return rewardCount;
    }

    public String getRewardName() {
        return rewardName;
    }
}
