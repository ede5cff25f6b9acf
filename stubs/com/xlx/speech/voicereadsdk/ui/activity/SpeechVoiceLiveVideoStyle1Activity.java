package com.xlx.speech.voicereadsdk.ui.activity;

import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xlx.speech.voicereadsdk.R;
import com.xlx.speech.voicereadsdk.bean.resp.OverPageResult;

import app.live.room.LiveRoomActivity;
import app.live.room.LiveVideoStyle1AnimatorListener;

/**
 * Stand-in for the voice-read ad SDK's live room, style 1: when the page binds, the ad card
 * expands from its collapsed form (LiveVideoStyle1AnimatorListener runs each frame).
 */
public class SpeechVoiceLiveVideoStyle1Activity extends LiveRoomActivity {

    public View contentLayout;
    public View iconView;
    public TextView titleView;
    public TextView descView;
    public View expandedLayout;
    public View collapsedLayout;
    public View collapsedIconView;
    public TextView collapsedTitleView;
    public ValueAnimator expandAnimator;

    @Override
    public int getLayoutId() {
        return R.layout.xlx_voice_activity_live_video;
    }

    @Override
    public void initViews() {
        super.initViews();
        contentLayout = adInfoLayout;
        iconView = adIcon;
        titleView = adName;
        descView = adDesc;
        expandedLayout = findViewById(R.id.xlx_voice_layout_expanded);
        collapsedLayout = findViewById(R.id.xlx_voice_layout_collapsed);
        collapsedIconView = findViewById(R.id.xlx_voice_iv_collapsed_icon);
        collapsedTitleView = findViewById(R.id.xlx_voice_tv_collapsed_title);
    }

    @Override
    public void bindOverPage(OverPageResult data) {
        super.bindOverPage(data);
        collapsedTitleView.setText(data.getAppName());
        expandAnimator = ValueAnimator.ofFloat(0f, 1f);
        expandAnimator.setDuration(500);
        expandAnimator.addUpdateListener(new LiveVideoStyle1AnimatorListener(this));
        expandAnimator.start();
    }

    /** Text size of a text view, else width (and height of an image), between two dimens by ratio. */
    public static void animateSize(SpeechVoiceLiveVideoStyle1Activity activity, View view, int fromRes, int toRes, float ratio) {
        float size = between(activity, fromRes, toRes, ratio);
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = (int) size;
        if (view instanceof ImageView) {
            lp.height = (int) size;
        }
        view.setLayoutParams(lp);
    }

    /** Left margin between two dimens by ratio. */
    public static void animateMargin(SpeechVoiceLiveVideoStyle1Activity activity, View view, int fromRes, int toRes, float ratio) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.leftMargin = (int) between(activity, fromRes, toRes, ratio);
        view.setLayoutParams(lp);
    }

    private static float between(SpeechVoiceLiveVideoStyle1Activity activity, int fromRes, int toRes, float ratio) {
        float from = activity.getResources().getDimension(fromRes);
        return from + (activity.getResources().getDimension(toRes) - from) * ratio;
    }
}
