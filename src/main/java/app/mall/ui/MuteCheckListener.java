/*
 * Links the mute checkbox to player volume: checked sets sound to 0 and unchecked to 1.
 * startPlayback seeds the box from whether sound is 0.
 */
package app.mall.ui;

import android.widget.CompoundButton;

import com.xlx.speech.voicereadsdk.component.media.video.VideoPlayer;

public final class MuteCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final MallIntroView mallView;

    public MuteCheckListener(MallIntroView mallView) {
        this.mallView = mallView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ((VideoPlayer) mallView.videoController).player.setSound(isChecked ? 0.0F : 1.0F);
    }
}
