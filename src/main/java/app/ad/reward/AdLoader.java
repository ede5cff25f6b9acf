/*
 * Turns an integer ad type into an ad position id and starts an ad request in one of three
 * formats: interstitial (types 0–12 and 33), reward video (17–20, 22–32 and 34) or native (13–16).
 * Each method first resolves the position id with its own switch and then checks
 * VipManager.isVip(). If the request goes ahead, it builds a fresh SDK ad object and an empty
 * AdGroup, sets unmuted playback, attaches a listener that holds the callback, and calls loadAd. A
 * type outside a method's table resolves to an empty position id. State shared across calls is a
 * preferences counter for type 0, the static AdManager.canLoadReward flag and
 * AppGlobals.screenWidth.
 */
package app.ad.reward;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import cn.admobiletop.adsuyi.ad.ADSuyiInterstitialAd;
import cn.admobiletop.adsuyi.ad.ADSuyiNativeAd;
import cn.admobiletop.adsuyi.ad.ADSuyiRewardVodAd;
import cn.admobiletop.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.admobiletop.adsuyi.ad.entity.ADSuyiAdSize;
import cn.admobiletop.adsuyi.ad.entity.ADSuyiExtraParams;

import com.lannolia.comic.mvvm.model.bean.AdGroup;

import app.ad.reward.AdManager.Callback;
import app.reward.state.AppGlobals;
import app.comic.core.config.ad.AdPosition;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoader {
    /**
     * Requests an interstitial. A VIP user gets callBack.onAdFailed with a fixed message and no
     * request is made. Otherwise the listener receives callBack, the AdGroup and the activity.
     */
    public static final void loadInterstitial(Activity activity, int type, Callback<ADSuyiInterstitialAdInfo> callBack) {
        String posId;

        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        switch (type) {
            case 0: {
                // 第一次展示时使用固定广告位，之后使用韩漫插屏广告位
                String title = AppGlobals.spTitle;
                // Reads a counter stored under the key AppGlobals.spTitle in a private preferences
                // file of the same name; it is 0 when the key has never been written.
                int shownCount = activity.getSharedPreferences(title, Context.MODE_PRIVATE).getInt(title, 0);
                // On the first call ever, counter 0 is raised to 1 and saved, and the fixed
                // literal position id is used. From then on the stored 1 sends every type 0 call
                // to the 韩漫插屏 position. This method only ever writes 1, so the counter acts as a
                // once-only flag.
                if (shownCount == 0) {
                    shownCount++;
                    SharedPreferences.Editor editor = activity.getSharedPreferences(title, Context.MODE_PRIVATE).edit();
                    editor.putInt(title, shownCount);
                    // apply() writes to disk in the background but updates the in-memory
                    // preferences at once, so a second call in the same process already reads 1.
                    editor.apply();
                    posId = "YOUR_AD_POS_ID";
                    break;
                } else {
                    posId = AdPosition.韩漫插屏.getPosId(activity);
                    break;
                }
            }
            case 1:
                posId = AdPosition.耽美插屏.getPosId(activity);
                break;
            case 2:
                posId = AdPosition.分类插屏.getPosId(activity);
                break;
            case 3:
                posId = AdPosition.免费插屏.getPosId(activity);
                break;
            case 4:
                posId = AdPosition.Vip插屏.getPosId(activity);
                break;
            case 5:
                posId = AdPosition.小说插屏.getPosId(activity);
                break;
            case 6:
                posId = AdPosition.书架插屏.getPosId(activity);
                break;
            case 7:
                posId = AdPosition.搜索插屏.getPosId(activity);
                break;
            case 8:
                posId = AdPosition.查看更多插屏.getPosId(activity);
                break;
            case 9:
                posId = AdPosition.福利中心插屏.getPosId(activity);
                break;
            case 10:
                posId = AdPosition.漫画详情插屏.getPosId(activity);
                break;
            case 11:
                posId = AdPosition.卸载插屏.getPosId(activity);
                break;
            case 12:
                posId = AdPosition.阅读页插屏.getPosId(activity);
                break;
            case 33:
                posId = AdPosition.应用外解锁插屏.getPosId(activity);
                break;
            default:
                posId = "";
                break;
        }

        // The position lookup runs before this check, so for type 0 a VIP user still uses up the
        // first-call slot even though no ad is requested.
        if (VipManager.isVip()) {
            callBack.onAdFailed("会员免广告");
            return;
        }


        ADSuyiInterstitialAd interstitialAd = new ADSuyiInterstitialAd(activity);
        // A new, empty AdGroup is made per request and handed only to this request's listener.
        AdGroup<ADSuyiInterstitialAdInfo> adGroup =new AdGroup();
        // Video interstitials play with sound.
        ADSuyiExtraParams params = new ADSuyiExtraParams.Builder()
                .setVideoWithMute(false)
                .build();
        interstitialAd.setLocalExtraParams(params);
        InterstitialAdListener listener = new InterstitialAdListener(callBack, adGroup, activity);
        // The listener is attached before loadAd so that it is in place for every event of this
        // load.
        interstitialAd.setListener(listener);
        interstitialAd.loadAd(posId);
    }


    /**
     * Loads a reward video for types 17–34. The request only goes out when VipManager.isVip() is false or
     * AdManager.canLoadReward is true.
     */
    public static final void loadRewardVod(Activity activity, int type, Callback<ADSuyiRewardVodAdInfo> callBack) {
        String posId;

        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        switch (type) {
            case 17:
                posId = AdPosition.催更打赏.getPosId(activity);
                break;
            case 18:
                posId = AdPosition.免费漫画点击开始阅读.getPosId(activity);
                break;
            case 19:
                posId = AdPosition.视频任务.getPosId(activity);
                break;
            case 20:
                posId = AdPosition.金币翻倍.getPosId(activity);
                break;
            case 22:
                posId = AdPosition.首页点击存纸条.getPosId(activity);
                break;
            case 23:
                posId = AdPosition.存放男生纸条.getPosId(activity);
                break;
            case 24:
                posId = AdPosition.存放女生纸条.getPosId(activity);
                break;
            case 25:
                posId = AdPosition.抽取男生纸条.getPosId(activity);
                break;
            case 26:
                posId = AdPosition.抽取女生纸条.getPosId(activity);
                break;
            case 27:
                posId = AdPosition.盲盒立即领取.getPosId(activity);
                break;
            case 28:
                posId = AdPosition.新人金币翻倍.getPosId(activity);
                break;
            case 29:
                posId = AdPosition.章节解锁.getPosId(activity);
                break;
            case 30:
                posId = AdPosition.免费漫画每隔2章.getPosId(activity);
                break;
            case 31:
                posId = AdPosition.卸载激励视频.getPosId(activity);
                break;
            case 32:
                posId = AdPosition.签到翻倍.getPosId(activity);
                break;
            case 34:
                posId = AdPosition.应用外解锁激励.getPosId(activity);
                break;
            default:
                posId = "";
                break;
        }


        // A non-VIP user always gets a request. For example, isVip() true with canLoadReward false
        // fails with the fixed message and returns before the flag is touched, so the flag stays
        // false.
        if (VipManager.isVip() && !AdManager.canLoadReward) {
            callBack.onAdFailed("会员免广告");
            return;
        }

        ADSuyiRewardVodAd vodAd = new ADSuyiRewardVodAd(activity);
        ADSuyiExtraParams params = new ADSuyiExtraParams.Builder()
        .setVideoWithMute(false)
        .build();
        vodAd.setLocalExtraParams(params);
        AdGroup<ADSuyiRewardVodAdInfo> adGroup =new AdGroup();

        // Unlike the interstitial and native listeners, this one gets no activity or container,
        // only the callback and the group.
        RewardAdListener listener = new RewardAdListener(callBack, adGroup);
        vodAd.setListener(listener);
        vodAd.loadAd(posId);
        // The flag is cleared after every load. A later call with isVip() true fails until
        // canLoadReward is set true again.
        AdManager.canLoadReward = false;
    }


    /**
     * Requests a native ad for types 13–16. After the VIP check, the listener gets the container
     * so that it can put the rendered ad view into it.
     */
    public static final void loadNative(Activity activity, FrameLayout flContainer, int type, Callback<ADSuyiNativeAdInfo> callBack) {
        String posId;

        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(flContainer, "flContainer");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        switch (type) {
            case 13:
                posId = AdPosition.阅读页Banner.getPosId(activity);
                break;
            case 14:
                posId = AdPosition.章节底部信息流.getPosId(activity);
                break;
            case 15:
                posId = AdPosition.搜索页信息流.getPosId(activity);
                break;
            case 16:
                posId = AdPosition.退出信息流.getPosId(activity);
                break;
            default:
                posId = "";
                break;
        }

        if (VipManager.isVip()) {
            callBack.onAdFailed("会员免广告");
            return;
        }

        ADSuyiNativeAd nativeAd = new ADSuyiNativeAd(activity);
        AdGroup<ADSuyiNativeAdInfo> adGroup = new AdGroup();

        ADSuyiExtraParams.Builder builder = new ADSuyiExtraParams.Builder();
        int screenWidth = AppGlobals.screenWidth;
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullExpressionValue(activity.getResources(), "context.resources");
        // The requested width in pixels is the screen width less 20 dp, with height 0. For
        // example, screenWidth 1080 at density 3.0 gives 1080 - 60 = 1020. The int cast truncates
        // the dp product, so density 2.625 gives 52.5, cut to 52.
        ADSuyiAdSize adSize = new ADSuyiAdSize(screenWidth - ((int) (20 * activity.getResources().getDisplayMetrics().density)), 0);


        // Native video plays with sound.
        ADSuyiExtraParams params = builder.adSize(adSize).nativeAdPlayWithMute(false).build();

        nativeAd.setLocalExtraParams(params);
        NativeAdListener listener = new NativeAdListener(callBack, adGroup, flContainer);
        nativeAd.setListener(listener);
        nativeAd.loadAd(posId);
    }
}
