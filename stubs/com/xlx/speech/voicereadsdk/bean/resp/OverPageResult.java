package com.xlx.speech.voicereadsdk.bean.resp;

import com.google.gson.Gson;

import java.util.List;

/**
 * Stand-in for the voice-read ad SDK's live room page ("over page"), as the voice-ad server sends
 * it; it travels between screens as a Parcelable holding its JSON.
 */
public class OverPageResult extends JsonParcelable {

    /** The page as the server sent it (JSON). */
    public String getRawData() {
        return new Gson().toJson(this);
    }

    private String sponsorLogo;
    private String adName;
    private String appIcon;
    private String appName;
    private String adIntroduce;
    private String appButton;
    private String chetTip;
    private List<AdTagDTO> adTags;
    private int imPollMilliseconds;
    private long requestTime;
    private String liveStream;
    private int showClose;
    private int closeShowTime;
    private List<String> commonWords;
    private int rewardMultiple;

    public static class AdTagDTO {
        private String icon;
        private String text;

        public String getIcon() {
            return icon;
        }

        public String getText() {
            return text;
        }
    }

    public String getSponsorLogo() {
        return sponsorLogo;
    }

    public String getAdName() {
        return adName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getAdIntroduce() {
        return adIntroduce;
    }

    public String getAppButton() {
        return appButton;
    }

    public String getChetTip() {
        return chetTip;
    }

    public List<AdTagDTO> getAdTags() {
        return adTags;
    }

    public int getImPollMilliseconds() {
        return imPollMilliseconds;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public String getLiveStream() {
        return liveStream;
    }

    public int getShowClose() {
        return showClose;
    }

    public int getCloseShowTime() {
        return closeShowTime;
    }

    public List<String> getCommonWords() {
        return commonWords;
    }

    public int getRewardMultiple() {
        return rewardMultiple;
    }

    public static final Creator<OverPageResult> CREATOR = creator(OverPageResult.class);
}
