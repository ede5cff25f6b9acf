package app.voice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.voice.playback.PlaybackHost;

@RunWith(RobolectricTestRunner.class)
public class RevealStepsTest {

    static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    static View hidden(Activity activity, FrameLayout root) {
        View view = new View(activity);
        view.setVisibility(View.GONE);
        root.addView(view);
        return view;
    }

    @Test
    public void hostRunsRevealStepsInOrder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        View one = hidden(activity, root), two = hidden(activity, root), fading = hidden(activity, root);
        View target = hidden(activity, root), form = hidden(activity, root), subtitle = hidden(activity, root), lead = hidden(activity, root);
        LinearLayout group = new LinearLayout(activity);
        group.setVisibility(View.GONE);
        group.addView(new View(activity));
        group.addView(new View(activity));
        root.addView(group);
        target.setTranslationY(100);
        boolean[] ended = {false};
        PlaybackHost host = new PlaybackHost(null, null).add(new DualViewReveal(one, two)).add(new FadeInStep(fading))
                .add(new RevealAnimationStep(target, form, subtitle)).add(new ReadViewCallback(activity, lead, group, 5000));
        host.endAction = () -> ended[0] = true;

        host.proceed();
        assertEquals(View.VISIBLE, one.getVisibility());
        assertEquals(View.VISIBLE, two.getVisibility());
        assertEquals(View.VISIBLE, fading.getVisibility());
        advance(2500);
        assertEquals(3, host.current);
        assertEquals(View.VISIBLE, target.getVisibility());
        assertEquals(View.VISIBLE, subtitle.getVisibility());
        assertEquals(View.VISIBLE, form.getVisibility());
        assertEquals(0f, target.getTranslationY(), 0f);
        assertEquals(View.VISIBLE, group.getVisibility());
        assertFalse(ended[0]);
        advance(3000);
        assertTrue(ended[0]);
    }

    @Test
    public void overlayAndStateListenersShowTheirViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View overlay = hidden(activity, root), target = hidden(activity, root);
        AdOverlay adOverlay = new AdOverlay(overlay, target);
        adOverlay.showListener = new ViewShowListener(adOverlay);
        adOverlay.show();
        assertEquals(View.VISIBLE, target.getVisibility());

        View play = hidden(activity, root), info = hidden(activity, root), loading = new View(activity), action = hidden(activity, root);
        new ViewStateListener(new StateHolder(play, info, loading, action)).onStart(3000);
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(View.VISIBLE, action.getVisibility());
        assertEquals(View.INVISIBLE, loading.getVisibility());
    }
}
