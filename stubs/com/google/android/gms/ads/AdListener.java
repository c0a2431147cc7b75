// Stand-in for a Google Mobile Ads class, written from this app's calls (BannerAdLoader): banner load callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
