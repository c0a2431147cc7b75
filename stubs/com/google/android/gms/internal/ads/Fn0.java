// Stand-in for a Google Mobile Ads internal, written from this app's calls (Oo0).
package com.google.android.gms.internal.ads;

public enum Fn0 { b }
