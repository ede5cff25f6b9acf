/*
 * Runs a DelayedRunner with a 1000 ms delay on Robolectric's main looper and moves virtual time
 * forward in steps. The tests check three things: a task fires once, at exactly the delay;
 * scheduling again replaces the pending task and restarts the wait; and cancel drops the pending
 * task.
 */
package app.download;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DelayedRunnerTest {

    private final List<String> ran = new ArrayList<>();
    private final DelayedRunner runner = new DelayedRunner(1000);

    @Test
    public void runsOnceAfterTheDelay() {
        runner.schedule(() -> ran.add("a"));
        // 999 ms is one short of the delay, and the next 1 ms reaches it.
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertEquals(0, ran.size());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(List.of("a"), ran);
        // A long extra idle shows that the task does not repeat.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertEquals(List.of("a"), ran);
    }

    @Test
    public void reschedulingReplacesAndRestartsTheDelay() {
        runner.schedule(() -> ran.add("a"));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        runner.schedule(() -> ran.add("b"));
        // At 1200 ms, a would have been due, but b's wait began at 600 ms, so b runs only at 1600
        // ms.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(0, ran.size());
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(List.of("b"), ran);
    }

    @Test
    public void cancelLeavesNothingToRun() {
        runner.schedule(() -> ran.add("a"));
        runner.cancel();
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertEquals(0, ran.size());
    }
}
