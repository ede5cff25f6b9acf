/*
 * Full-screen view that plays a product video ad and steps its overlays through timed stages,
 * ending at a landing page or a buy link. The activity supplies the video controller and the
 * DelayedRunner. adDetail must be set before startPlayback, openLandingPage or buyGoods runs, as
 * each reads it. startPlayback installs player callbacks and schedules a task that reads the
 * position, advances playStage past 5, 6 and 9 seconds, and updates skip and countdown.
 * showAllViews and hideAllViews reset the overlays, and this package's listeners call back into
 * the public fields.
 */
package app.mall.ui;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.xlx.speech.voicereadsdk.R;
import com.xlx.speech.voicereadsdk.bean.req.BaseAppInfo;
import com.xlx.speech.voicereadsdk.bean.resp.AdvertGoodsInfo;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.component.media.video.VideoHost;
import com.xlx.speech.voicereadsdk.component.media.video.VideoPlayer;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceTiktokMallBottomPopupLandingActivity;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceTiktokMallIntroduceActivity;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceTiktokMallLandingActivity;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceTiktokMallPopupLandingActivity;
import com.xlx.speech.voicereadsdk.ui.widget.AspectRatioFrameLayout;
import com.xlx.speech.voicereadsdk.ui.widget.XlxVoiceNotesLayout;

import java.io.File;
import java.math.BigDecimal;

import app.voice.sdk.anim.ViewHider;
import app.download.DelayedRunner;
import app.download.SafeClickListener;
import sdk.voice.core.report.StatHelper;
import app.sdk.core.util.MallUtil;
import app.voice.audio.QaAudioListener;

public class MallIntroView extends FrameLayout {

    public SpeechVoiceTiktokMallIntroduceActivity activity;
    /**
     * Runs the playback task scheduled in startPlayback; presenter.cancel() stops it once the
     * video nears its end.
     */
    public DelayedRunner presenter;

    public ImageView posterView;

    public View countDownLayout;
    public AspectRatioFrameLayout ratioFrame;
    public TextureView playerView;
    public View googleIntroduceBgView;
    public TextView countDownView;
    public TextView skipView;
    public View countDownDividerView;

    // 静音
    public CheckBox muteCheckBox;

    public View adIconAnimView;
    public XlxVoiceNotesLayout notesLayout;

    // 商品信息
    public TextView goodsNameView;
    public TextView goodsDescView;

    // 推车
    public View trolleyLayout;

    public TextView goodsNameView2;
    public TextView goodsPromotionView;
    public TextView goodsIntroduceView;
    public View promotionLayout;
    public View introduceLayout;
    public Group featureGroup;

    // 购买
    public View buyLayout;
    public TextView buyView;

    // 购买按钮动画类型不为 1 时使用
    public View introduce3Layout;
    public ImageView goodsLogoView3;
    public TextView goodsNameView3;
    public TextView goodsIntroduceView3;
    public TextView buyView3;

    public ImageView goodsLogoView;
    public TextView trolleyTipView;
    public TextView trolleySubTipView;

    /**
     * The current stage animation; each stage start replaces it, and onAttachedToWindow cancels
     * and clears it.
     */
    public ValueAnimator animator;
    /**
     * Only moves up during playback, because each stage branch needs a lower current value;
     * showAllViews puts it back to 0.
     */
    public int playStage = 0; // 0、初始 1、展示促销信息 2、购买按钮高亮 3、商品介绍动画
    /**
     * Not set in this class; it must be assigned before startPlayback, openLandingPage or
     * buyGoods, which all dereference it and its advertGoods.
     */
    public SingleAdDetailResult adDetail;
    /**
     * Cast to VideoPlayer at every use, so the activity must hand out a VideoPlayer here.
     */
    public VideoHost videoController;

    public MallIntroView(SpeechVoiceTiktokMallIntroduceActivity activity) {
        super(activity, null, 0);
        this.activity = activity;
        videoController = activity.getVideoController();
        presenter = activity.getPresenter();
        // attachToRoot true makes the inflated views children of this FrameLayout, so the lookups
        // below find them; every id must exist in that layout or the casts and setOnClickListener
        // calls fail.
        LayoutInflater.from(activity).inflate(R.layout.xlx_voice_activity_video_mall, this, true);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        posterView = (ImageView) findViewById(R.id.xlx_voice_iv_poster);
        countDownLayout = findViewById(R.id.xlx_voice_layout_count_down);
        notesLayout = (XlxVoiceNotesLayout) findViewById(R.id.xlx_voice_notes);
        playerView = findViewById(R.id.xlx_voice_player_view);
        ratioFrame = findViewById(R.id.xlx_voice_ratio_frame);
        muteCheckBox = (CheckBox) findViewById(R.id.xlx_voice_cb_mute);
        // Wired before adDetail exists; this listener only touches the player's sound.
        muteCheckBox.setOnCheckedChangeListener(new MuteCheckListener(this));
        goodsDescView = (TextView) findViewById(R.id.xlx_voice_tv_goods_desc);
        goodsLogoView = (ImageView) findViewById(R.id.xlx_voice_iv_goods_logo);
        goodsNameView = (TextView) findViewById(R.id.xlx_voice_tv_goods_name);
        goodsNameView2 = (TextView) findViewById(R.id.xlx_voice_tv_goods_name2);
        goodsPromotionView = (TextView) findViewById(R.id.xlx_voice_tv_goods_promotion);
        promotionLayout = findViewById(R.id.xlx_voice_layout_promotion);
        introduceLayout = findViewById(R.id.xlx_voice_layout_introduce);
        goodsIntroduceView = (TextView) findViewById(R.id.xlx_voice_tv_goods_introduce);

        featureGroup = (Group) findViewById(R.id.xlx_voice_gp_feature);

        googleIntroduceBgView = findViewById(R.id.xlx_voice_iv_google_introduce_bg);
        trolleyLayout = findViewById(R.id.xlx_voice_layout_trolley);
        trolleyTipView = (TextView) findViewById(R.id.xlx_voice_tv_trolley_tip);
        trolleySubTipView = (TextView) findViewById(R.id.xlx_voice_tv_trolley_sub_tip);

        countDownView = (TextView) findViewById(R.id.xlx_voice_tv_count_down);
        skipView = (TextView) findViewById(R.id.xlx_voice_tv_skip);
        countDownDividerView = findViewById(R.id.xlx_voice_count_down_divider);

        buyLayout = findViewById(R.id.xlx_voice_layout_buy);
        buyView = (TextView) findViewById(R.id.xlx_voice_tv_buy);
        adIconAnimView = findViewById(R.id.xlx_voice_iv_ad_icon_anim);
        // Each handler holds this view and calls back into it; a load error in startPlayback may
        // later replace skipView's handler with a close action.
        skipView.setOnClickListener(new SkipClickListener(this));
        trolleyLayout.setOnClickListener(new TrolleyClickListener(this));
        buyLayout.setOnClickListener(new BuyClickListener(this));

        introduce3Layout = findViewById(R.id.xlx_voice_layout_introduce3);
        goodsLogoView3 = (ImageView) findViewById(R.id.xlx_voice_iv_goods_logo3);
        goodsNameView3 = (TextView) findViewById(R.id.xlx_voice_tv_goods_name3);
        goodsIntroduceView3 = (TextView) findViewById(R.id.xlx_voice_tv_goods_introduce3);
        buyView3 = (TextView) findViewById(R.id.xlx_voice_tv_buy3);
        View closeView3 = findViewById(R.id.xlx_voice_iv_close3);
        closeView3.setOnClickListener(new CloseClickListener(this));
    }

    /**
     * Hides the overlays, saves the current video frame, and starts one of three landing
     * activities for a result, chosen by pageType: 1 is the full page, 3 the bottom popup, and any
     * other value the popup.
     */
    public final void openLandingPage() {
        hideAllViews();

        // 如果不允许继续播放视频，暂停
        if (adDetail.advertGoods.getLandingPlayVideo() == 0) {
            ((VideoPlayer) videoController).pause();
        }

        // The name joins logId and the position in ms, e.g. log abc at 12345 ms gives
        // abc-12345.jpg, so frames taken at different positions get different files.
        File file = new File(activity.getCacheDir(), adDetail.logId + "-" + ((VideoPlayer) videoController).player.getCurrentPosition() + ".jpg");
        // TextureView.getBitmap copies the frame currently shown; it is taken after the optional
        // pause above.
        Bitmap bitmap = playerView.getBitmap();
        // The three branches differ only in the target activity and its requestCode; each sends
        // adDetail, the saved frame path and the activity's fromReplay flag.
        if (adDetail.advertGoods.getPageType() == 1) {
            String saveFile = MallUtil.saveBitmap(bitmap, file);
            boolean fromReplay = this.activity.fromReplay;
            Intent intent = new Intent(activity, SpeechVoiceTiktokMallLandingActivity.class);
            intent.putExtra("data", adDetail);
            intent.putExtra("EXTRA_BACKGROUND_FILE", saveFile);
            intent.putExtra("EXTRA_FROM_REPLAY", fromReplay);
            activity.startActivityForResult(intent, SpeechVoiceTiktokMallLandingActivity.requestCode);
        } else if (adDetail.advertGoods.getPageType() == 3) {
            String saveFile = MallUtil.saveBitmap(bitmap, file);
            boolean fromReplay = this.activity.fromReplay;
            Intent intent = new Intent(activity, SpeechVoiceTiktokMallBottomPopupLandingActivity.class);
            intent.putExtra("data", adDetail);
            intent.putExtra("EXTRA_BACKGROUND_FILE", saveFile);
            intent.putExtra("EXTRA_FROM_REPLAY", fromReplay);
            activity.startActivityForResult(intent, SpeechVoiceTiktokMallBottomPopupLandingActivity.requestCode);
        } else {
            String saveFile = MallUtil.saveBitmap(bitmap, file);
            boolean fromReplay = this.activity.fromReplay;
            Intent intent = new Intent(activity, SpeechVoiceTiktokMallPopupLandingActivity.class);
            intent.putExtra("data", adDetail);
            intent.putExtra("EXTRA_BACKGROUND_FILE", saveFile);
            intent.putExtra("EXTRA_FROM_REPLAY", fromReplay);
            activity.startActivityForResult(intent, SpeechVoiceTiktokMallPopupLandingActivity.requestCode);
        }
        // Called right after startActivityForResult, so the switch to the landing page
        // cross-fades.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Resets the countdown area, syncs the mute box with the player, installs load callbacks and
     * schedules the stage task; adDetail is read at once, so it must be set first.
     */
    public void startPlayback() {
        countDownView.setVisibility(View.VISIBLE);
        countDownDividerView.setVisibility(View.GONE);
        skipView.setVisibility(View.GONE);

        // setChecked calls MuteCheckListener only when the checked state changes, and that
        // listener then writes 0 or 1 back to the player.
        muteCheckBox.setChecked(((VideoPlayer) videoController).player.sound == 0f);
        ((VideoPlayer) videoController).player.setPlayMode(1);
        AdvertGoodsInfo advertGoods = adDetail.advertGoods;
        // jumpTime is compared below with currentTime2, which is in seconds, so the configured
        // value is used as seconds.
        BigDecimal jumpTime = new BigDecimal(advertGoods.getVideoJumpShowTime());
        ((VideoPlayer) videoController).setQaListener(new QaAudioListener() {
            @Override
            public void onError(int what) {
                // 如果视频控制器挂掉，提示错误
                if (what != 0) {
                    MallUtil.showMessage("视频加载失败", false);
                    countDownLayout.setVisibility(VISIBLE);
                    // Only when skip is hidden does it become a close button that finishes the
                    // activity; if skip is already visible, its existing handler stays.
                    if (skipView.getVisibility() != View.VISIBLE) {
                        skipView.setVisibility(View.VISIBLE);
                        countDownView.setVisibility(View.GONE);
                        skipView.setText("关闭");
                        skipView.setOnClickListener(new SafeClickListener() {
                            @Override
                            public void onSafeClick(View view) {
                                activity.finish();
                            }
                        });
                    }
                }
            }

            @Override
            public void onPrepared() {
                // 隐藏封面图
                posterView.setVisibility(View.GONE);
            }
        });
        // Each time the presenter runs this task it reads the player position and updates the
        // stages, the skip button and the countdown.
        presenter.schedule(new Runnable() {
            @Override
            public void run() {
                // 时长未知时不处理
                if (((VideoPlayer) videoController).player.getDuration() <= 0) {
                    return;
                }
                // Times are seconds with three decimals; from whole milliseconds the division is
                // exact, e.g. 14850 ms gives 14.850, so the two rounding modes give the same
                // value. currentTime2 adds activity.offsetMs, e.g. 3400 ms with offset 2000 gives
                // 5.400, and drives only skip and countdown, while the stages use currentTime.
                BigDecimal duration = new BigDecimal(((VideoPlayer) videoController).player.getDuration()).divide(BigDecimal.valueOf(1000), 3, BigDecimal.ROUND_HALF_DOWN);
                BigDecimal currentTime = new BigDecimal(((VideoPlayer) videoController).player.getCurrentPosition()).divide(new BigDecimal(1000), 3, BigDecimal.ROUND_HALF_UP);
                BigDecimal currentTime2 = new BigDecimal(((VideoPlayer) videoController).player.getCurrentPosition()).add(BigDecimal.valueOf(activity.offsetMs)).divide(new BigDecimal(1000), 3, BigDecimal.ROUND_HALF_UP);

                // Thresholds are tested from highest down and only one branch runs per pass, so a
                // jump straight past 9 s goes to stage 3 without running stages 1 and 2; the
                // playStage guards run each stage once until showAllViews resets it.
                if (currentTime.compareTo(BigDecimal.valueOf(9)) > 0 && playStage < 3) {

                    // Type 1 hides the goods texts at once and slides the introduce card; any
                    // other type grows introduce3Layout by scale and hides the texts only when
                    // that 800 ms animation ends.
                    if (adDetail.advertGoods.getBuyBtnAnimatorType() == 1) {
                        playStage = 3;
                        goodsNameView.setVisibility(View.GONE);
                        goodsDescView.setVisibility(View.GONE);

                        featureGroup.setVisibility(VISIBLE);
                        introduceLayout.setBackgroundResource(R.drawable.xlx_voice_bg_black_a15_r8);
                        // Values swing from minus the card width past 80, -60 and 40 to rest at 0
                        // over 1200 ms; GoodsAnimUpdateListener applies them each frame.
                        animator = ValueAnimator.ofFloat(-introduceLayout.getWidth(), 80, -60, 40, 0);
                        animator.setDuration(1200);
                        animator.setInterpolator(new DecelerateInterpolator(0.5f));
                        animator.addUpdateListener(new GoodsAnimUpdateListener(MallIntroView.this));
                        animator.start();
                    } else {
                        playStage = 3;
                        introduce3Layout.setVisibility(VISIBLE);
                        // ScaleUpdateListener uses the value from 0 to 1 directly as the card's
                        // scale factor.
                        animator = ValueAnimator.ofFloat(0, 1);
                        animator.setDuration(800);
                        animator.addUpdateListener(new ScaleUpdateListener(MallIntroView.this));
                        animator.addListener(new GoodsHideListener(MallIntroView.this));
                        animator.start();
                    }

                } else if (currentTime.compareTo(BigDecimal.valueOf(6)) > 0 && playStage < 2) {
                    // Stage 2 only changes the buy button's background.
                    playStage = 2;
                    buyLayout.setBackgroundResource(R.drawable.xlx_voice_bg_ff3360_a30_r5);
                } else if (currentTime.compareTo(BigDecimal.valueOf(5)) > 0 && playStage < 1) {
                    // Stage 1 swaps the trolley for the promotion and introduce views, keeps the
                    // feature group hidden until stage 3, and animates -300 to 0 over 500 ms.
                    playStage = 1;
                    buyLayout.setBackgroundResource(R.drawable.xlx_voice_bg_black_a30_r5);
                    promotionLayout.setVisibility(VISIBLE);
                    introduceLayout.setVisibility(VISIBLE);
                    featureGroup.setVisibility(View.GONE);
                    trolleyLayout.setVisibility(View.GONE);
                    introduceLayout.setBackground(null);
                    animator = ValueAnimator.ofFloat(-300, 0);
                    animator.setDuration(500);
                    animator.addUpdateListener(new PromoAnimUpdateListener(MallIntroView.this));
                    animator.start();
                }

                // 即将播放完成
                if (duration.subtract(currentTime).compareTo(BigDecimal.valueOf(0.2)) < 0) {
                    // Ends when under 0.2 s remain, e.g. duration 15.000 at position 14.850 leaves
                    // 0.150. Play type 1 stops the task and leaves a skip button; any other type
                    // pauses the video and opens the landing page.
                    if (adDetail.advertGoods.getPlayType() == 1) {
                        presenter.cancel();
                        skipView.setVisibility(VISIBLE);
                        countDownView.setVisibility(View.GONE);
                        countDownDividerView.setVisibility(View.GONE);
                    } else {
                        ((VideoPlayer) videoController).pause();
                        presenter.cancel();
                        openLandingPage();
                    }
                } else {
                    // 该广告位允许跳转
                    if (currentTime2.compareTo(jumpTime) >= 0) {
                        // Once shown here, skip is not hidden again by this task.
                        skipView.setVisibility(VISIBLE);
                        countDownDividerView.setVisibility(VISIBLE);
                    }

                    // Adds 1 and then truncates: duration 15.000 at currentTime2 3.400 gives 12.6,
                    // shown as 12s. Since intValue truncates toward zero, the result is 0 or less
                    // only after currentTime2 passes duration.
                    int countDown = duration.subtract(currentTime2).add(BigDecimal.valueOf(1)).intValue();
                    if (countDown <= 0) {
                        countDownDividerView.setVisibility(View.GONE);
                        countDownView.setVisibility(View.GONE);
                    } else {
                        countDownView.setText(countDown + "s");
                    }
                }
            }
        });
    }

    /**
     * Restores the idle overlays for a fresh run: hideAllViews first clears everything, then the
     * base views return. Promotion, introduce and introduce3 stay hidden until their stages show
     * them, the poster stays up until onPrepared hides it, and resetting playStage lets the 5, 6
     * and 9 s stages fire again.
     */
    public void showAllViews() {
        posterView.setVisibility(View.VISIBLE);

        hideAllViews();
        countDownLayout.setVisibility(VISIBLE);
        adIconAnimView.setVisibility(VISIBLE);
        notesLayout.setVisibility(VISIBLE);
        muteCheckBox.setVisibility(VISIBLE);
        googleIntroduceBgView.setVisibility(VISIBLE);
        trolleyLayout.setVisibility(VISIBLE);
        goodsNameView.setVisibility(VISIBLE);
        goodsDescView.setVisibility(VISIBLE);

        playStage = 0;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // post runs the refresh later on the UI thread, after the attach call has returned.
        notesLayout.post(notesLayout::refresh);
        ViewHider.hideDelayed(adIconAnimView, 5000);

        // Drops a stage animation left from an earlier attachment so it stops driving views.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the overlays keep their layout space; posterView and
     * buyLayout are left as they are.
     */
    public final void hideAllViews() {
        countDownLayout.setVisibility(INVISIBLE);
        adIconAnimView.setVisibility(INVISIBLE);
        notesLayout.setVisibility(INVISIBLE);
        muteCheckBox.setVisibility(INVISIBLE);
        googleIntroduceBgView.setVisibility(INVISIBLE);
        promotionLayout.setVisibility(INVISIBLE);
        introduceLayout.setVisibility(INVISIBLE);
        trolleyLayout.setVisibility(INVISIBLE);
        goodsNameView.setVisibility(INVISIBLE);
        goodsDescView.setVisibility(INVISIBLE);
        introduce3Layout.setVisibility(INVISIBLE);
    }

    /**
     * Static so click listeners can call it with their held view. It reports ad, log and tag ids
     * with fromPage 3, records a shopping_click event, and then passes the goods' URL type, URL,
     * package names and uninstall tips to MallUtil.openBuyLink.
     */
    public static void buyGoods(MallIntroView mallView) {
        BaseAppInfo appInfo = new BaseAppInfo();
        appInfo.setAdId(mallView.adDetail.adId);
        appInfo.setLogId(mallView.adDetail.logId);
        appInfo.setTagId(mallView.adDetail.tagId);
        appInfo.setFromPage("3");
        MallUtil.reportAppInfo(appInfo);

        StatHelper.track("shopping_click");
        MallUtil.openBuyLink(
                mallView.activity,
                mallView.adDetail.logId,
                mallView.adDetail.advertGoods.getBuyUrlType(),
                mallView.adDetail.advertGoods.getBuyUrl(),
                mallView.adDetail.advertGoods.getPackageNames(),
                mallView.adDetail.advertGoods.getUnInstallTips()
        );
    }
}
