package com.xlx.speech.voicereadsdk.bean.resp;

/** Stand-in for a reply bean of the voice-read ad SDK (fields are added as the code reads them). */
public class AdCheck {
}
