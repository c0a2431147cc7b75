// Stand-in for a Google Mobile Ads internal, written from this app's calls (Oo0): a builder of three sizes and a variant.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public final class En0 {
    private Integer a, b, c;
    private Fn0 d;

    public En0(Object unused) {
    }

    public En0 a(int v) { a = v; return this; }

    public En0 b(int v) { b = v; return this; }

    public En0 c(int v) { c = v; return this; }

    public En0 d(Fn0 v) { d = v; return this; }

    public En0 e() throws GeneralSecurityException {
        if (a == null || b == null || c == null || d == null) throw new GeneralSecurityException("incomplete parameters");
        return this;
    }
}
