/*
 * Loads an adaptive anchored banner into a given LinearLayout when the device is online and the
 * banner flag in AdPreferences is set, and hides the container otherwise. The banner width comes
 * from the container's measured width, or from the screen width if the container is null or not
 * yet laid out, converted from pixels to dp. The AdView is put into the container only after the
 * SDK reports a successful load, and a failed load hides the container.
 */
package ads;

import suggest.StringRes;

import utils.NetworkUtils;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class BannerAdLoader {
    public AdView adView;
    public final AppCompatActivity activity;
    public  AdPreferences adPreferences;
    public BannerAdLoader(AppCompatActivity activity) {
        this.activity = activity;
    }

    public final AdSize computeAdSize(LinearLayout adContainer) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // A container that has not been laid out yet reports width 0, which falls back to the full
        // display width.
        float widthPixels = adContainer != null ? adContainer.getWidth() : 0;
        if (widthPixels == 0) {
            widthPixels = displayMetrics.widthPixels;
        }
        // Example: 1080 px at density 2.75 gives 392.7, truncated to an ad width of 392 dp.
        int adWidth = (int) (widthPixels / displayMetrics.density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public void loadBanner(LinearLayout adContainer) {
        if (!NetworkUtils.isOnline(activity)) {
            adContainer.setVisibility(View.GONE);
            return;
        }
        // Fetched on each load, so a flag changed since the last call takes effect on the next
        // banner.
        adPreferences = AdPreferences.getInstance(activity);
        if (adPreferences.isBannerAdEnabled()) {
            adView = new AdView(activity);
            adView.setAdUnitId(activity.getString(StringRes.ad_view));

            AdSize adSize = computeAdSize(adContainer);
            adView.setAdSize(adSize);
            AdRequest adRequest= new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    adContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    // Clears any earlier content so repeated loads leave exactly one banner in the
                    // container.
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                }
            });
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }
}
