/*
 * Checks AnalyticsBridge against an in-memory AppMeasurementApi. It covers the process-wide
 * connector from getInstance, handler registration per origin, event logging, conditional
 * properties and the event listener. Each test reads what the bridge left in the api's recorded
 * events, properties and listener, or in the bridge's handlers map. getInstance keeps its
 * connector in the static instance field, so the test that calls it clears that field first.
 */
package app.analytics;

import static org.junit.Assert.*;

import android.os.Bundle;

import components.ComponentRegistry;
import connector.ClxListener;
import connector.FiamListener;
import core.AnalyticsComponent;
import core.AppOptions;
import measurement.AppMeasurementApi;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsBridgeTest {
    final AppMeasurementApi api = new AppMeasurementApi();
    /**
     * The bridge wraps api, so every call it forwards shows up in api's lists and fields.
     */
    final AnalyticsBridge bridge = new AnalyticsBridge(api);
    final AnalyticsConnectorListener l = new AnalyticsConnectorListener() {};

    @Test
    public void oneConnectorPerProcess() {
        // The static instance outlives a single test, so it is cleared to make the first
        // getInstance build a new connector.
        AnalyticsBridge.instance = null;
        ComponentRegistry reg = new ComponentRegistry(), reg2 = new ComponentRegistry();
        AnalyticsConnector c = AnalyticsBridge.getInstance(new AppOptions(true, true), RuntimeEnvironment.getApplication(), reg);
        // A second call with another registry returns the same connector, and only the first
        // registry receives AnalyticsComponent.
        assertSame(c, AnalyticsBridge.getInstance(new AppOptions(true, true), RuntimeEnvironment.getApplication(), reg2));
        assertEquals(List.of(AnalyticsComponent.class), reg.registered);
        assertTrue(reg2.registered.isEmpty());
        AnalyticsBridge.instance = null;
        // With the first AppOptions flag false, a new getInstance registers no component.
        AnalyticsBridge.getInstance(new AppOptions(false, true), RuntimeEnvironment.getApplication(), reg2);
        assertTrue(reg2.registered.isEmpty());
    }

    @Test
    public void registersFiamAndClx() {
        assertNotNull(bridge.registerHandler("fiam", l));
        assertNotNull(bridge.registerHandler("clx", l));
        // Each accepted origin is stored as its own listener type: FiamListener for "fiam" and
        // ClxListener for "clx".
        assertTrue(bridge.handlers.get("fiam") instanceof FiamListener);
        assertTrue(bridge.handlers.get("clx") instanceof ClxListener);
    }

    @Test
    public void logsEventSanitized() {
        Bundle b = new Bundle();
        b.putString("k", "v");
        b.putString("n", null);
        // The null-valued key "n" is removed from the caller's own bundle, and the api receives
        // that same bundle with only "k" left.
        bridge.logEvent("app", "open", b);
        assertArrayEquals(new Object[] {"app", "open", b}, api.events.get(0));
        assertEquals(Set.of("k"), b.keySet());
    }

    @Test
    public void conditionalPropertiesComeBackAsMaps() {
        Bundle p = new Bundle();
        p.putString("name", "x");
        api.conditionalProperties.add(p);
        // Each property Bundle from the api comes back as a Map of its entries.
        assertEquals(List.of(Map.of("name", "x")), bridge.getConditionalUserProperties("app", ""));
    }

    @Test
    public void duplicateAndUnknownOriginsInvalidEvents() {
        bridge.registerHandler("fiam", l);
        // A second "fiam" registration returns null, as do the origins "other", empty and null,
        // and none of them changes the map.
        assertNull(bridge.registerHandler("fiam", l));
        assertNull(bridge.registerHandler("other", l));
        assertNull(bridge.registerHandler("", l));
        assertNull(bridge.registerHandler(null, l));
        assertEquals(Set.of("fiam"), bridge.handlers.keySet());

        // These four calls leave one recorded event, and its null bundle reaches the api as an
        // empty Bundle.
        bridge.logEvent("", "open", null);
        bridge.logEvent(null, "open", null);
        bridge.logEvent("app", "", null);
        bridge.logEvent("app", "start", null);
        assertEquals(1, api.events.size());
        assertTrue(((Bundle) api.events.get(0)[2]).isEmpty());

        Bundle p = new Bundle();
        p.putString("name", "x");
        api.conditionalProperties.add(p);
        // An empty second argument clears nothing, while null clears the stored property.
        bridge.clearConditionalUserProperty("x", "", null);
        assertEquals(1, api.conditionalProperties.size());
        bridge.clearConditionalUserProperty("x", null, null);
        assertTrue(api.conditionalProperties.isEmpty());
        AnalyticsConnectorEventListener e = new AnalyticsConnectorEventListener() {};
        bridge.setEventListener(e);
        // Passing null does not replace the listener set just before.
        bridge.setEventListener(null);
        assertSame(e, api.eventListener);
    }
}
