/*
 * Wraps a kl delegate and passes handler registration and removal through to it. It also records
 * each (name, handler) pair registered through the wrapper, so c() can later remove all of them
 * from the delegate in one call. The message methods hand this wrapper itself to the Bk helpers.
 */
package com.google.android.gms.internal.ads;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import suggest.DebugLog;

import org.json.JSONObject;

public final class ll implements Ck, kl {
    public final kl c;
    /**
     * Holds the pairs registered through this wrapper. SimpleEntry equality compares key and
     * value, so registering the same pair twice stores it once.
     */
    public final HashSet d;

    public ll(kl delegate) {
        this.c = delegate;
        this.d = new HashSet();
    }

    /**
     * Calls the delegate's M0 rather than this.M0, because this.M0 would remove entries from the
     * set while it is being iterated and break the iterator. The set is emptied once the loop
     * finishes.
     */
    public final void c() {
        Iterator it = this.d.iterator();
        while (it.hasNext()) {
            AbstractMap.SimpleEntry simpleEntry = (AbstractMap.SimpleEntry) it.next();
            DebugLog.logDebug("Ads", "Unregistering eventhandler: ".concat(String.valueOf(((jj) simpleEntry.getValue()).toString())));
            this.c.M0((String) simpleEntry.getKey(), (jj) simpleEntry.getValue());
        }
        this.d.clear();
    }

    @Override
    public final void M0(String str, jj handler) {
        this.c.M0(str, handler);
        // Pairs that were never registered through this wrapper still reach the delegate; removing
        // them from the set changes nothing.
        this.d.remove(new AbstractMap.SimpleEntry(str, handler));
    }

    @Override
    public final void i1(String str, jj handler) {
        this.c.i1(str, handler);
        this.d.add(new AbstractMap.SimpleEntry(str, handler));
    }

    @Override
    public final void o(String str) {
        this.c.o(str);
    }

    @Override
    public final void a(String str, JSONObject jsonObject) {
        Bk.b(this, str, jsonObject);
    }

    @Override
    public final void b(String str, Map map) {
        Bk.a(this, str, map);
    }

    @Override
    public final void f1(String str, JSONObject jsonObject) {
        Bk.d(this, str, jsonObject);
    }

    @Override
    public final void q(String str, String str2) {
        Bk.c(this, str, str2);
    }
}
