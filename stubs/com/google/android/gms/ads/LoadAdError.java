// Stand-in for a Google Mobile Ads class, written from this app's calls (BannerAdLoader, InterstitialAdManager): a load error.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
