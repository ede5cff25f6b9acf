/*
 * On creation, the application stores itself for static access, records the screen width in
 * AppGlobals and initializes the speech voice SDK.
 */
package com.lannolia.comic.app;

import app.core.base.BaseApplication;
import app.reward.state.AppGlobals;

import com.xlx.speech.voicereadsdk.bean.VoiceConfig;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;

/**
 * The application: what the code reaches globally is set up here.
 */
public class App extends BaseApplication {

    private static App instance;

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Read once at startup, so a later rotation or size change doesn't update it.
        AppGlobals.screenWidth = getResources().getDisplayMetrics().widthPixels;
        SpeechVoiceSdk.init(this, new VoiceConfig(false, 0));
    }
}
