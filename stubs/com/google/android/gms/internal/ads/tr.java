// Stand-in for a Google Mobile Ads internal, written from this app's calls (lI).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class tr {
    public static final Executor f = Runnable::run;
}
