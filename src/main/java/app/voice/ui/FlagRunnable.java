/*
 * Marks the host's delay as passed and then asks it to try finishing, so tryFinish sees the flag
 * already set.
 */
package app.voice.ui;

public final class FlagRunnable implements Runnable {
    public final ReadViewCallback task;

    public FlagRunnable(ReadViewCallback readViewCallback) {
        task = readViewCallback;
    }

    @Override
    public final void run() {
        task.delayPassed.set(true);
        task.tryFinish();
    }
}
