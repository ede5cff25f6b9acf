package com.xlx.speech.voicereadsdk.component.media.video;

/**
 * Stand-in for the voice-read ad SDK's video controller type, which a screen hands to its views.
 */
public interface VideoHost {
}
