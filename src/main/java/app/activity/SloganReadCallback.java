/*
 * Forwards slogan reader events to the slogan read screen: start sends state 5 to its state
 * handler, and completion calls handleReadResult(false, true).
 */
package app.activity;

import com.xlx.speech.voicereadsdk.ui.activity.mutual.SpeechVoiceSloganReadActivity;

import app.sdk.core.reading.SloganReader;

public class SloganReadCallback implements SloganReader.Callback {

    public final SpeechVoiceSloganReadActivity activity;

    public SloganReadCallback(SpeechVoiceSloganReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.stateHandler.sendState(5);
    }

    @Override
    public void onComplete() {
        activity.handleReadResult(false, true);
    }

}
