package app.voice.ui;

public final class FlagRunnable implements Runnable {
    public final ReadViewCallback task;

    public FlagRunnable(ReadViewCallback readViewCallback) {
        task = readViewCallback;
    }

    @Override
    public final void run() {
        ReadViewCallback readViewCallback = task;
        // The flag is set before tryFinish so that the check sees the delay as passed.
        readViewCallback.delayPassed.set(true);
        readViewCallback.tryFinish();
    }
}
