package com.xlx.speech.voicereadsdk.bean.resp;

/** Stand-in for one line of the voice-read ad SDK's spoken introduction. */
public class AdAppIntroduceInfoList {

    public String text;
}
