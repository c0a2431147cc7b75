// Stand-in for a Google Mobile Ads internal, written from this app's calls (o00).
package com.google.android.gms.internal.ads;

public interface V30 {
    void c(Object obj);
}
