// Stand-in for a Google Mobile Ads internal, written from this app's calls (oo0).
package com.google.android.gms.internal.ads;

public interface il0 {
}
