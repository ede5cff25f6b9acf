/*
 * Robolectric tests of AdLoader. Each load is checked by the position ids recorded in
 * ADSuyiAd.requests and by the events an Events callback records. setUp resets the shared static
 * state before every test, so tests do not depend on run order. Members are expected to be refused
 * without any request. A member's reward video goes through only while AdManager.canLoadReward is
 * set, and that load clears the flag.
 */
package app.ad.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.lannolia.comic.mvvm.model.bean.AdGroup;
import com.lannolia.comic.mvvm.model.bean.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.comic.core.config.ad.AdPosition;
import app.comic.core.widget.AdViewHolder;
import app.reward.state.AppGlobals;
import cn.admobiletop.adsuyi.ad.ADSuyiAd;
import cn.admobiletop.adsuyi.ad.data.ADSuyiAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeExpressAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;

import static app.comic.core.config.ad.AdPosition.*;

/**
 * Robolectric supplies a real Activity, resources and a controllable main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    /** Records the callback's events. */
    static class Events<T> implements AdManager.Callback<T> {
        /**
         * Event names in arrival order; failures carry their message so assertions can match the
         * text.
         */
        final List<String> seen = new ArrayList<>();
        /**
         * Holds the last group received, which gives the tests the loaded ad object.
         */
        AdGroup<T> group;

        public void onAdReceived(AdGroup<T> group) { this.group = group; seen.add("received"); }
        public void onAdFailed(String error) { seen.add("failed " + error); }
        public void onAdClick() { seen.add("click"); }
        public void onAdExpose() { seen.add("expose"); }
        public void onAdClose() { seen.add("close"); }
    }

    private Activity activity;

    @Before
    public void setUp() {
        // A fully set-up activity, so position ids and views can resolve resources.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ADSuyiAd.requests.clear();
        AdManager.canLoadReward = false;
        // Every test starts as a non-member; tests switch with member(true).
        member(false);
    }

    private static void member(boolean vip) {
        AppGlobals.userInfo = new UserInfo();
        // isVip is 1 for members and 0 otherwise.
        AppGlobals.userInfo.isVip = vip ? 1 : 0;
    }

    private List<String> ids(AdPosition... positions) {
        List<String> ids = new ArrayList<>();
        for (AdPosition position : positions) {
            ids.add(position.getPosId(activity));
        }
        return ids;
    }

    @Test
    public void interstitialByType() {
        Events<Object> events = new Events<>();
        // Fifteen calls, with type 0 twice. The expected list has the literal id first, then one
        // position per remaining type in order, so the second 0 maps to 韩漫插屏 and 33 to 应用外解锁插屏.
        for (int type : new int[]{0, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 33}) {
            AdLoader.loadInterstitial(activity, type, (AdManager.Callback) events);
        }
        List<String> expected = new ArrayList<>(Arrays.asList("YOUR_AD_POS_ID"));
        expected.addAll(ids(韩漫插屏, 耽美插屏, 分类插屏, 免费插屏, Vip插屏, 小说插屏, 书架插屏, 搜索插屏, 查看更多插屏, 福利中心插屏, 漫画详情插屏, 卸载插屏, 阅读页插屏, 应用外解锁插屏));
        assertEquals(expected, ADSuyiAd.requests);
        // Only the first two events are checked, since every load adds its own events; group holds
        // the last ad received.
        assertEquals(Arrays.asList("received", "expose"), events.seen.subList(0, 2));
        // Cleared so that only the click and close events are asserted.
        events.seen.clear();
        ((ADSuyiAdInfo) events.group.getAdObject()).click();
        ((ADSuyiAdInfo) events.group.getAdObject()).close();
        assertEquals(Arrays.asList("click", "close"), events.seen);

        member(true);
        events.seen.clear();
        AdLoader.loadInterstitial(activity, 1, (AdManager.Callback) events);
        assertEquals(Collections.singletonList("failed 会员免广告"), events.seen);
        // The member's refusal adds no request: the count stays at the 15 made above.
        assertEquals(15, ADSuyiAd.requests.size());
    }

    @Test
    public void rewardVideoByType() {
        Events<ADSuyiRewardVodAdInfo> events = new Events<>();
        // Types 17 to 34 make eighteen calls. Types 21 and 33 map to an empty id, which is still
        // requested and fails with ADSuyiError -1.
        for (int type = 17; type <= 34; type++) {
            AdLoader.loadRewardVod(activity, type, events);
        }
        List<String> expected = ids(催更打赏, 免费漫画点击开始阅读, 视频任务, 金币翻倍);
        expected.add("");
        expected.addAll(ids(首页点击存纸条, 存放男生纸条, 存放女生纸条, 抽取男生纸条, 抽取女生纸条, 盲盒立即领取, 新人金币翻倍, 章节解锁, 免费漫画每隔2章, 卸载激励视频, 签到翻倍));
        expected.add("");
        expected.addAll(ids(应用外解锁激励));
        assertEquals(expected, ADSuyiAd.requests);
        assertTrue(events.seen.contains("failed ADSuyiError(-1, 广告位ID为空)"));

        member(true);
        events.seen.clear();
        AdLoader.loadRewardVod(activity, 17, events);
        assertEquals(Collections.singletonList("failed 会员免广告"), events.seen);
        // The flag lets one member load through, and that load resets it to false.
        AdManager.canLoadReward = true;
        AdLoader.loadRewardVod(activity, 17, events);
        assertFalse(AdManager.canLoadReward);
        // Index 1, because index 0 holds the refusal from the call before.
        assertEquals("received", events.seen.get(1));
        ADSuyiRewardVodAdInfo info = events.group.getAdObject();
        assertEquals(ids(催更打赏).get(0), info.posId);
        List<String> closed = new ArrayList<>();
        // Closing the ad fires both the callback's close and the group's own listener.
        events.group.setListener(() -> closed.add("group"));
        info.close();
        assertEquals("close", events.seen.get(2));
        assertEquals(Collections.singletonList("group"), closed);

        // Drives RewardAdListener directly. The failure text is the ad info's text followed by the
        // error's text, with no separator.
        new RewardAdListener(events, new AdGroup()).onVideoError(info, new ADSuyiError(3, "timeout"));
        assertEquals("failed ADSuyiRewardVodAdInfo(pos_15)ADSuyiError(3, timeout)", events.seen.get(3));
    }

    @Test
    public void nativeAdIsRenderedIntoTheContainer() {
        AppGlobals.screenWidth = 1080;
        FrameLayout container = new FrameLayout(activity);
        View old = new View(activity);
        container.addView(old);
        Events<ADSuyiNativeAdInfo> events = new Events<>();
        AdLoader.loadNative(activity, container, 14, events);
        assertEquals(ids(章节底部信息流), ADSuyiAd.requests);
        // Expected ad width is the screen width minus 20dp in pixels, for example 1080 − 40 = 1040
        // at density 2.
        assertEquals(1080 - (int) (20 * activity.getResources().getDisplayMetrics().density), ADSuyiAd.lastParams.adSize.getWidth());
        // The earlier child is gone: the container holds only the ad's view.
        assertEquals(1, container.getChildCount());
        assertSame(((ADSuyiNativeExpressAdInfo) events.group.getAdObject()).getNativeExpressAdView(container), container.getChildAt(0));
        assertEquals(Arrays.asList("received", "expose"), events.seen);

        // A released ad is still reported as received and set as the group's object, but its view
        // is not the one in the container.
        ADSuyiNativeExpressAdInfo released = new ADSuyiNativeExpressAdInfo(null, "pos_31");
        released.release();
        new NativeAdListener(events, new AdGroup<>(), container).onAdReceive(Collections.singletonList(released));
        assertEquals("received", events.seen.get(2));
        assertSame(((ADSuyiNativeExpressAdInfo) events.group.getAdObject()), released);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) != released.getNativeExpressAdView(container));
    }

    @Test
    public void dismissSlidesBackAndRemovesTheAdView() {
        FrameLayout parent = new FrameLayout(activity);
        View item = new View(activity);
        View ad = new View(activity);
        parent.addView(item);
        parent.addView(ad);
        item.setTranslationY(200);
        new DismissAnimatorListener(new AdViewHolder(item, ad), parent).onAnimationEnd(new ValueAnimator());
        // At 2900 ms nothing has changed yet. After one more second the item is back at 0 and the
        // ad view is removed, so the delayed step falls in between.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertEquals(200f, item.getTranslationY(), 0f);
        assertEquals(2, parent.getChildCount());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0f, item.getTranslationY(), 0f);
        assertEquals(1, parent.getChildCount());
        assertSame(item, parent.getChildAt(0));
    }
}
