// Stand-in for a Google Mobile Ads internal, written from this app's calls (ll).
package com.google.android.gms.internal.ads;

public interface jj {
}
