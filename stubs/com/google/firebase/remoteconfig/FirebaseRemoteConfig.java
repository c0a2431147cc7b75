// Stand-in for Firebase, written from this app's calls (SplashAct): no server, the values are the app's defaults.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>(), active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /**
     * The settings are ignored here, whereas Firebase applies them, such as the minimum fetch
     * interval.
     */
    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    }

    // Reads <defaultsMap><entry><key>k</key><value>v</value></entry>...
    public void setDefaultsAsync(int xmlRes) {
        try (XmlResourceParser p = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(xmlRes)) {
            String key = null;
            for (int t = p.next(); t != XmlPullParser.END_DOCUMENT; t = p.next()) {
                if (t != XmlPullParser.START_TAG) continue;
                if (p.getName().equals("key")) key = p.nextText().trim();
                else if (p.getName().equals("value")) defaults.put(key, p.nextText().trim());
            }
        } catch (Exception e) {
            throw new IllegalStateException("bad remote config defaults", e);
        }
    }

    // Activates the defaults.
    public Task<Boolean> fetchAndActivate() {
        // No server is contacted, unlike Firebase, so activation only copies the parsed defaults.
        active.putAll(defaults);
        return new Task<>(true);
    }

    public long getLong(String key) {
        String v = active.get(key);
        return v == null ? 0 : Long.parseLong(v);
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(active.get(key));
    }
}
