/*
 * Main-thread handler that runs each scheduled task, wrapped in a DelayedTask, after a fixed
 * delay; scheduling while the flag is set first removes the earlier task.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 在主线程上延迟执行任务，重新调度时会先取消尚未执行的任务
 */
public class DelayedRunner extends Handler {

    public AtomicBoolean scheduled = new AtomicBoolean(false);
    public Runnable pendingTask;
    public long delayMillis;

    public DelayedRunner(long delayMillis) {
        // Bound to the main looper, so tasks run on the UI thread whatever thread schedules them.
        super(Looper.getMainLooper());
        this.delayMillis = delayMillis;
    }

    public void schedule(final Runnable runnable) {//创建一个延迟任务
        if (scheduled.get()) {
            cancel();
        }
        scheduled.set(true);
        pendingTask = new DelayedTask(this, runnable);
        postDelayed(pendingTask, delayMillis);
    }

    /**
     * With nothing pending, this only clears the flag.
     */
    public void cancel() {
        scheduled.set(false);
        if (pendingTask != null) {
            removeCallbacks(pendingTask);
            pendingTask = null;
        }
    }

}
