package com.xlx.speech.voicereadsdk.bean;

import com.xlx.speech.voicereadsdk.bean.resp.AdvertQaAnswer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the voice-read ad SDK's voice check reply: the check's code (200 passed), the
 * success audio, and the QA's answers.
 */
public class QaSpeechVoiceResult {

    public int code;
    public String readSuccess;
    private List<AdvertQaAnswer> answerList = new ArrayList<>();

    public List<AdvertQaAnswer> getAnswerList() {
        return answerList;
    }
}
