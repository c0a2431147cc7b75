// Stand-in for a Google Mobile Ads internal, written from this app's calls (ll).
package com.google.android.gms.internal.ads;

import java.util.Map;

import org.json.JSONObject;

public final class Bk {
    public static void a(Ck ck, String event, Map map) {
        ck.a(event, new JSONObject(map));
    }

    public static void b(Ck ck, String event, JSONObject json) {
        ck.f1(event, json);
    }

    public static void c(Ck ck, String fn, String arg) {
        ck.o(fn + "(" + arg + ");");
    }

    public static void d(Ck ck, String fn, JSONObject json) {
        ck.q(fn, json.toString());
    }
}
