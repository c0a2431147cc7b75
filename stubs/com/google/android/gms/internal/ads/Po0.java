// Stand-in for a Google Mobile Ads internal, written from this app's calls (oo0).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Po0 implements il0 {
    public final Context a;
    public final Vr0 b;

    public Po0(Context a, Vr0 b) {
        this.a = a;
        this.b = b;
    }
}
