/*
 * Checks that PumpkinPlayer, a RecyclerView of video rows, plays the first fully visible row
 * through the PlayerHelper singleton. The test also checks that a tap pauses and resumes that row
 * and runs its onPause and onPlay hooks, and that scrolling moves playback to the next row.
 * Replacing the list must release the old player and start again at row 0. ShadowMediaPlayer only
 * prepares URLs that have media info registered, so every URL is registered before the player gets
 * it.
 */
package com.lannolia.comic.mvvm.view.widget.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.ui.widget.video.player.helper.PlayerHelper;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class PumpkinPlayerTest {

    @Test
    public void playsTheFirstFullyVisibleRowAndTapTogglesIt() {
        List<String> urls = List.of("http://127.0.0.1/a.mp4", "http://127.0.0.1/b.mp4", "http://127.0.0.1/c.mp4");
        for (String url : urls) {
            // A 60000 ms clip with no preparation delay, so preparing completes as soon as the
            // looper runs.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built in code with a null AttributeSet, then made the whole content view so that it gets
        // laid out.
        PumpkinPlayer player = new PumpkinPlayer(activity, null);
        activity.setContentView(player);
        player.set(urls);
        // 100 ms of looper time lets layout run and the first row's player prepare and start.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        assertEquals(3, player.getItemCount());
        // Three items but only one attached row view, so the row that plays is the only one on
        // screen.
        assertEquals(1, player.getChildCount());
        MediaPlayer first = PlayerHelper.INSTANCE.getMediaPlayer();
        assertEquals(urls.get(0), PlayerHelper.INSTANCE.getCurrentBean().getUrl());
        assertTrue(first.isPlaying());

        List<String> hooks = new ArrayList<>();
        // Kotlin function types return Unit, so the Java lambdas must return Unit.INSTANCE. The
        // hooks are added after playback has started, so they record only the two taps.
        PlayerHelper.INSTANCE.getCurrentBean().setOnPause(() -> {
            hooks.add("pause");
            return Unit.INSTANCE;
        });
        PlayerHelper.INSTANCE.getCurrentBean().setOnPlay(() -> {
            hooks.add("play");
            return Unit.INSTANCE;
        });
        player.getChildAt(0).performClick();
        assertFalse(first.isPlaying());
        player.getChildAt(0).performClick();
        assertTrue(first.isPlaying());
        assertEquals(List.of("pause", "play"), hooks);

        player.smoothScrollToPosition(1);
        // Two seconds let the smooth scroll settle. The first player is then released (state END)
        // and a new one plays row 1.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, player.getCurrentPos());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(urls.get(1), PlayerHelper.INSTANCE.getCurrentBean().getUrl());
        assertTrue(PlayerHelper.INSTANCE.getMediaPlayer().isPlaying());

        // new videos while on row 1: the list shows its first row, which plays, and a scroll to row 1 plays it
        MediaPlayer second = PlayerHelper.INSTANCE.getMediaPlayer();
        List<String> reversed = List.of(urls.get(2), urls.get(1), urls.get(0));
        player.set(reversed);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The new list is shown from its first row even though the old position was 1.
        assertEquals(0, ((LinearLayoutManager) player.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        // The player of the old row 1 is released when the list is replaced.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
        assertEquals(reversed.get(0), PlayerHelper.INSTANCE.getCurrentBean().getUrl());
        assertTrue(PlayerHelper.INSTANCE.getMediaPlayer().isPlaying());
        player.smoothScrollToPosition(1);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(reversed.get(1), PlayerHelper.INSTANCE.getCurrentBean().getUrl());
    }
}
