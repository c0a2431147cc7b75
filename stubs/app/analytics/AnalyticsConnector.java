// Stand-in for Firebase analytics' piece, written from this app's calls (AnalyticsBridge).
package app.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsConnector {
    AnalyticsConnectorHandle registerHandler(String origin, AnalyticsConnectorListener listener);

    /**
     * Map and List are raw here; the Firebase AnalyticsConnector types them as Map<String, Object>
     * and a List of ConditionalUserProperty.
     */
    Map getUserProperties(boolean internal);

    List getConditionalUserProperties(String origin, String prefix);

    void setEventListener(AnalyticsConnectorEventListener listener);

    void clearConditionalUserProperty(String name, String event, Bundle params);

    void logEvent(String origin, String name, Bundle params);

    int getMaxUserProperties(String origin);
}
