// Stand-in for a Google Mobile Ads internal, written from this app's calls (ll).
package com.google.android.gms.internal.ads;

import java.util.Map;

import org.json.JSONObject;

public interface Ck {
    void o(String script);

    void a(String event, JSONObject json);

    void b(String event, Map map);

    void f1(String event, JSONObject json);

    void q(String fn, String arg);
}
