/*
 * Checks the reward view's fade: after startRewardAnimation the end listener must run exactly once
 * even with two image children, and the start listener must bring each child back to full alpha.
 */
package app.mall.ui;

import static org.junit.Assert.assertEquals;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.widget.ImageView;

import com.xlx.speech.voicereadsdk.ui.widget.XlxVoiceRewardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RewardViewListenersTest {

    @Test
    public void fadeTellsTheEndOnceStartShowsTheImagesAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XlxVoiceRewardView view = new XlxVoiceRewardView(activity, null);
        view.addView(new ImageView(activity));
        view.addView(new ImageView(activity));
        // A one-element array lets the anonymous listener count the ends.
        int[] ends = {0};
        view.animationEndListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ends[0]++;
            }
        };
        view.startRewardAnimation();
        // The fade is given one second of main-looper time to finish.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(1, ends[0]);
        // The listener is called with a null animator and must still reset both children built
        // into the view it was given.
        new RewardStartListener(view).onAnimationStart(null);
        assertEquals(1f, view.getChildAt(0).getAlpha(), 0f);
        assertEquals(1f, view.getChildAt(1).getAlpha(), 0f);
    }
}
