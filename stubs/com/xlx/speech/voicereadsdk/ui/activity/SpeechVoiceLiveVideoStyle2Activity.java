package com.xlx.speech.voicereadsdk.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.TextView;

import com.xlx.speech.voicereadsdk.R;
import com.xlx.speech.voicereadsdk.bean.resp.OverPageResult;

import app.live.room.LiveRoomActivity;
import app.live.room.LiveVideoStyle2AnimationEndListener;

/**
 * Stand-in for the voice-read ad SDK's live room, style 2: when the page binds, the reward multiple
 * pops in (LiveVideoStyle2AnimationEndListener writes it when the pop ends).
 */
public class SpeechVoiceLiveVideoStyle2Activity extends LiveRoomActivity {

    public int multiple;
    public TextView multipleView;

    @Override
    public int getLayoutId() {
        return R.layout.xlx_voice_activity_live_video;
    }

    @Override
    public void initViews() {
        super.initViews();
        multipleView = findViewById(R.id.xlx_voice_tv_multiple);
    }

    @Override
    public void bindOverPage(OverPageResult data) {
        super.bindOverPage(data);
        multiple = data.getRewardMultiple();
        AnimatorSet pop = new AnimatorSet();
        pop.playTogether(ObjectAnimator.ofFloat(multipleView, "scaleX", 0f, 1f), ObjectAnimator.ofFloat(multipleView, "scaleY", 0f, 1f));
        pop.setDuration(400);
        pop.addListener(new LiveVideoStyle2AnimationEndListener(this));
        pop.start();
    }
}
