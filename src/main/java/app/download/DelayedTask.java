/*
 * Holds the posting DelayedRunner and the work; run writes the runner's scheduled and pendingTask
 * fields directly.
 */
package app.download;

/**
 * The task that a DelayedRunner posts: it clears the runner's pending state, then runs the work.
 */
public class DelayedTask implements Runnable {

    public DelayedRunner runner;
    public Runnable runnable;

    public DelayedTask(DelayedRunner runner, Runnable runnable) {
        this.runner = runner;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        // These are cleared first, so work that schedules the runner again is not mistaken for the
        // run still pending.
        runner.scheduled.set(false);
        runner.pendingTask = null;
        runnable.run();
    }
}
