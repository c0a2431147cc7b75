// Stand-in for Firebase analytics' piece, written from this app's calls (AnalyticsBridge).
package core;

public class AppOptions {
    private final boolean analytics, dataCollection;

    public AppOptions(boolean analytics, boolean dataCollection) {
        this.analytics = analytics;
        this.dataCollection = dataCollection;
    }

    public boolean isAnalyticsEnabled() {
        return analytics;
    }

    public boolean isDataCollectionDefaultEnabled() {
        return dataCollection;
    }
}
