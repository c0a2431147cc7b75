/*
 * Factory whose b() builds a new YG from the LG given by the wrapped provider, together with tr.f.
 */
package com.google.android.gms.internal.ads;

public final class lI implements Hz0 {
    public final Yz0 a;

    public lI(Yz0 provider) {
        this.a = provider;
    }

    @Override
    public final Object b() {
        return new YG((LG) this.a.b(), tr.f);
    }
}
