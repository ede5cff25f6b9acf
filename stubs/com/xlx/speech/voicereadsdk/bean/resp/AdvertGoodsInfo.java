package com.xlx.speech.voicereadsdk.bean.resp;

/** Stand-in for the voice-read ad SDK's goods ad (fields as the code reads them). */
public class AdvertGoodsInfo {

    private String videoPath;
    private int layerCloseTime;

    public String getVideoPath() {
        return videoPath;
    }

    public int getLayerCloseTime() {
        return layerCloseTime;
    }
}
