// Stand-in for Firebase analytics' piece, written from this app's calls (AnalyticsBridge): an in-memory store.
package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppMeasurementApi {
    public final List<Bundle> conditionalProperties = new ArrayList<>();
    public final List<Object[]> events = new ArrayList<>();
    public Object eventListener;

    /**
     * Always empty here, unlike Firebase measurement, which returns the user properties it has
     * stored.
     */
    public Map getUserProperties(String origin, String prefix, boolean internal) {
        return new HashMap();
    }

    public List<Bundle> getConditionalUserProperties(String origin, String prefix) {
        return conditionalProperties;
    }

    public void setEventListener(Object listener) {
        eventListener = listener;
    }

    public void clearConditionalUserProperty(String name, String event, Bundle params) {
        conditionalProperties.removeIf(b -> name.equals(b.getString("name")));
    }

    public void logEvent(String origin, String name, Bundle params) {
        events.add(new Object[] {origin, name, params});
    }

    public int getMaxUserProperties(String origin) {
        return 25;
    }
}
