package com.xlx.speech.voicereadsdk.bean.resp;

/** Stand-in for the voice-read ad SDK's QA answer: its text and whether it is correct. */
public class AdvertQaAnswer {

    private String answer;
    private boolean correct;

    public String getAnswer() {
        return answer;
    }

    public boolean isCorrect() {
        return correct;
    }
}
