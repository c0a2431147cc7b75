/*
 * Application class that keeps the first instance in a static field and runs AppInitializer
 * whenever the process creates it.
 */
package com.melsavik.Malayalamkeyboard;

import startup.AppInitializer;

import android.app.Application;

public class AppClass extends Application {
    public static AppClass instance = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the first instance is kept; a later onCreate leaves the field unchanged.
        if (instance == null) {
            instance = this;
        }
        AppInitializer.initialize(this);
    }
}
