package com.xlx.speech.voicereadsdk.bean.resp;

import java.io.Serializable;
import java.util.List;

/** Stand-in for the voice-read ad SDK's interact task: the pages to browse and the keywords that complete each. */
public class AdvertInteract implements Serializable {

    private int needTimes;
    private List<Interact> interacts;

    public int getNeedTimes() {
        return needTimes;
    }

    public List<Interact> getInteracts() {
        return interacts;
    }

    public static class Interact implements Serializable {
        private String url;
        private List<String> keywords;

        public String getUrl() {
            return url;
        }

        public List<String> getKeywords() {
            return keywords;
        }
    }
}
