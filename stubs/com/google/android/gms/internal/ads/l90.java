// Stand-in for a Google Mobile Ads internal, written from this app's calls (o00).
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class l90 {
    // The child bundle under key, created and attached when absent.
    public static Bundle a(Bundle parent, String key) {
        Bundle child = parent.getBundle(key);
        if (child == null) {
            child = new Bundle();
            parent.putBundle(key, child);
        }
        return child;
    }
}
