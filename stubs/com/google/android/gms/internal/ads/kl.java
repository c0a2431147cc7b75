// Stand-in for a Google Mobile Ads internal, written from this app's calls (ll): register, unregister and run scripts.
package com.google.android.gms.internal.ads;

public interface kl {
    void M0(String name, jj handler);

    void i1(String name, jj handler);

    void o(String script);
}
