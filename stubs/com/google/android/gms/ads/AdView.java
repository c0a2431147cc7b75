// Stand-in for the Google Mobile Ads SDK, written from this app's calls (BannerAdLoader): online a load gives a plain bar with the word Ad, offline an error.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize size;
    private AdListener listener = new AdListener() {};

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdSize(AdSize size) {
        this.size = size;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the request and ad unit id: online it shows a grey Ad bar, where the real SDK
     * fetches an ad from the network.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!MobileAds.online(getContext())) {
                listener.onAdFailedToLoad(new LoadAdError(2, "Network error"));
                return;
            }
            float d = getResources().getDisplayMetrics().density;
            TextView bar = new TextView(getContext());
            bar.setText("Ad");
            bar.setGravity(Gravity.CENTER);
            bar.setTextColor(Color.WHITE);
            bar.setBackgroundColor(Color.GRAY);
            removeAllViews();
            addView(bar, new LayoutParams((int) (size.width * d), (int) (size.height * d)));
            listener.onAdLoaded();
        });
    }
}
