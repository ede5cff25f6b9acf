package com.lannolia.comic.app;

import app.core.base.BaseApplication;

/**
 * The application: what the code reaches globally is set up here.
 */
public class App extends BaseApplication {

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
