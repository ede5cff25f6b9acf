/*
 * Runs a reward ad in which the user installs and tries another app, then returns to claim a
 * reward. onCreate builds an IAdData proxy from the launching intent, either from a single ad
 * detail or from a multiple-reward result, and an AdvertController then downloads, installs and
 * opens the advertised app. experienceState records progress: leaving the screen can start a
 * server-side experience and post a delayed reminder, returning asks the server to check the step,
 * and screen on/off broadcasts restart or close the experience. Page configuration is fetched
 * lazily into pageInfo and supplies wait times, tips and the reward dialog content. Subclasses
 * supply onExperienceChecked and onH5WaitChanged and must call initAdController.
 */
package app.live.room;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.xlx.speech.voicereadsdk.R;
import com.xlx.speech.voicereadsdk.bean.AdReward;
import com.xlx.speech.voicereadsdk.bean.DownloadInfo;
import com.xlx.speech.voicereadsdk.bean.HttpResponse;
import com.xlx.speech.voicereadsdk.bean.IAdData;
import com.xlx.speech.voicereadsdk.bean.MultipleRewardAdDataProxy;
import com.xlx.speech.voicereadsdk.bean.SingleAdDataProxy;
import com.xlx.speech.voicereadsdk.bean.req.BaseAppInfo;
import com.xlx.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo;
import com.xlx.speech.voicereadsdk.bean.resp.ExperienceCheckResult;
import com.xlx.speech.voicereadsdk.bean.resp.MultipleRewardAdResult;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdListener;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceAppInfoActivity;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardReservedActivity;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardSingleActivity;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceUploadPictureActivity;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechWebViewActivity;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;

import retrofit2.Call;

import app.voice.core.base.BaseActivity;
import sdk.voice.core.report.StatHelper;
import app.voice.core.user.UserHolder;
import voiceread.ad.core.dialog.ExperienceRewardDialog;
import app.voice.core.dialog.LoadingDialog;
import app.ui.dialog.NoticeDialog;
import voiceread.ad.core.dialog.SimpleRewardDialog;
import app.voice.core.download.ExitManager;
import voiceread.ad.core.helper.AdvertController;
import voiceread.ad.core.helper.AppConfig;
import voiceread.ad.core.helper.NumberFormatter;
import app.voice.net.HttpCallback;
import app.voice.net.NetException;
import app.voice.net.RequestParams;
import voiceread.ad.core.reward.RewardHelper;
import app.sdk.core.util.MallUtil;
import util.ui.CommonUtils;
import voiceread.hook.auto.click.ClickTracker;
import voiceread.stat.core.show.ShowRecorder;

/**
 * Base activity for the experience-style ad; it is registered as a listener on its own
 * AdvertController, and all handler work runs on the main looper.
 */
public abstract class BaseExperienceAdvertActivity extends BaseActivity implements AdvertController.StateListener {
   public AdvertController advertController;
   public IAdData adData;
   public ExperienceRewardDialog rewardDialog;
   /**
    * Set once the reward dialog is shown; from then on openAdUrl, scheduleAutoBegin and onResume
    * stop moving experienceState.
    */
   public boolean rewardCpa;
   /**
    * Guards recordLandingDownloadClick so the download click is reported at most once per activity
    * instance.
    */
   public boolean landingDownloadReported;
   /**
    * Delayed reminder posted by scheduleRewardNotification; kept so cancelRewardNotification can
    * remove it before it runs.
    */
   public Runnable rewardNotifyTask;
   public Runnable autoBeginTask;
   public Handler handler = new Handler(Looper.getMainLooper());
   public boolean h5DownloadWaiting = false;
   /**
    * Set once the advertised app has been opened or the H5 wait has finished; later H5 download
    * clicks then open the page with no wait.
    */
   public boolean appOpenedFlag = false;
   public Runnable delayedH5Task;
   public ExperienceAdvertPageInfo pageInfo;
   /**
    * Remaining experience seconds from pageInfo; the reminder is delayed by this value plus 3
    * seconds, and none is posted while it is 0 or below.
    */
   public int surplusSeconds;
   /**
    * 0 idle, 1 waiting to auto-begin, 2 the app was opened, 3 the server accepted startExperience;
    * onCreate, onResume, the screen receiver and the network callbacks all write it.
    */
   public int experienceState;
   public SingleAdDetailResult singleAdDetail;
   public MultipleRewardAdResult multipleRewardResult;
   /**
    * Keyed by the icpm value that RewardHelper.getReward looks up; replaced in onCreate by the map
    * carried in the intent.
    */
   public HashMap<Float, AdReward> rewardMap = new HashMap<>();
   public BroadcastReceiver screenReceiver;
   /**
    * Holds only the startExperience call, so onResume can cancel it before its success handler
    * sets state 3.
    */
   public Call<HttpResponse<Object>> pendingRequest;

   /**
    * 初始化广告控制器并注册监听
    */
   public void initAdController() {
      // Subclasses must call this before onResume, which uses advertController without a null
      // check.
      this.advertController = AdvertController.create(this, this.adData.getAdId(), this.adData.getLogId(), this.adData.getPackageName());
      this.advertController.addListener(this);
      this.advertController.tagId = this.adData.getTagId();
      // An install triggered by the controller goes through openExperienceLanding, so it uses the
      // same install call as a click on a downloaded app.
      this.advertController.installAction = () -> this.openExperienceLanding();
      this.registerScreenReceiver();
   }

   /**
    * 打开上传截图页
    *
    * @param startDownload 是否同时拉起应用
    */
   public void openUploadPage(boolean startDownload) {
      Intent intent = new Intent(this, SpeechVoiceUploadPictureActivity.class);
      intent.putExtra("data", this.singleAdDetail);
      intent.putExtra("EXTRA_MULTIPLE_REWARD", this.multipleRewardResult);
      intent.putExtra("EXTRA_EXPERIENCE_ADVERT_PAGE", this.pageInfo);
      intent.putExtra("extra_is_launch_app", startDownload);
      this.startActivity(intent);
   }

   /**
    * 发放奖励
    *
    * @param seconds 弹窗倒计时秒数，不大于0时按4秒
    */
   public void showRewardDialog(int seconds) {
      VoiceAdListener voiceAdListener = SpeechVoiceSdk.getAdManger().getVoiceAdListener();
      if (voiceAdListener != null) {
         String tagId = this.adData.getTagId();
         SingleAdDetailResult adResult = this.getIntent().getParcelableExtra("data");
         // Uses the same test as hasIcpmTwo: readingNoReward of 0 in the intent's detail selects
         // icpmTwo; without that detail icpmOne is reported.
         boolean noReward = adResult != null && adResult.readingNoReward == 0;

         voiceAdListener.onRewardVerify(tagId, noReward ? this.adData.getIcpmTwo() : this.adData.getIcpmOne(), 2);
      }

      // Set before the dialog appears so later lifecycle callbacks do not restart the experience
      // while it counts down.
      this.rewardCpa = true;
      NoticeDialog rewardDialog = this.createRewardDialog();
      // Closing the reward dialog in any way ends the flow through ExitManager.
      rewardDialog.setOnDismissListener(dialog -> ExitManager.Holder.instance.exit());
      rewardDialog.show();
      // A count of 0 or a negative one becomes 4, so showRewardDialog(0) counts down 4 seconds.
      if (seconds <= 0) {
         seconds = 4;
      }

      rewardDialog.startCountdown(seconds);
   }

   /**
    * 创建奖励弹窗
    */
   public NoticeDialog createRewardDialog() {
      // Subclasses may override this; the default shows the current reward text from
      // getCurrentReward.
      SimpleRewardDialog rewardDialog = new SimpleRewardDialog(this);
      rewardDialog.rewardInfoView.setText(this.getCurrentReward().getRewardInfo());
      return rewardDialog;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (savedInstanceState != null) {
         this.rewardCpa = savedInstanceState.getBoolean("STATE_REWARD_CPA", false);
         this.experienceState = savedInstanceState.getInt("STATE_START_EXPERIENCE", 0);
         // A process restarted mid-experience comes back with state 2 raised to 3, so the next
         // onResume runs the server step check instead of waiting for another start.
         if (this.experienceState == 2) {
            this.experienceState = 3;
         }

         // Pairs with the STATE_REWARD_MAP entry written in onSaveInstanceState.
         RewardHelper.restoreState(savedInstanceState);
      }

      // A single ad detail under "data" takes precedence; without one the multiple-reward result
      // must be in the intent.
      this.singleAdDetail = this.getIntent().getParcelableExtra("data");
      if (this.singleAdDetail != null) {
         this.adData = new SingleAdDataProxy(this.singleAdDetail);
         this.rewardMap = this.singleAdDetail.rewardMap;
      } else {
         // The show event and onAdShow are fired only on the multiple-reward path and are skipped
         // for the multiple-reward single subclass.
         if (!(this instanceof SpeechVoiceMultipleRewardSingleActivity)) {
            ShowRecorder.record(this);
            if (SpeechVoiceSdk.getAdManger().getVoiceAdListener() != null) {
               SpeechVoiceSdk.getAdManger().getVoiceAdListener().onAdShow();
            }
         }

         this.multipleRewardResult = this.getIntent().getParcelableExtra("EXTRA_MULTIPLE_REWARD");
         this.adData = new MultipleRewardAdDataProxy(this.multipleRewardResult);
         this.rewardMap = this.multipleRewardResult.getRewardMap();
      }

      this.adData.getPackageName();
      if (!AppConfig.RELEASE_VALUES[0].equals(AppConfig.getInstance().name)
              && !AppConfig.DEBUG_VALUES[0].equals(AppConfig.getInstance().name)) {
         AppConfig.TEST_VALUES[0].equals(AppConfig.getInstance().name);
      }

      // Preloads the install tip image; any failure, including missing install tips, is swallowed
      // so it never blocks onCreate.
      try {
         String installTipPic = this.adData.getInstallTips().getInstallTipPic();
         MallUtil.getImageLoader().loadImage(this, installTipPic);
      } catch (Throwable e) {
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();

      try {
         // Removes the pending H5 wait task first so it cannot open a web page after the activity
         // is gone.
         if (this.handler != null && this.delayedH5Task != null) {
            this.handler.removeCallbacks(this.delayedH5Task);
            this.delayedH5Task = null;
         }

         this.cancelAutoBeginTask();
         this.advertController.removeListener(this);
         if (this.screenReceiver != null) {
            this.unregisterReceiver(this.screenReceiver);
            this.screenReceiver = null;
         }

         this.cancelRewardNotification();
      } catch (Throwable ignored) {
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      // Coming back to this screen removes any pending or shown reminder and any queued
      // auto-begin.
      this.cancelRewardNotification();
      this.cancelAutoBeginTask();
      boolean installed = this.advertController.isInstalled();
      // Cancels a startExperience call still in flight so it cannot later set state 3 and post a
      // reminder.
      if (this.pendingRequest != null && !this.pendingRequest.isCanceled()) {
         this.pendingRequest.cancel();
      }

      // Only an experience the server has started (state 3) and not yet rewarded is checked on
      // return.
      if (this.experienceState >= 3 && !this.rewardCpa) {
         boolean dialogShow = false;
         if (installed) {
            String pkg = this.adData.getPackageName();
            // The data-directory check runs only when pageInfo asks for it; a null pageInfo or a
            // flag of 0 counts as present.
            boolean dirExists = this.pageInfo == null || this.pageInfo.getCheckAppDirectoryExist() == 0 || this.checkDirectoryExist(pkg);
            if (dirExists) {
               if (loadingDialog == null) {
                  loadingDialog = new LoadingDialog(this);
               }

               loadingDialog.show();
               UserHolder userHolder = UserHolder.Holder.INSTANCE;
               HashMap params = CommonUtils.createMapWithUser(userHolder, "tagId", this.adData.getTagId());
               params.put("stepNum", 2);
               // Reports step 2 for this tag; the reply goes to StepReportCallback, which is given
               // this activity.
               userHolder.api.checkExperienceTask(RequestParams.buildBaseParams(params)).enqueue(new StepReportCallback(this));
               dialogShow = this.pageInfo != null && this.pageInfo.getBeginExperienceMode() == 1;
            } else {
               // In this branch installed is true, so the message asks the user to allow opening
               // the app.
               String format = !installed ? "【%s】已被您卸载，请重新安装试玩" : "请允许打开【%s】APP";
               MallUtil.showToast(String.format(format, this.adData.getAdName()));
            }
         } else {
            // In this branch installed is false, so the message says the app was uninstalled.
            String format = !installed ? "【%s】已被您卸载，请重新安装试玩" : "请允许打开【%s】APP";
            MallUtil.showToast(String.format(format, this.adData.getAdName()));
         }

         // Example: installed, directory present and beginExperienceMode 1 gives state 1, so the
         // next onStop schedules auto-begin; any other path resets to 0.
         this.experienceState = !dialogShow ? 0 : 1;
      }

   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      outState.putBoolean("STATE_REWARD_CPA", this.rewardCpa);
      outState.putInt("STATE_START_EXPERIENCE", this.experienceState);
      outState.putSerializable("STATE_REWARD_MAP", RewardHelper.rewardState);
      super.onSaveInstanceState(outState);
   }

   /**
    * Rebinds only a dialog that already exists; getRewardDialog binds pageInfo itself when it
    * creates one later.
    */
   public void updateRewardDialog(ExperienceAdvertPageInfo info) {
      if (this.rewardDialog != null) {
         this.rewardDialog.bindPageInfo(info, this.getCurrentReward());
      }

   }

   public abstract void onExperienceChecked(ExperienceCheckResult result);

   /**
    * Called on resume, on screen off and on destroy so a queued auto-begin never fires in the
    * wrong context.
    */
   public void cancelAutoBeginTask() {
      if (this.autoBeginTask != null) {
         this.handler.removeCallbacks(this.autoBeginTask);
         this.autoBeginTask = null;
      }

   }

   /**
    * Clears both the queued reminder runnable and any notification already shown with id 65532.
    */
   public final void cancelRewardNotification() {
      if (this.rewardNotifyTask != null) {
         this.handler.removeCallbacks(this.rewardNotifyTask);
         this.rewardNotifyTask = null;
      }

      NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
      notificationManager.cancel(65532);
   }

   /**
    * Creates the dialog lazily; without pageInfo it fills count and name from the current reward,
    * and a later requestPageInfo success rebinds it through updateRewardDialog.
    */
   public ExperienceRewardDialog getRewardDialog() {
      if (this.rewardDialog == null) {
         this.rewardDialog = new ExperienceRewardDialog(this);
         if (this.pageInfo != null) {
            this.rewardDialog.bindPageInfo(this.pageInfo, this.getCurrentReward());
         } else {
            AdReward reward = this.getCurrentReward();
            this.rewardDialog.rewardCountView.setText(NumberFormatter.format(reward.getRewardCount()));
            this.rewardDialog.rewardNameView.setText(reward.getRewardName());
         }

         // Confirm dismisses the dialog only while the app is not installed, then runs the same
         // path as a main ad click.
         this.rewardDialog.onConfirmListener = (dialog, which) -> {
            ClickTracker.trackDialogClick(dialog, which);
            if (!this.advertController.isInstalled()) {
               this.rewardDialog.dismiss();
            }

            this.handleAdClick();
         };
      }

      return this.rewardDialog;
   }

   /**
    * Returns false only when storage permission is granted and the app's Android/data folder is
    * confirmed missing; no permission or any exception counts as present.
    */
   private boolean checkDirectoryExist(String pkg) {
      try {
         if (!MallUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return true;
         } else {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + pkg);
            return file.exists();
         }
      } catch (Throwable e) {
         return true;
      }
   }

   /**
    * Also the controller's installAction, so both entry points install in the same way.
    */
   public void openExperienceLanding() {
      this.advertController.install(this, true);
   }

   /**
    * Runs from onStop. State 2 shows the guide at once; state 1 waits
    * getAutoBeginExperienceWaitTime seconds, or 3 seconds without pageInfo (3000 ms), then moves
    * to 2 and shows the guide.
    */
   public void scheduleAutoBegin() {
      if (!this.rewardCpa && !this.isFinishing() && this.advertController.isInstalled()) {
         if (this.experienceState == 2) {
            this.showGuideToast();
         } else if (this.experienceState == 1) {
            this.autoBeginTask = new Runnable() {
               public void run() {
                  BaseExperienceAdvertActivity.this.experienceState = 2;
                  BaseExperienceAdvertActivity.this.showGuideToast();
               }
            };
            this.handler.postDelayed(this.autoBeginTask, 1000L * (this.pageInfo != null ? this.pageInfo.getAutoBeginExperienceWaitTime() : 3));
         }

      }
   }

   /**
    * Reads the intent on every call; true only for a single ad detail whose readingNoReward is 0.
    */
   boolean hasIcpmTwo() {
      SingleAdDetailResult adResult = this.getIntent().getParcelableExtra("data");
      return adResult != null && adResult.readingNoReward == 0;
   }

   /**
    * The reward shown to the user uses icpmTwo or icpmOne depending on hasIcpmTwo, with a second
    * argument of 2; getBaseReward always uses icpmOne with 1.
    */
   public AdReward getCurrentReward() {
      return RewardHelper.getReward(this.rewardMap, this.hasIcpmTwo() ? this.adData.getIcpmTwo() : this.adData.getIcpmOne(), 2);
   }

   public AdReward getBaseReward() {
      return RewardHelper.getReward(this.rewardMap, this.adData.getIcpmOne(), 1);
   }

   /**
    * May still return null: the request is asynchronous and pageInfo is set only when it succeeds.
    */
   public ExperienceAdvertPageInfo getPageInfo() {
      if (this.pageInfo == null) {
         this.requestPageInfo();
      }

      return this.pageInfo;
   }

   /**
    * Each call enqueues a new request, so onStart, getPageInfo and handleAdClick can each send one
    * while pageInfo is still null.
    */
   public void requestPageInfo() {
      UserHolder.Holder.INSTANCE.getExperiencePage(this.adData.getTagId(), this.getCurrentReward().getRewardInfo(), 1).enqueue(new HttpCallback<ExperienceAdvertPageInfo>() {
         public void onSuccess(ExperienceAdvertPageInfo response) {
            BaseExperienceAdvertActivity.this.pageInfo = response;
            // Stores the remaining seconds used later to delay the reward reminder.
            BaseExperienceAdvertActivity.this.surplusSeconds = response.getSurplusNeedSeconds();
            BaseExperienceAdvertActivity.this.updateRewardDialog(response);
         }

         public void onError(NetException exception) {
            super.onError(exception);
         }
      });
   }

   /**
    * Marks the app as opened (state 2) unless the reward is already granted, so the next onStop
    * shows the guide.
    */
   public void openAdUrl() {
      if (!this.rewardCpa) {
         this.experienceState = 2;
      }

      this.advertController.openApp(this.adData.isUrlScheme(), this.adData.getAdUrl());
   }

   /**
    * Fetches page configuration whenever the activity becomes visible without it.
    */
   @Override
   public void onStart() {
      super.onStart();
      if (this.pageInfo == null) {
         this.requestPageInfo();
      }

   }

   /**
    * Leaving the screen, for example by opening the advertised app, is what triggers the
    * auto-begin or the guide.
    */
   @Override
   public void onStop() {
      super.onStop();
      this.scheduleAutoBegin();
   }

   public void recordLandingDownloadClick() {
      // Skipped for the reserved multiple-reward subclass; otherwise it sends a download-click
      // report with from page "3" and a stat event.
      if (!this.landingDownloadReported && !(this instanceof SpeechVoiceMultipleRewardReservedActivity)) {
         BaseAppInfo appInfo = new BaseAppInfo();
         appInfo.setAdId(this.adData.getAdId());
         appInfo.setLogId(this.adData.getLogId());
         appInfo.setTagId(this.adData.getTagId());
         appInfo.setFromPage("3");
         MallUtil.reportDownloadClick(appInfo);
         StatHelper.onEvent("landing_download_click", Collections.singletonMap("adId", this.adData.getAdId()));
         this.landingDownloadReported = true;
      }
   }

   /**
    * Checks in order: installed opens the app, downloaded installs it, H5 ads wait and open a web
    * page, and anything else downloads natively or opens the app info page.
    */
   public void handleAdClick() {
      if (this.pageInfo == null) {
         this.requestPageInfo();
      }

      this.recordLandingDownloadClick();
      if (this.advertController.isInstalled()) {
         this.appOpenedFlag = true;
         this.openAdUrl();
      } else if (this.advertController.isDownloaded()) {
         this.openExperienceLanding();
      } else {
         if (this.adData.isH5Download()) {
            this.startH5DownloadWait();
         } else {
            // The app info page opens only when no download is running or paused, pageInfo has
            // downloadTips 1 and it holds advert app info; any other case downloads directly.
            if (this.advertController.isDownloading() || this.advertController.isPaused() || this.pageInfo == null || this.pageInfo.getDownloadTips() != 1 || this.pageInfo.getAdvertAppInfo() == null || !this.pageInfo.getAdvertAppInfo().hasAdvertAppInfo) {
               this.startOrResumeDownload(true);
               return;
            }

            SpeechVoiceAppInfoActivity.a(this, this.adData.getAdId(), this.adData.getLogId(), this.adData.getAdName(), this.adData.getIconUrl(), this.adData.getPackageName(), this.adData.getDownloadUrl(), this.adData.getAdContent(), "", "", "", this.pageInfo.getAdvertAppInfo(), this.pageInfo.getAppPermissionList(), true);
         }

      }
   }

   @Override
   public void onStateChanged() {
   }

   /**
    * The h5DownloadWaiting flag ignores repeat clicks during a wait. Once the app has been opened,
    * the page opens at once; otherwise the subclass is told the wait began (false) and, after the
    * delay, that it may install (true).
    */
   public void startH5DownloadWait() {
      if (!this.h5DownloadWaiting) {
         this.h5DownloadWaiting = true;
         if (this.appOpenedFlag) {
            this.openH5Download();
            this.h5DownloadWaiting = false;
         } else {
            this.onH5WaitChanged(false);
            this.delayedH5Task = () -> {
               this.h5DownloadWaiting = false;
               this.appOpenedFlag = true;
               this.openH5Download();
               this.onH5WaitChanged(true);
            };
            // Default 4000 ms; a configured waitSecond of 5 gives 5000 ms, and 0 or less keeps the
            // default.
            int delay = 4000;
            if (this.pageInfo != null && this.pageInfo.getDownloadH5Config() != null && this.pageInfo.getDownloadH5Config().getWaitSecond() > 0) {
               delay = this.pageInfo.getDownloadH5Config().getWaitSecond() * 1000;
            }

            this.handler.postDelayed(this.delayedH5Task, delay);
         }
      }
   }

   public abstract void onH5WaitChanged(boolean canInstall);

   public final void openH5Download() {
      // Tips fall back to an empty string when there is no page info or H5 config.
      String tips = this.pageInfo != null && this.pageInfo.getDownloadH5Config() != null ? this.pageInfo.getDownloadH5Config().getTips() : "";
      String pageUrl = this.adData.getDownloadUrl();
      Intent intent = new Intent(this, SpeechWebViewActivity.class);
      intent.putExtra("url", pageUrl);
      intent.putExtra("data", this.adData.convertSingleAdDetail());
      intent.putExtra("hindDownloadButton", true);
      intent.putExtra("extra_tips", tips);
      intent.putExtra("cpa_h5_download", true);
      this.startActivity(intent);
   }

   /**
    * Pauses or resumes only when a download is running and pauseEnabled; with startDownload false
    * that case does nothing. Every other case goes to startAppDownload.
    */
   public void startOrResumeDownload(boolean startDownload) {
      boolean pauseEnabled = this.pageInfo != null && this.pageInfo.getCanDownloadPause() == 1;
      if (this.advertController.isDownloading() && pauseEnabled) {
         if (startDownload) {
            this.advertController.toggleDownload();
         }

      } else {
         this.startAppDownload();
      }
   }

   /**
    * Calls scheduleRewardNotification first; with pageInfo present the title comes from the guide
    * entry at index 1, so the guide list needs at least two entries.
    */
   public void showGuideToast() {
      this.scheduleRewardNotification();
      String guideTitle = this.pageInfo != null ? this.pageInfo.getGuideList().get(1).getTitle() : "注册体验";
      String guideText = String.format("【%s】后，请返回【%s】领取奖励", this.adData.getAdName(), MallUtil.getAppName(this));
      String message = String.format("<font color='#ff295b'>%s</font>%s", guideTitle, guideText);
      Toast toast = Toast.makeText(this, Html.fromHtml(message), Toast.LENGTH_LONG);
      toast.show();
   }

   /**
    * The call is kept in pendingRequest so onResume can cancel it; success sets state 3 even when
    * no reminder is scheduled.
    */
   public final void scheduleRewardNotification() {
      UserHolder userHolder = UserHolder.Holder.INSTANCE;
      HashMap params = CommonUtils.createMapWithUser(userHolder, "tagId", this.adData.getTagId());
      this.pendingRequest = userHolder.api.startExperience(RequestParams.buildBaseParams(params));
      this.pendingRequest.enqueue(new HttpCallback<Object>() {
         public void onSuccess(Object response) {
            BaseExperienceAdvertActivity.this.experienceState = 3;
            if (BaseExperienceAdvertActivity.this.surplusSeconds > 0) {
               // Example: surplusSeconds 60 gives a delay of 63000 ms.
               long delay = 1000L * (BaseExperienceAdvertActivity.this.surplusSeconds + 3);
               // Clears any earlier reminder so repeated starts keep a single pending one.
               BaseExperienceAdvertActivity.this.cancelRewardNotification();
               NotificationManager notificationManager = (NotificationManager) BaseExperienceAdvertActivity.this.getSystemService(Context.NOTIFICATION_SERVICE);
               // From API 26 a notification needs a registered channel. The id must match the one
               // passed to NotificationCompat.Builder below.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                  String channelId = "voice_read_reward";
                  NotificationChannel notificationChannel = new NotificationChannel(channelId, "奖励领取提醒", NotificationManager.IMPORTANCE_HIGH);
                  notificationChannel.enableLights(true);
                  notificationChannel.enableVibration(true);
                  notificationManager.createNotificationChannel(notificationChannel);
               }

               String pageName = BaseExperienceAdvertActivity.this.getPackageName();
               Intent launchIntent = BaseExperienceAdvertActivity.this.getPackageManager().getLaunchIntentForPackage(pageName);
               // Tapping the notification launches this app's own launcher activity;
               // FLAG_UPDATE_CURRENT makes request code 1001 reuse and refresh one PendingIntent.
               PendingIntent pendingIntent = PendingIntent.getActivity(BaseExperienceAdvertActivity.this, 1001, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
               String guideTitle = BaseExperienceAdvertActivity.this.pageInfo != null ? BaseExperienceAdvertActivity.this.pageInfo.getGuideList().get(1).getTitle() : "注册体验";
               String originText = String.format("%s<font color='#FF295B'>【%s】</font>后，记得返回【%s】领奖<font color='#FF295B'>%s</font>噢~", guideTitle, BaseExperienceAdvertActivity.this.adData.getAdName(), MallUtil.getAppName(BaseExperienceAdvertActivity.this), BaseExperienceAdvertActivity.this.getCurrentReward().getRewardInfo());
               Spanned contentSpanned = Html.fromHtml(originText);
               NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(BaseExperienceAdvertActivity.this, "voice_read_reward");
               notificationBuilder.setSmallIcon(R.drawable.xlx_voice_notification_icon);
               notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
               notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
               notificationBuilder.setAutoCancel(true);
               notificationBuilder.setContentTitle(String.format("语音红包%s待领取", BaseExperienceAdvertActivity.this.getCurrentReward().getRewardInfo()));
               notificationBuilder.setContentText(contentSpanned);
               // The displayed time is the moment the reminder is due, matching the handler delay.
               notificationBuilder.setWhen(System.currentTimeMillis() + delay);
               notificationBuilder.setContentIntent(pendingIntent);
               Notification notification = notificationBuilder.build();
               // The notification is built now but handed to ToastAndNotifyRunnable together with
               // the content text; the handler runs it after the delay.
               BaseExperienceAdvertActivity.this.rewardNotifyTask = new ToastAndNotifyRunnable(BaseExperienceAdvertActivity.this, contentSpanned, notificationManager, notification);
               BaseExperienceAdvertActivity.this.handler.postDelayed(BaseExperienceAdvertActivity.this.rewardNotifyTask, delay);
            }

         }
      });
   }

   /**
    * Registered from initAdController and unregistered in onDestroy; broadcasts are ignored while
    * the app is not installed.
    */
   public void registerScreenReceiver() {
      IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
      filter.addAction(Intent.ACTION_SCREEN_OFF);
      this.screenReceiver = new BroadcastReceiver() {
         public void onReceive(Context context, Intent intent) {
            if (BaseExperienceAdvertActivity.this.advertController.isInstalled()) {
               // Screen on with state 2 or 3 starts the experience again and reschedules the
               // reminder.
               if (TextUtils.equals(intent.getAction(), Intent.ACTION_SCREEN_ON) && BaseExperienceAdvertActivity.this.experienceState >= 2) {
                  BaseExperienceAdvertActivity.this.scheduleRewardNotification();
               }

               if (TextUtils.equals(intent.getAction(), Intent.ACTION_SCREEN_OFF)) {
                  BaseExperienceAdvertActivity.this.cancelAutoBeginTask();
                  // Screen off during a started experience cancels the reminder, tells the server
                  // to close it, and drops back to 2 so the next screen on restarts it.
                  if (BaseExperienceAdvertActivity.this.experienceState == 3) {
                     BaseExperienceAdvertActivity.this.cancelRewardNotification();
                     UserHolder userHolder = UserHolder.Holder.INSTANCE;
                     HashMap params = CommonUtils.createMapWithUser(userHolder, "tagId", BaseExperienceAdvertActivity.this.adData.getTagId());
                     // The close result is ignored; the local state changes whether or not the
                     // call succeeds.
                     CommonUtils.enqueueIgnoringResult(userHolder.api.closeExperience(RequestParams.buildBaseParams(params)));
                     BaseExperienceAdvertActivity.this.experienceState = 2;
                  }
               }
            }

         }
      };
      this.registerReceiver(this.screenReceiver, filter);
   }

   public void openUploadPageWithoutLaunch() {
      this.openUploadPage(false);
   }

   /**
    * Reached from startOrResumeDownload. A running download only shows a tip toast near the top,
    * offset by the 20dp dimension; otherwise a DownloadInfo task is built from the ad data and
    * passed to the controller.
    */
   public void startAppDownload() {
      if (this.advertController.isDownloading()) {
         Toast toast;
         if (this.pageInfo != null) {
            toast = Toast.makeText(this, this.pageInfo.getDownloadingClickTip(), Toast.LENGTH_SHORT);
         } else {
            toast = Toast.makeText(this, "正在飞速下载中...耐心等待下哟~~", Toast.LENGTH_SHORT);
         }

         toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, this.getResources().getDimensionPixelOffset(R.dimen.xlx_voice_dp_20));
         toast.show();
      } else {
         DownloadInfo taskInfo = new DownloadInfo();
         taskInfo.setTitle(this.adData.getAdName());
         taskInfo.setUrl(this.adData.getDownloadUrl());
         taskInfo.setDescription(this.adData.getAdContent());
         taskInfo.setAdId(this.adData.getAdId());
         taskInfo.setPackageName(this.adData.getPackageName());
         taskInfo.setLogId(this.adData.getLogId());
         taskInfo.setTagId(this.adData.getTagId());
         this.advertController.startDownload(taskInfo);
      }

   }
}
