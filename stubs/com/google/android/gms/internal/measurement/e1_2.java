// Stand-in for Firebase analytics' piece, written from this app's calls (AnalyticsBridge): one measurement store per process.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Bundle;

import measurement.AppMeasurementApi;

public final class e1_2 {
    private static e1_2 instance;
    private final AppMeasurementApi api = new AppMeasurementApi();

    public static synchronized e1_2 g(Context context, String a, String b, String c, Bundle params) {
        if (instance == null) instance = new e1_2();
        return instance;
    }

    public AppMeasurementApi w() {
        return api;
    }
}
