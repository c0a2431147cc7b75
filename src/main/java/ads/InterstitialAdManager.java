/*
 * Shows full-screen interstitial ads through the Google Mobile Ads SDK from one shared manager,
 * reporting each outcome to an AdCallback: true after a shown ad is dismissed, false when no ad is
 * shown. initialize starts the SDK only for an unpurchased app with ads enabled in AdPreferences.
 * showInterstitial and showInterstitialCapped share one flow: show a cached ad if there is one,
 * otherwise open a non-cancelable loading dialog, post a 4-second timeout and request an ad,
 * showing it only if it arrives before that timeout and no newer request has replaced it. The
 * capped variant first requires a per-key counter to reach a threshold, while
 * showInterstitialAlways loads from its own ad unit with no timeout.
 */
package ads;

import suggest.StringRes;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdManager {

    public static InterstitialAdManager instance;
    public InterstitialAd interstitialAd;
    public boolean adShowing = false;
    public AdPreferences prefs;
    /**
     * Holds the latest callback passed to a show method; fullScreenCallback reports here, so a
     * later call redirects the result of a cached ad still on screen.
     */
    public AdCallback callback;
    public boolean adRequested = false;
    /**
     * Holds the most recent loading dialog; each load overwrites it, and the capped path checks
     * isShowing to refuse overlapping requests.
     */
    public ProgressDialog progressDialog;
    public AdListener adListener;
    /**
     * Set by a timeout handler once it has reported false, so a load result arriving later does
     * not report a second time.
     */
    public Boolean timedOut = false;
    public Handler timeoutHandler;
    /**
     * Identifies the current timed request: each load callback compares it with the runnable it
     * posted to learn whether a newer request has started.
     */
    public Runnable timeoutRunnable;

    /**
     * Creates the shared manager on first use; all state below lives on this single object.
     */
    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    // Dismisses the loading dialog and cancels the pending timeout.
    public void cancelPendingLoad() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Both stay null until the first timed request, so earlier calls only touch the dialog.
        if (timeoutHandler != null && timeoutRunnable != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }
    }
    /**
     * The listener is stored even when the SDK is not started, and onAdsInitialized fires only
     * from the SDK completion lambda, so a purchased app or disabled ads never trigger it.
     */
    public void initialize(Context context, AdListener initializationCompleteListener) {
        this.adListener = initializationCompleteListener;
        if (context != null) {
            prefs = AdPreferences.getInstance(context);
            if (!prefs.isAppPurchased() && prefs.isShowAdEnabled()) {
                MobileAds.initialize(context, (InitializationStatus initializationStatus) -> {
                    onMobileAdsInitialized(initializationStatus);
                    if (adListener != null) {
                        adListener.onAdsInitialized();
                    }
                });
            }
        }
    }

    /**
     * Empty hook; the real completion work is the listener call made in initialize.
     */
    public static void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        // The SDK is now initialized and ready for use.
    }

    public void showInterstitial(AppCompatActivity activity, AdCallback callback) {
        this.callback = callback;
        if (prefs == null) {
            prefs = AdPreferences.getInstance(activity);
        }

        // A disabled show flag reports false immediately, before the purchase flag is read.
        if (prefs != null && !prefs.isShowAdEnabled()) {
            callback.onAdResult(false);
            Log.d("TAG", "MYIntCon: app purchased");
            return;
        }

        if (prefs.isAppPurchased()) {
            callback.onAdResult(false);
            return;
        }

        // A cached ad, left by a load that finished after its timeout, is shown with the shared
        // fullScreenCallback and cleared at once so it cannot be shown twice.
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(fullScreenCallback);
            interstitialAd.show(activity);
            interstitialAd = null;
            return;
        }

        showLoadingDialog(activity);

        // A new load starts without an earlier timeout
        timedOut = false;
        // Example: a load taking 5 s meets the 4000 ms timeout first; handleTimeout closes the
        // dialog, reports false and sets timedOut, and onAdLoaded then only caches the ad for the
        // next call.
        timeoutHandler = new Handler();
        // Kept in a local variable so the load callbacks can compare it with timeoutRunnable.
        Runnable timeout = () -> handleTimeout(callback);
        timeoutRunnable = timeout;
        timeoutHandler.postDelayed(timeoutRunnable, 4000);

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, activity.getString(StringRes.ad_inter), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A newer load replaced this one's timeout after it timed out; that load is left alone.
                if (timeoutRunnable != timeout) return;
                cancelPendingLoad();
                // The timedOut check keeps a failure after a timeout from reporting false a second
                // time.
                if (callback != null && !timedOut) {
                    callback.onAdResult(false);
                }
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                // Removes only this request's own runnable, so a newer request's timeout keeps
                // running.
                timeoutHandler.removeCallbacks(timeout);
                Log.d("InterstitialAd", "MYIntCon: onloaded");
                InterstitialAdManager.this.interstitialAd = interstitialAd;
                // These callbacks report to the captured callback parameter; if the ad is only
                // cached, the next show call replaces them with fullScreenCallback before showing.
                InterstitialAdManager.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        InterstitialAdManager.this.interstitialAd = null;
                        if (callback != null) {
                            callback.onAdResult(true);
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        InterstitialAdManager.this.interstitialAd = null;
                        cancelPendingLoad();
                        if (callback != null) {
                            callback.onAdResult(false);
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        InterstitialAdManager.this.interstitialAd = null;
                    }
                });

                // On a late load, or once a newer load has started, the ad stays cached in
                // interstitialAd and is shown by the next call instead.
                if (!timedOut && timeoutRunnable == timeout) {
                    try {
                        // If closing the dialog or showing the ad throws, the dialog and timeout
                        // are cleared and false is reported.
                        progressDialog.dismiss();
                        interstitialAd.show(activity);
                    } catch (Exception e) {
                        cancelPendingLoad();
                        if (callback != null)
                            callback.onAdResult(false);
                    }
                }
            }
        });
    }

    /**
     * timedOut is set only when a callback is given; with a null callback a late load still shows
     * its ad.
     */
    public final void handleTimeout(AdCallback callback) {
        cancelPendingLoad();

        if (callback != null) {
            callback.onAdResult(false);
            timedOut = true;
        }
    }

    /**
     * Used for cached ads; it reports to the callback field, meaning the caller of the show method
     * that found the cache, and clears the ad and adShowing.
     */
    public final FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            interstitialAd = null;
            adShowing = false;
            if (callback != null) {
                callback.onAdResult(true);
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            interstitialAd = null;
            adShowing = false;
            if (callback != null) {
                callback.onAdResult(false);
            }
        }

        @Override
        public void onAdShowedFullScreenContent() {
            interstitialAd = null;
        }
    };

    public void showInterstitialCapped(AppCompatActivity activity, AdCallback callback, String adKey, int counter) {
        this.callback = callback;
        if (prefs == null) {
            prefs = AdPreferences.getInstance(activity);
        }

        if (prefs != null && !prefs.isShowAdEnabled()) {
            callback.onAdResult(false);
            Log.d("TAG", "MYIntCon: app purchased");
            return;
        }

        // Returns without any callback while a loading dialog is visible, so a second request
        // during a load gets no result.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }

        if (prefs.isAppPurchased()) {
            callback.onAdResult(false);
            return;
        }

        // Example with defaults: count 1 is below threshold 2, so 2 is stored and false reported;
        // the next call reads 2, not below 2, resets to 1 and tries an ad, so an ad is tried on
        // every threshold-th call.
        int currentCount = prefs.getCounter(adKey);
        int threshold = prefs.getUserActionThreshold();

        if (currentCount < threshold) {
            prefs.setCounter(adKey, currentCount + 1);
            callback.onAdResult(false);
            return;
        }

        if (interstitialAd != null) {
            prefs.setCounter(adKey, 1);
            interstitialAd.setFullScreenContentCallback(fullScreenCallback);
            interstitialAd.show(activity);
            interstitialAd = null;
            return;
        }

        // The counter resets before loading, so a failed or timed-out request still starts a fresh
        // count.
        prefs.setCounter(adKey, 1);
        showLoadingDialog(activity);

        // A new load starts without an earlier timeout
        timedOut = false;
        timeoutHandler = new Handler();
        Runnable timeout = () -> handleTimeoutCounted(callback);
        timeoutRunnable = timeout;
        timeoutHandler.postDelayed(timeoutRunnable, 4000);

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, activity.getString(StringRes.ad_inter), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A newer load replaced this one's timeout after it timed out; that load is left alone.
                if (timeoutRunnable != timeout) return;
                cancelPendingLoad();
                if (callback != null && !timedOut) {
                    callback.onAdResult(false);
                }
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                timeoutHandler.removeCallbacks(timeout);
                Log.d("InterstitialAd", "MYIntCon: onloaded");
                InterstitialAdManager.this.interstitialAd = interstitialAd;
                InterstitialAdManager.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        InterstitialAdManager.this.interstitialAd = null;
                        if (callback != null)
                            callback.onAdResult(true);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        InterstitialAdManager.this.interstitialAd = null;
                        cancelPendingLoad();
                        if (callback != null)
                            callback.onAdResult(false);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        InterstitialAdManager.this.interstitialAd = null;
                    }
                });
                if (!timedOut && timeoutRunnable == timeout) {
                    try {
                        progressDialog.dismiss();
                        interstitialAd.show(activity);
                    } catch (Exception e) {
                        cancelPendingLoad();
                        if (callback != null)
                            callback.onAdResult(false);
                    }
                }
            }
        });
    }

    /**
     * Posted by the capped path; it does the same work as handleTimeout.
     */
    public final void handleTimeoutCounted(AdCallback callback) {
        cancelPendingLoad();

        if (callback != null) {
            callback.onAdResult(false);
            timedOut = true;
        }
    }

    /**
     * The dialog cannot be dismissed by the user, so it stays until cancelPendingLoad or a load
     * callback closes it.
     */
    public final void showLoadingDialog(AppCompatActivity activity) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Ad is Loading ....");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Reads no purchase flag or counter, posts no timeout and uses the ad_inter_always unit; the
     * dialog stays open until the SDK reports success or failure.
     */
    public void showInterstitialAlways(AppCompatActivity activity, AdCallback callback) {
        this.callback = callback;
        if (prefs == null) {
            prefs = AdPreferences.getInstance(activity);
        }

        if (!prefs.isShowAdEnabled()) {
            callback.onAdResult(false);
            return;
        }

        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(fullScreenCallback);
            interstitialAd.show(activity);
            interstitialAd = null;
            return;
        }

        showLoadingDialog(activity);

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, activity.getString(StringRes.ad_inter_always), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.d("TAG", "Ad failed to load: " + loadAdError.getMessage());
                callback.onAdResult(false);
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.d("InterstitialAd", "MYIntCon: onloaded");
                InterstitialAdManager.this.interstitialAd = interstitialAd;
                // Shown through fullScreenCallback, so the dismissal result goes to the callback
                // field rather than the captured parameter.
                InterstitialAdManager.this.interstitialAd.setFullScreenContentCallback(fullScreenCallback);
                try {
                    InterstitialAdManager.this.interstitialAd.show(activity);
                } catch (Exception e) {
                    callback.onAdResult(false);
                }
            }
        });
    }
}
