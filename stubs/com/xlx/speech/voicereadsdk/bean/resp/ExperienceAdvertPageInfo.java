package com.xlx.speech.voicereadsdk.bean.resp;

import java.io.Serializable;
import java.util.List;

/** Stand-in for the voice-read ad SDK's experience page settings, as the voice-ad server sends them. */
public class ExperienceAdvertPageInfo implements Serializable {

    private int checkAppDirectoryExist;
    private int beginExperienceMode;
    private int autoBeginExperienceWaitTime;
    private int surplusNeedSeconds;
    private int downloadTips;
    private AdvertAppInfo advertAppInfo;
    private List<String> appPermissionList;
    private DownloadH5Config downloadH5Config;
    private int canDownloadPause;
    private List<GuideListDTO> guideList;
    private String downloadingClickTip;
    private int btnTipsShow;
    private int checkPic;
    private com.xlx.speech.voicereadsdk.bean.ScreenshotConfig screenshotConfig;

    public com.xlx.speech.voicereadsdk.bean.ScreenshotConfig getScreenshotConfig() {
        return screenshotConfig;
    }

    public static class AdvertAppInfo implements Serializable {
        public boolean hasAdvertAppInfo;
    }

    public static class DownloadH5Config implements Serializable {
        private int waitSecond;
        private String tips;

        public int getWaitSecond() {
            return waitSecond;
        }

        public String getTips() {
            return tips;
        }
    }

    public static class GuideListDTO implements Serializable {
        private String title;

        public String getTitle() {
            return title;
        }
    }

    public int getCheckAppDirectoryExist() {
        return checkAppDirectoryExist;
    }

    public int getBeginExperienceMode() {
        return beginExperienceMode;
    }

    public int getAutoBeginExperienceWaitTime() {
        return autoBeginExperienceWaitTime;
    }

    public int getSurplusNeedSeconds() {
        return surplusNeedSeconds;
    }

    public int getDownloadTips() {
        return downloadTips;
    }

    public AdvertAppInfo getAdvertAppInfo() {
        return advertAppInfo;
    }

    public List<String> getAppPermissionList() {
        return appPermissionList;
    }

    public DownloadH5Config getDownloadH5Config() {
        return downloadH5Config;
    }

    public int getCanDownloadPause() {
        return canDownloadPause;
    }

    public List<GuideListDTO> getGuideList() {
        return guideList;
    }

    public String getDownloadingClickTip() {
        return downloadingClickTip;
    }

    public int getBtnTipsShow() {
        return btnTipsShow;
    }

    public int getCheckPic() {
        return checkPic;
    }
}
