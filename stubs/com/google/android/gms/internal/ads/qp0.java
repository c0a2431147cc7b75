// Stand-in for a Google Mobile Ads internal, written from this app's calls (oo0).
package com.google.android.gms.internal.ads;

public class qp0 implements wk0 {
    @Override
    public Vr0 a() {
        return new Vr0();
    }
}
