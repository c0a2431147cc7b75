// Stand-in for a Google Mobile Ads class, written from this app's calls (InterstitialAdManager): an interstitial; online a load gives a plain placeholder, offline an error.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public abstract class InterstitialAd {
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    /**
     * The unit id and request are ignored here; the SDK would fetch a served ad for that unit.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback cb) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.online(context)) cb.onAdLoaded(new Placeholder());
            else cb.onAdFailedToLoad(new LoadAdError(2, "Network error"));
        });
    }

    // A full-screen dialog with the word Ad and a close button; showing it reports that it showed,
    // closing it that it was dismissed.
    static class Placeholder extends InterstitialAd {
        private FullScreenContentCallback callback = new FullScreenContentCallback() {};

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            LinearLayout box = new LinearLayout(activity);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            TextView word = new TextView(activity);
            word.setText("Ad");
            word.setTextSize(48);
            word.setTextColor(Color.WHITE);
            Button close = new Button(activity);
            close.setText("Close");
            close.setOnClickListener(v -> dialog.dismiss());
            box.addView(word);
            box.addView(close);
            dialog.setContentView(box);
            dialog.setOnDismissListener(d -> callback.onAdDismissedFullScreenContent());
            dialog.show();
            // The failed-to-show callback is never called here.
            callback.onAdShowedFullScreenContent();
        }
    }
}
