/*
 * onProgress takes server rejections and network error codes alike.
 */
package app.speech.sdk.recognize;

/** Hears the voice check of a reading: a code other than success, or success with its audio. */
public interface RecognizeCallback {

    void onProgress(int code);

    void onReady(String successAudio);
}
