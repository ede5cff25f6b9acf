/*
 * Handles the load result of a SpeechVoiceSdk voice ad. Both outcomes first post a BusEvent with
 * code 702 and no payload on the default EventBus. On success it sets AppFlags.enabled and shows
 * the ad at once with a VoiceAdShowListener on the same context. On failure it shows a fixed
 * message as a long toast.
 */
package app.ad.voice;

import android.content.Context;
import android.widget.Toast;

import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdLoadListener;

import org.greenrobot.eventbus.EventBus;

import app.reward.state.AppFlags;
import app.base.util.toast.ToastHolder;
import app.base.util.event.BusEvent;

import kotlin.text.StringsKt;

public final class VoiceAdLoader implements VoiceAdLoadListener {
   public final Context context;

   public VoiceAdLoader(Context context) {
        this.context = context;
   }

   @Override
   public void onAdLoadError(int code, String errorMsg) {
      // The event is posted before the context check, so it is sent even when no toast can be
      // shown.
      BusEvent event = new BusEvent<>(702, null);
      EventBus.getDefault().post(event);
      Context context = this.context;
      if (context != null) {
         String message = "语音红包加载失败，请您稍后再试~";
         if (!StringsKt.isBlank(message)) {
            // One Toast is kept in ToastHolder and reused, so later calls only change its duration
            // and text. It stays tied to the context it was first made with.
            if (ToastHolder.toast == null) {
               ToastHolder.toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
            }

            Toast toast = ToastHolder.toast;
            if (toast != null) {
               toast.setDuration(Toast.LENGTH_LONG);
            }

            toast = ToastHolder.toast;
            if (toast != null) {
               toast.setText(message);
            }

            toast = ToastHolder.toast;
            if (toast != null) {
               toast.show();
            }
         }
      }

   }

   @Override
   public void onAdLoadSuccess(float value, int first, int second) {
      BusEvent event = new BusEvent<>(702, null);
      EventBus.getDefault().post(event);
      Context context = this.context;
      // The flag is set before showVoiceAd runs. The float and both int arguments are ignored.
      AppFlags.enabled = true;
      SpeechVoiceSdk.getAdManger().showVoiceAd(context, new VoiceAdShowListener(context));
   }
}
