// Stand-in for a Google Mobile Ads class, written from this app's calls (AdPreference_uni): only the builder is made; nothing is loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class AdLoader {
    public static class Builder {
        public Builder(Context context, String adUnitId) {
        }
    }
}
