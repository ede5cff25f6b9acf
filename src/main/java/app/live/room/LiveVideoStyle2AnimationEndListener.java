/*
 * When the style-2 live video animation ends, it writes the activity's multiple into its multiple
 * view as "x", then the value's string form, then a trailing space.
 */
package app.live.room;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceLiveVideoStyle2Activity;

import util.ui.CommonUtils;

public class LiveVideoStyle2AnimationEndListener extends AnimatorListenerAdapter {
    public final SpeechVoiceLiveVideoStyle2Activity activity;

    public LiveVideoStyle2AnimationEndListener(SpeechVoiceLiveVideoStyle2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        
        // For example, a multiple whose string form is 3 is shown as "x3 ". The super call runs
        // first, keeping the adapter's default handling.
        CharSequence text = CommonUtils.newBuilder("x")
                .append(activity.multiple)
                .append(" ")
                .toString();
        
        activity.multipleView.setText(text);
    }
}
