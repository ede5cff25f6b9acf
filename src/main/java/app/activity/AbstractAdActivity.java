/*
 * Base ad screen: on initialize it wires a voice recognizer, skip listener, recognizer callback
 * and recorder together and attaches a shared audio player; onDestroy detaches the player and
 * releases the recognizer.
 */
package app.activity;

import app.voice.core.base.BaseActivity;
import app.sdk.core.recognition.RecognizerCallback;
import app.sdk.core.recognition.RecordCallback;
import app.speech.sdk.recognize.VoiceRecognizer;
import app.sdk.core.recognition.VoiceSkipListener;
import app.sdk.core.record.VoiceRecorder;
import app.voice.audio.AudioPlayer;
import app.sdk.core.util.MallUtil;

public abstract class AbstractAdActivity extends BaseActivity {

    public VoiceRecognizer controller;
    public AudioPlayer audioPlayer;

    @Override
    public void initialize() {
        this.controller = new VoiceRecognizer();
        this.controller.activity = this;
        // The skip listener and the recognizer reference each other, through
        // controller.skipListener and through the callback built from controller.
        VoiceSkipListener skipListener = new VoiceSkipListener();
        this.controller.skipListener = skipListener;
        skipListener.recognizerCallback = new RecognizerCallback(this.controller);
        skipListener.activity = this;
        skipListener.recorder = new VoiceRecorder(this, new RecordCallback(skipListener));
        // Copies the adDetail reference held at this moment, so assigning a new adDetail later
        // does not reach the controller.
        this.controller.adDetail = this.adDetail;
        this.audioPlayer = MallUtil.getAudioPlayer();
        this.audioPlayer.attach(this);
    }

    /**
     * The body is empty and super is not called, so the back key does nothing on these screens.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.audioPlayer.detach(this);
        this.controller.release();
    }

}
