/*
 * Builds an En0 set to 16, 32 and 16 with the Fn0.b variant, and returns whatever its e() builds
 * on every call to a().
 */
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public final class Oo0 implements Cr0 {

    @Override
    public final Object a() throws GeneralSecurityException {
        En0 builder = new En0(null);
        builder.a(16);
        builder.b(32);
        builder.c(16);
        builder.d(Fn0.b);
        return builder.e();
    }
}
