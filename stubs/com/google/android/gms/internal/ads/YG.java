// Stand-in for a Google Mobile Ads internal, written from this app's calls (lI).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class YG {
    public final LG a;
    public final Executor b;

    public YG(LG a, Executor b) {
        this.a = a;
        this.b = b;
    }
}
