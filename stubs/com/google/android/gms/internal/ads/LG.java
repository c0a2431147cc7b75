// Stand-in for a Google Mobile Ads internal, written from this app's calls (lI).
package com.google.android.gms.internal.ads;

public class LG {
}
