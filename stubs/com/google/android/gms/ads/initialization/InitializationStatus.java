// Stand-in for a Google Mobile Ads class, written from this app's calls (InterstitialAdManager): the initialisation status.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
