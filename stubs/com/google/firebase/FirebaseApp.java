// Stand-in for Firebase, written from this app's calls (AppInitializer, FirebaseRemoteConfig): keeps the app context.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static FirebaseApp initializeApp(Context context) {
        instance = new FirebaseApp(context.getApplicationContext());
        return instance;
    }

    public static FirebaseApp getInstance() {
        // Null before initializeApp in this stub; Firebase throws IllegalStateException instead.
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}
