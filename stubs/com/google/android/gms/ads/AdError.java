// Stand-in for a Google Mobile Ads class, written from this app's calls (InterstitialAdManager): an ad error.
package com.google.android.gms.ads;

public class AdError {
    public final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
