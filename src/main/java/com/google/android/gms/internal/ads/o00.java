/*
 * Writes an identifier string and its limit-tracking flag into the "pii" bundle taken from the
 * given Bundle. When the identifier is null, the bundle is left unchanged.
 */
package com.google.android.gms.internal.ads;

import android.os.BaseBundle;
import android.os.Bundle;

public final class o00 implements V30 {
    public final String a;
    public final boolean b;

    @Override
    public final void c(Object obj) {
        Bundle bundle = (Bundle) obj;
        String str = this.a;
        // A null identifier skips both writes, so "is_afai_lat" is never written without "afai".
        if (str != null) {
            BaseBundle piiBundle = l90.a(bundle, "pii");
            piiBundle.putString("afai", str);
            piiBundle.putBoolean("is_afai_lat", this.b);
        }
    }

    public o00(String str, boolean limitAdTracking) {
        this.a = str;
        this.b = limitAdTracking;
    }
}
