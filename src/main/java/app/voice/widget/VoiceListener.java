package app.voice.widget;

/**
 * What a voice ad's screen hands its voice step to hear it (the step keeps it).
 */
public interface VoiceListener {
}
