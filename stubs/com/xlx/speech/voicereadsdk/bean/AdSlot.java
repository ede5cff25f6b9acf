package com.xlx.speech.voicereadsdk.bean;

/**
 * Stand-in for the voice-read ad SDK's ad slot: which resource to load an ad for, and the user.
 */
public class AdSlot {

    private final String resourceId;
    private final String userId;
    private final String nickname;

    public AdSlot(String resourceId, String userId, String nickname) {
        this.resourceId = resourceId;
        this.userId = userId;
        this.nickname = nickname;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }
}
