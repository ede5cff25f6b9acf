/*
 * Wraps a VoiceRecognizer and forwards recognised text to it as the ad's answer.
 */
package app.sdk.core.recognition;

import app.speech.sdk.recognize.VoiceRecognizer;

/** Submits a recording's text as the reading of the recognizer's ad. */
public class RecognizerCallback {

    public final VoiceRecognizer recognizer;

    public RecognizerCallback(VoiceRecognizer recognizer) {
        this.recognizer = recognizer;
    }

    public void onText(String text) {
        // The text is always paired with the recognizer's own adResult.
        recognizer.submitResult(recognizer.adResult, text);
    }
}
