/*
 * Checks several ads internals through small stubs. A delegate records each call it receives as a
 * string in calls, and the ll tests compare those strings. The other tests check what o00 writes
 * into a Bundle and which objects three builders return.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsInternalsTest {
    final List<String> calls = new ArrayList<>();
    final kl delegate = new kl() {
        // Records "-" or "+", then the name and the handler's toString, so registering "a" with h1
        // reads "+a1".
        public void M0(String n, jj h) { calls.add("-" + n + h); }
        public void i1(String n, jj h) { calls.add("+" + n + h); }
        public void o(String s) { calls.add(s); }
    };
    /**
     * Each handler's toString is the digit that appears in the recorded strings.
     */
    final jj h1 = new jj() { public String toString() { return "1"; } };
    final jj h2 = new jj() { public String toString() { return "2"; } };

    @Test
    public void llForwardsAndUnregistersAll() {
        ll l = new ll(delegate);
        l.i1("a", h1);
        l.i1("b", h2);
        l.b("ev", Map.of("k", 1));
        l.c();
        assertEquals("+a1", calls.get(0));
        // Index 2 must hold the string passed to o for event "ev" with {"k":1}; index 1 holds the
        // second registration.
        assertEquals("ev({\"k\":1});", calls.get(2));
        // The two removals are sorted before comparing, so this test does not fix their order.
        assertEquals(List.of("-a1", "-b2"), calls.subList(3, 5).stream().sorted().toList());
        assertEquals(5, calls.size());
    }

    @Test
    public void llDuplicateAndRemovedHandlers() {
        ll l = new ll(delegate);
        l.i1("a", h1);
        l.i1("a", h1);
        l.i1("b", h2);
        l.M0("b", h2);
        calls.clear();
        l.c();
        l.c();
        // After the duplicate "a" and the already removed "b", the expected record is a single
        // "-a1", and the second c call adds nothing.
        assertEquals(List.of("-a1"), calls);
    }

    @Test
    public void o00WritesPiiOnlyWithId() {
        Bundle b = new Bundle();
        // With an id, the id and the flag go into a nested "pii" bundle; with a null id the bundle
        // stays empty.
        new o00("id", true).c(b);
        assertEquals("id", b.getBundle("pii").getString("afai"));
        assertTrue(b.getBundle("pii").getBoolean("is_afai_lat"));
        Bundle empty = new Bundle();
        new o00(null, true).c(empty);
        assertTrue(empty.isEmpty());
    }

    @Test
    public void buildersUseProviders() throws Exception {
        assertTrue(new Oo0().a() instanceof En0);
        LG lg = new LG();
        YG yg = (YG) new lI(() -> lg).b();
        assertSame(lg, yg.a);
        assertSame(tr.f, yg.b);
        Context app = RuntimeEnvironment.getApplication();
        // Po0 keeps the given application Context in a and a non-null value in b.
        Po0 p = (Po0) new oo0(app).a();
        assertSame(app, p.a);
        assertNotNull(p.b);
    }
}
