package com.lannolia.comic.app;

import android.app.Application;

/**
 * The application: what the code reaches globally is set up here.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
