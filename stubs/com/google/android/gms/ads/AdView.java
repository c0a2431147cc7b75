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
    private U1.h_2 size;
    private U1.d_2 listener = new U1.d_2() {};

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdSize(U1.h_2 size) {
        this.size = size;
    }

    public void setAdListener(U1.d_2 listener) {
        this.listener = listener;
    }

    public void b(U1.g_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!MobileAds.online(getContext())) {
                listener.e(new U1.l_2(2, "Network error"));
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
            listener.h();
        });
    }
}
