// Stand-in for a Google Mobile Ads class, written from this app's calls (InterstitialAdManager): called when initialisation completes.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
