/*
 * Relays text from the recording callback to its RecognizerCallback, once per finished flag.
 */
package app.sdk.core.recognition;

import android.app.Activity;

import app.sdk.core.record.VoiceRecorder;

/**
 * Passes a recording's text to the recognizer on the screen's thread, skipping any that comes
 * after the recognizer has finished with the recording.
 */
public class VoiceSkipListener {

    /**
     * All three fields are public and start unset. recognizerCallback and activity must be set
     * before onText is called.
     */
    public RecognizerCallback recognizerCallback;
    public Activity activity;
    public VoiceRecorder recorder;

    public void onText(String text) {
        activity.runOnUiThread(() -> {
            if (!recognizerCallback.recognizer.finished) {
                // The flag is set first, so a second queued text finds it true and is skipped.
                recognizerCallback.recognizer.finished = true;
                recognizerCallback.onText(text);
            }
        });
    }
}
