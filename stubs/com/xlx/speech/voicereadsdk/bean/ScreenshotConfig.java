package com.xlx.speech.voicereadsdk.bean;

import java.io.Serializable;

/** Stand-in for the voice-read ad SDK's screenshot task settings: the example picture and the requirement. */
public class ScreenshotConfig implements Serializable {

    private String examplePic;
    private String requirement;

    public String getExamplePic() {
        return examplePic;
    }

    public String getRequirement() {
        return requirement;
    }
}
