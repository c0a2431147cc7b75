// Stand-in for a Google Mobile Ads class, written from this app's calls (BannerAdLoader, InterstitialAdManager): an ad request and its builder.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
