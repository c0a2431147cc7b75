// Stand-in for Firebase analytics' piece, written from this app's calls (AnalyticsBridge).
package core;

public class AnalyticsComponent {
}
