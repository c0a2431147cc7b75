/*
 * Stores the application context and a new qp0. Each call to a() builds a new Po0 from that
 * context and the Vr0 returned by the qp0.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class oo0 implements wk0 {
    public final Context a;
    public final wk0 b;

    public oo0(Context context) {
        qp0 provider = new qp0();
        // Keeps the application context, so a shorter-lived context passed in is not held.
        this.a = context.getApplicationContext();
        this.b = provider;
    }

    @Override
    public final il0 a() {
        Vr0 source = ((qp0) this.b).a();
        Context context = this.a;
        return new Po0(context, source);
    }
}
