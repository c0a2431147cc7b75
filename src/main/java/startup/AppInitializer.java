package startup;

import android.app.Application;

import com.google.firebase.FirebaseApp;

/**
 * Starts the app's services when the Application is created.
 */
public final class AppInitializer {

    public static void initialize(Application application) {
        // Must run before any other Firebase call in the process.
        FirebaseApp.initializeApp(application);
    }
}
