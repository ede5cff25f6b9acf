/*
 * Adapts ADSuyi reward-video events for one AdGroup onto AdManager.Callback, with both fixed at
 * construction. Failures from loading and from playback both reach onAdFailed as text. Reward and
 * cache events are accepted but go nowhere.
 */
package app.ad.reward;

import cn.admobiletop.adsuyi.ad.data.ADSuyiAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiRewardVodAdListener;

import com.lannolia.comic.mvvm.model.bean.AdGroup;

/**
 * Forwards reward video events to AdManager.Callback. Close events also reach the AdGroup's own
 * listener when one is set.
 */
public final class RewardAdListener implements ADSuyiRewardVodAdListener {
   public final AdManager.Callback callback;
   public final AdGroup adGroup;

   /**
    * Neither argument is checked. Every handler calls callback, and onAdClose and onAdReceive also
    * call adGroup, so a null throws on the first matching event.
    */
   public RewardAdListener(AdManager.Callback callback, AdGroup adGroup) {
      this.callback = callback;
      this.adGroup = adGroup;
   }

   @Override
   public void onAdClick(ADSuyiAdInfo info) {
      this.callback.onAdClick();
   }

   @Override
   public void onAdClose(ADSuyiAdInfo info) {
      // The host callback runs before the group's own listener on close.
      this.callback.onAdClose();
      AdGroup.Callback listener = this.adGroup.getListener();
      if (listener != null) {
         listener.onClose();
      }

   }

   @Override
   public void onAdExpose(ADSuyiAdInfo info) {
      this.callback.onAdExpose();
   }

   @Override
   public void onAdFailed(ADSuyiError error) {
      // String.valueOf turns a null error into the text "null" instead of throwing.
      this.callback.onAdFailed(String.valueOf(error));
   }

   @Override
   public void onAdReceive(ADSuyiAdInfo info) {
      // A null info passes this cast unchanged, which is what makes the null check below
      // reachable.
      ADSuyiRewardVodAdInfo rewardInfo = (ADSuyiRewardVodAdInfo)info;
      // The ad object is stored even when null, replacing any earlier one. Only a non-null ad
      // triggers onAdReceived.
      this.adGroup.setAdObject(rewardInfo);
      if (rewardInfo != null) {
         this.callback.onAdReceived(this.adGroup);
      }

   }

   @Override
   public void onReward(ADSuyiRewardVodAdInfo info) {
   }

   @Override
   public void onVideoCache(ADSuyiRewardVodAdInfo info) {
   }

   @Override
   public void onVideoComplete(ADSuyiRewardVodAdInfo info) {
      this.callback.onVideoComplete();
   }

   @Override
   public void onVideoError(ADSuyiRewardVodAdInfo info, ADSuyiError error) {
      // Concatenation joins both values with no separator, and nulls print as "null". For example,
      // both null give "nullnull".
      this.callback.onAdFailed("" + info + error);
   }
}
