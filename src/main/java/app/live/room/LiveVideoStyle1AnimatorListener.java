/*
 * Drives the expand animation of the style-1 live video card frame by frame. Each update passes
 * the animated fraction, with a start and end dimension, to the activity's animateSize and
 * animateMargin helpers for the content layout, icon, title and description. It also cross-fades
 * the expanded layout in and the collapsed views out, and rebuilds the white rounded background of
 * the content layout.
 */
package app.live.room;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.xlx.speech.voicereadsdk.R;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceLiveVideoStyle1Activity;

public class LiveVideoStyle1AnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SpeechVoiceLiveVideoStyle1Activity activity;

    public LiveVideoStyle1AnimatorListener(SpeechVoiceLiveVideoStyle1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires the animator to produce float values, such as one built with ofFloat.
        // At ratio 0 only the collapsed views are visible, and at 1 only the expanded layout.
        float ratio = (float) animation.getAnimatedValue();

        SpeechVoiceLiveVideoStyle1Activity.animateSize(activity, activity.contentLayout, 
                R.dimen.xlx_voice_dp_120, R.dimen.xlx_voice_dp_355, ratio);

        SpeechVoiceLiveVideoStyle1Activity.animateSize(activity, activity.iconView, 
                R.dimen.xlx_voice_dp_49, R.dimen.xlx_voice_dp_60, ratio);

        SpeechVoiceLiveVideoStyle1Activity.animateMargin(activity, activity.iconView, 
                R.dimen.xlx_voice_dp_14, R.dimen.xlx_voice_dp_16, ratio);

        // Start and end are the same dimension here, so the title margin does not change during
        // the animation.
        SpeechVoiceLiveVideoStyle1Activity.animateMargin(activity, activity.titleView, 
                R.dimen.xlx_voice_dp_6, R.dimen.xlx_voice_dp_6, ratio);

        SpeechVoiceLiveVideoStyle1Activity.animateSize(activity, activity.titleView, 
                R.dimen.xlx_voice_dp_14, R.dimen.xlx_voice_dp_16, ratio);

        SpeechVoiceLiveVideoStyle1Activity.animateMargin(activity, activity.descView, 
                R.dimen.xlx_voice_dp_6, R.dimen.xlx_voice_dp_8, ratio);

        SpeechVoiceLiveVideoStyle1Activity.animateSize(activity, activity.descView, 
                R.dimen.xlx_voice_dp_10, R.dimen.xlx_voice_dp_12, ratio);

        // The alphas are complementary: at ratio 0.3 the expanded layout is 0.3 opaque and each
        // collapsed view is 0.7.
        activity.expandedLayout.setAlpha(ratio);
        activity.collapsedTitleView.setAlpha(1.0f - ratio);
        activity.collapsedIconView.setAlpha(1.0f - ratio);
        activity.collapsedLayout.setAlpha(1.0f - ratio);

        GradientDrawable gradientDrawable = new GradientDrawable();
        // A fresh drawable is built every frame.
        gradientDrawable.setColor(Color.WHITE);
        float defaultRadius = activity.getResources().getDimension(R.dimen.xlx_voice_dp_5);
        float startRadius = activity.getResources().getDimension(R.dimen.xlx_voice_dp_10);
        // The radius interpolates linearly between the two dimensions. If they resolve to 10px and
        // 20px, ratio 0.5 gives (20 - 10) * 0.5 + 10 = 15px.
        gradientDrawable.setCornerRadius(((startRadius - defaultRadius) * ratio) + defaultRadius);
        activity.contentLayout.setBackground(gradientDrawable);
    }
}
