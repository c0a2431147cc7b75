// Stand-in for Firebase analytics' piece, written from this app's calls (AnalyticsBridge): plain name and bundle checks.
package connector;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsUtils {
    public static boolean isValidName(String origin) {
        return origin != null && !origin.isEmpty();
    }

    /**
     * Ignores the bundle and only checks that the name is non-empty, whereas Firebase's check is
     * stricter.
     */
    public static boolean isValidParams(String name, Bundle params) {
        return isValidName(name);
    }

    public static boolean isValidEvent(String origin, String name, Bundle params) {
        return isValidName(origin) && isValidName(name);
    }

    // Drops the null-valued entries.
    public static void sanitize(String origin, String name, Bundle params) {
        for (String k : params.keySet().toArray(new String[0])) {
            if (params.get(k) == null) params.remove(k);
        }
    }

    public static Map<String, Object> fromBundle(Bundle b) {
        Map<String, Object> m = new HashMap<>();
        for (String k : b.keySet()) m.put(k, b.get(k));
        return m;
    }

    public static boolean isValidListener(Object listener) {
        return listener != null;
    }

    public static Object toRawListener(Object listener) {
        return listener;
    }
}
