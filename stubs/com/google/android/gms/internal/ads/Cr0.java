// Stand-in for a Google Mobile Ads internal, written from this app's calls (Oo0).
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface Cr0 {
    Object a() throws GeneralSecurityException;
}
