/*
 * Keeps the app's process-wide state in mutable static fields: session and user details, chapter
 * position and caches, ad and reward counters, payment items, fixed page addresses and config.
 * Code reads and writes the fields directly, and nothing in this class synchronizes them. The
 * singleton instance exists to reach the four instance setters, which reject null through
 * Intrinsics before storing. saveMobile is static and stores whatever it gets.
 */
package app.reward.state;

import cn.admobiletop.adsuyi.ad.data.ADSuyiRewardVodAdInfo;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.lannolia.comic.mvvm.model.bean.AD;
import com.lannolia.comic.mvvm.model.bean.AdGroup;
import com.lannolia.comic.mvvm.model.bean.ChapterDetails;
import com.lannolia.comic.mvvm.model.bean.ChapterList;
import com.lannolia.comic.mvvm.model.bean.Config;
import com.lannolia.comic.mvvm.model.bean.PayItem;
import com.lannolia.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class AppGlobals {

    /**
     * Created eagerly at class load. Call setErrorMessage, setSessionToken, setNickname and
     * setPhoneNumber through it, since they are instance methods on otherwise static state.
     */
    public static final AppGlobals instance = new AppGlobals();

    public static UserInfo userInfo;
    /**
     * Starts as a MutableLiveData with no value set, so observers get nothing until some code
     * posts a Bean.
     */
    public static MutableLiveData<Bean<UserInfo>> userCenterCache = new MutableLiveData<>();
    /**
     * Starts as an empty string, not null, until setSessionToken stores a value. nickname,
     * referralCode, phoneNumber and savedMobile also start empty.
     */
    public static String sessionToken = "";
    public static String nickname = "";
    public static String wechatAppId = "YOUR_WECHAT_APP_ID";
    public static String referralCode = "";
    public static String phoneNumber = "";
    /** The mobile a verification code was last sent to (startTime is when). */
    public static String savedMobile = "";
    public static int chapterIndex;
    public static List<ChapterList> chapterList;
    public static int taskCount;
    public static int retryCount;
    public static int adCount;
    public static int rewardProgress;
    public static boolean rewardReady;
    public static long startTime;
    public static String ossEndpoint = "http://oss-cn-shanghai.aliyuncs.com";
    public static String appKey = "qhmh";
    public static AD adInfo;
    /**
     * Both reward ad groups are null until assigned. The KsRewardVideoAd pair on the next line
     * follows the same pattern.
     */
    public static AdGroup<ADSuyiRewardVodAdInfo> rewardAdGroup, fallbackAdGroup;
    public static KsRewardVideoAd ksRewardAd, ksRewardAdBackup;
    public static String pendingTag;
    public static String orderNo;
    public static List<PayItem> payItems;
    public static List<String> idList = new ArrayList<>();
    public static String userAgreementUrl = "https://api.reader.example/user_agreement.html";
    public static String privacyPolicyUrl = "https://api.reader.example/privacy_agreement.html";
    public static String rechargeAgreementUrl = "https://api.reader.example/recharge_agreement.html";
    public static String feedbackUrl = "https://at.umtrack.com/K9f0za";
    public static String customerServiceUrl = "https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=&urlTitle=&language=ZHCN&otherParams={%22peerId%22:%22YOUR_PEER_ID%22}";
    public static String firstInstallKey = "firstInstall";
    public static String firstInstallTag = "firstInstall";
    public static String sourceTag = "";
    /**
     * A non-null default Config built from three fixed arguments, so readers get a value before
     * any code replaces it.
     */
    public static Config appConfig = new Config(1, "100000000", "support_account");
    /**
     * Maps a string key to a cached chapter-details Bean. It starts empty and is a plain HashMap,
     * so a missing key returns null.
     */
    public static HashMap<String, Bean<ChapterDetails>> chapterDetailsCache = new HashMap<>();
    public static String channelName;
    public static String deviceId;
    public static String errorMessage = "";
    /** The preferences file (and key) that counts the first interstitial. */
    public static String spTitle = "comic_sp";
    /** The screen width in px, set at start. */
    public static int screenWidth;

    /**
     * Setters pass the value to Intrinsics.checkNotNullParameter before storing; assigning the static field directly skips
     * that step.
     */
    public final void setErrorMessage(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        errorMessage = value;
    }

    public final void setSessionToken(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        sessionToken = value;
    }

    public final void setNickname(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        nickname = value;
    }

    /**
     * Unlike the setters, this is static and has no null check, so a null mobile is stored as is.
     */
    public static void saveMobile(String mobile) {
        savedMobile = mobile;
    }

    public final void setPhoneNumber(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        phoneNumber = value;
    }

}
