// Stand-in for a Google Mobile Ads class, written from this app's calls (InterstitialAdManager): an interstitial; online a load gives a plain placeholder, offline an error.
package h2;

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

import com.google.android.gms.ads.MobileAds;

public abstract class a_2 {
    public abstract void c(U1.k_2 callback);

    public abstract void e(Activity activity);

    public static void b(Context context, String adUnitId, U1.g_2 request, b_2 cb) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.online(context)) cb.b(new Placeholder());
            else cb.a(new U1.l_2(2, "Network error"));
        });
    }

    // A full-screen dialog with the word Ad and a close button; showing it reports e(), closing it b().
    static class Placeholder extends a_2 {
        private U1.k_2 callback = new U1.k_2() {};

        @Override
        public void c(U1.k_2 callback) {
            this.callback = callback;
        }

        @Override
        public void e(Activity activity) {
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
            dialog.setOnDismissListener(d -> callback.b());
            dialog.show();
            callback.e();
        }
    }
}
