package com.xlx.speech.voicereadsdk.bean.resp;

import com.xlx.speech.voicereadsdk.bean.AdReward;

import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the voice-read ad SDK's ad detail, as the voice-ad server sends it (fields as the code
 * reads them). It travels between screens as a Parcelable holding its JSON.
 */
public class SingleAdDetailResult extends JsonParcelable {

    public String logId;
    public String tagId;
    public String adId;
    public String adName;
    public float icpmOne;
    /** Which of the SDK's screens shows the ad. */
    public int advertType;
    public int readingNoReward;
    public String packageName;
    public String downloadUrl;
    public String downloadTipsText;
    public HashMap<Float, AdReward> rewardMap;
    public AdvertLive advertLive;
    public String adContent;
    public String iconUrl;
    public String adUrl;
    public int urlScheme;
    public int h5Download;
    public float icpmTwo;
    public InstallTips installTips;
    public int experience;
    public VoicePlayTips voicePlayTips;
    public AdvertVoiceIntroduce advertVoiceIntroduce;
    public int playFirstShowCloseTime;
    public int playFirstShowClose;
    public AdvertOpen advertOpen;
    public int hasAutomaticOpen;
    public AdvertGoodsInfo advertGoods;
    public int hasCloseGetReward;
    public ReadingTips readingTips;
    /** The tip text for each tip type (tip_verify, tip_success, tip_failed, tip_no_net ...). */
    public java.util.Map<String, String> tips;
    /** The reading step: the slogan's audio, the QA (for a text QA), whether a landing page follows. */
    public String sloganAudio;
    public AdvertQa advertQa;
    public int hasLinkTask;
    public PageConfig pageConfig;

    /** The text QA: its answers, whether it is the user's first, and the success text. */
    public static class AdvertQa {
        private boolean firstRead;
        private String qaReadSuccessTip;
        public List<AdvertQaAnswer> answerList;

        public boolean isFirstRead() {
            return firstRead;
        }

        public String getQaReadSuccessTip() {
            return qaReadSuccessTip;
        }
    }

    /** The open-package step's voice. */
    public static class AdvertOpen {
        private String voiceUrl;

        public String getVoiceUrl() {
            return voiceUrl;
        }
    }

    /** The reading step's texts. */
    public static class ReadingTips {
        private String closeTipsTwo;

        public String getCloseTipsTwo() {
            return closeTipsTwo;
        }
    }

    /** The tips shown while the voice plays. */
    public static class VoicePlayTips {
        private String tips;
        private String tipsBold;

        public String getTips() {
            return tips;
        }

        public String getTipsBold() {
            return tipsBold;
        }
    }

    /** The spoken introduction: its audio, duration (seconds) and lines. */
    public static class AdvertVoiceIntroduce {
        public String audio;
        public float duration;
        public List<AdAppIntroduceInfoList> infoList;
    }

    public boolean isExperience() {
        return experience == 1;
    }

    /** The install tip's picture. */
    public static class InstallTips {
        private String installTipPic;

        public String getInstallTipPic() {
            return installTipPic;
        }
    }

    /** The live room's outside link: the app that plays it. */
    public static class AdvertLive {
        private String liveLink;
        private String unInstallTips;
        private List<String> packageNames;

        public String getLiveLink() {
            return liveLink;
        }

        public String getUnInstallTips() {
            return unInstallTips;
        }

        public List<String> getPackageNames() {
            return packageNames;
        }
    }

    public static final Creator<SingleAdDetailResult> CREATOR = creator(SingleAdDetailResult.class);
}
