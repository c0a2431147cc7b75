// Stand-in for the Google Mobile Ads SDK, written from this app's calls (InterstitialAdManager).
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    public static void a(Context context, a2.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new a2.b_2()));
    }

    // Online as the app checks it: an active network that is connected or connecting.
    public static boolean online(Context context) {
        NetworkInfo n = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return n != null && n.isConnectedOrConnecting();
    }
}
