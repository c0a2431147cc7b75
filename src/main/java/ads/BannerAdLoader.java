package ads;

import suggest.StringRes;

import utils.NetworkUtils;

import U1.l_2;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

public class BannerAdLoader {
    public AdView adView;
    public final f.b_2 activity;
    public  AdPreferences adPreferences;
    public BannerAdLoader(f.b_2 activity) {
        this.activity = activity;
    }

    /**
     * Width in dp comes from the container, or from the full display width when the container is
     * null or not yet laid out (width 0). Example: 1080 px at density 2.625 gives 411 dp.
     */
    public final U1.h_2 computeAdSize(LinearLayout adContainer) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float widthPixels = adContainer != null ? adContainer.getWidth() : 0;
        if (widthPixels == 0) {
            widthPixels = displayMetrics.widthPixels;
        }
        int adWidth = (int) (widthPixels / displayMetrics.density);

        return U1.h_2.a(activity, adWidth);
    }

    public void loadBanner(LinearLayout adContainer) {
        // Offline means no banner is requested and the slot is hidden, not left empty.
        if (!NetworkUtils.isOnline(activity)) {
            adContainer.setVisibility(View.GONE);
            return;
        }
        adPreferences = AdPreferences.getInstance(activity);
        if (adPreferences.isBannerAdEnabled()) {
            adView = new AdView(activity);
            adView.setAdUnitId(activity.getString(StringRes.ad_view));

            U1.h_2 adSize = computeAdSize(adContainer);
            adView.setAdSize(adSize);
            U1.g_2 adRequest= new U1.g_2.a_2().g();
            adView.b(adRequest);
            // The AdView is added to the container only after a successful load, replacing
            // anything already there; a failed load hides the slot.
            adView.setAdListener(new U1.d_2() {
                @Override
                public void e(l_2 adError) {
                    adContainer.setVisibility(View.GONE);
                }

                @Override
                public void h() {
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                }
            });
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }
}
