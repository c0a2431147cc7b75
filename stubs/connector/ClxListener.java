// Stand-in for Firebase analytics' piece, written from this app's calls (AnalyticsBridge).
package connector;

import app.analytics.AnalyticsConnectorListener;

import measurement.AppMeasurementApi;

public class ClxListener {
    public final AppMeasurementApi api;
    public final AnalyticsConnectorListener listener;

    public ClxListener(AppMeasurementApi api, AnalyticsConnectorListener listener) {
        this.api = api;
        this.listener = listener;
    }
}
