/*
 * Opens the live-stream link when the live ad is clicked. The ad click is reported only while
 * clickReported is false, and the flag is then set, so repeat clicks skip the report. A successful
 * launch sets liveOpenState to 1. Any failure shows the uninstall tip and may open a fallback
 * package.
 */
package app.live.room;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.xlx.speech.voicereadsdk.bean.req.BaseAppInfo;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceLiveAdActivity;

import java.util.List;

import app.sdk.core.util.MallUtil;
import app.download.SafeClickListener;
import sdk.voice.core.report.StatHelper;

public class LiveAdClickListener extends SafeClickListener {
    public final SpeechVoiceLiveAdActivity activity;

    public LiveAdClickListener(SpeechVoiceLiveAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        StatHelper.record("liv_ad_click");
        
        if (!activity.clickReported) {
            BaseAppInfo appInfo = new BaseAppInfo();
            appInfo.setAdId(activity.adDetail.adId);
            appInfo.setLogId(activity.adDetail.logId);
            appInfo.setTagId(activity.adDetail.tagId);
            appInfo.setFromPage("3");
            MallUtil.reportAdClick(appInfo);
            SpeechVoiceLiveAdActivity.setClickReported(activity, true);
        }

        SpeechVoiceLiveAdActivity act = activity;
        // Any Throwable falls to the fallback branch, for example ActivityNotFoundException when
        // nothing handles the link. Because liveOpenState is set inside the try, it changes only
        // after startActivity returns.
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(act.adDetail.advertLive.getLiveLink()));
            act.startActivity(intent);
            act.liveOpenState = 1;
        } catch (Throwable throwable) {
            MallUtil.showToast(act.adDetail.advertLive.getUnInstallTips());
            List<String> packageNames = act.adDetail.advertLive.getPackageNames();
            // Only the first package name is tried. A null or empty list leaves just the toast.
            if (packageNames != null && packageNames.size() > 0) {
                MallUtil.openPackage(act, packageNames.get(0));
            }
        }
    }
}
