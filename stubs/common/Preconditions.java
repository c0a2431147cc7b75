// Stand-in for Firebase analytics' piece, written from this app's calls (AnalyticsBridge).
package common;

public final class Preconditions {
    public static <T> T checkNotNull(T t) {
        if (t == null) throw new NullPointerException("null reference");
        return t;
    }
}
