/*
 * Connects the app to a measurement API: getInstance lazily builds one shared bridge around the
 * object made from the context and a settings bundle, and every later call returns that same
 * bridge. The instance methods pass user-property queries, event listeners, conditional-property
 * clears and events through to the measurement API, validating names and parameters with
 * AnalyticsUtils first and dropping invalid calls without error. registerHandler keeps at most one
 * listener per origin in a concurrent map, which hasHandler reads.
 */
package app.analytics;

import core.AnalyticsComponent;
import core.AppOptions;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.e1_2;

import connector.AnalyticsUtils;
import connector.ClxListener;
import connector.FiamListener;

import measurement.AppMeasurementApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import components.ComponentRegistry;

import common.Preconditions;

public class AnalyticsBridge implements AnalyticsConnector {
    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully built
     * bridge once another thread has assigned it.
     */
    public static volatile AnalyticsConnector instance;
    public final AppMeasurementApi measurementApi;
    /**
     * Maps an origin string to its FiamListener or ClxListener; ConcurrentHashMap rejects null
     * keys and values, so only non-null listeners are ever stored.
     */
    public final Map handlers;

    public AnalyticsBridge(AppMeasurementApi appMeasurementApi) {
        Preconditions.checkNotNull(appMeasurementApi);
        this.measurementApi = appMeasurementApi;
        this.handlers = new ConcurrentHashMap();
    }

    /**
     * The arguments are null-checked on every call, but once the instance exists later calls
     * return it and ignore their options and context.
     */
    public static AnalyticsConnector getInstance(AppOptions appOptions, Context context, ComponentRegistry componentRegistry) {
        Preconditions.checkNotNull(appOptions);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(componentRegistry);
        Preconditions.checkNotNull(context.getApplicationContext());
        if (instance == null) {
            synchronized (AnalyticsBridge.class) {
                if (instance == null) {
                    // The bundle stays empty unless analytics is enabled, in which case it carries
                    // the data-collection default taken from the options.
                    Bundle bundle = new Bundle(1);
                    if (appOptions.isAnalyticsEnabled()) {
                        componentRegistry.register(AnalyticsComponent.class, Runnable::run, event -> {
                            throw null;
                        });
                        bundle.putBoolean("dataCollectionDefaultEnabled", appOptions.isDataCollectionDefaultEnabled());
                    }
                    // Assigned only inside the second null check under the class lock, so
                    // concurrent first callers construct exactly one bridge.
                    instance = new AnalyticsBridge(e1_2.g(context, null, null, null, bundle).w());
                }
            }
        }
        return instance;
    }

    // Only the "fiam" and "clx" origins get a listener, and each origin only once.
    @Override
    public AnalyticsConnectorHandle registerHandler(String origin, AnalyticsConnectorListener analyticsConnectorListener) {
        Preconditions.checkNotNull(analyticsConnectorListener);
        if (!AnalyticsUtils.isValidName(origin) || hasHandler(origin)) {
            return null;
        }
        AppMeasurementApi appMeasurementApi = this.measurementApi;
        Object listener = "fiam".equals(origin) ? new FiamListener(appMeasurementApi, analyticsConnectorListener) : "clx".equals(origin) ? new ClxListener(appMeasurementApi, analyticsConnectorListener) : null;
        if (listener == null) {
            return null;
        }
        // After this entry exists, hasHandler returns true for the origin, so a second
        // registration for it returns null.
        this.handlers.put(origin, listener);
        return new AnalyticsConnectorHandle() {
        };
    }

    public final boolean hasHandler(String origin) {
        // True only when the origin is non-empty, present as a key and mapped to a non-null value.
        return !(origin.isEmpty() || !this.handlers.containsKey(origin) || this.handlers.get(origin) == null);
    }

    @Override
    public Map getUserProperties(boolean internal) {
        // Both filter arguments are passed as null, so the internal flag is the only choice the
        // caller makes.
        return this.measurementApi.getUserProperties(null, null, internal);
    }

    @Override
    public List getConditionalUserProperties(String origin, String prefix) {
        List arrayList = new ArrayList();
        // Each bundle is converted by AnalyticsUtils.fromBundle and added in the order returned;
        // no results give an empty new list.
        for (Bundle conditionalUserPropertyFromBundle : (List<Bundle>) this.measurementApi.getConditionalUserProperties(origin, prefix)) {
            arrayList.add(AnalyticsUtils.fromBundle(conditionalUserPropertyFromBundle));
        }
        return arrayList;
    }

    @Override
    public void setEventListener(AnalyticsConnectorEventListener analyticsConnectorEventListener) {
        // A listener that fails validation is ignored and any listener already set on the
        // measurement API stays in place.
        if (AnalyticsUtils.isValidListener(analyticsConnectorEventListener)) {
            this.measurementApi.setEventListener(AnalyticsUtils.toRawListener(analyticsConnectorEventListener));
        }
    }

    /**
     * A non-null event whose parameters fail validation makes the call do nothing, with no error
     * reported.
     */
    @Override
    public void clearConditionalUserProperty(String name, String event, Bundle bundle) {
        // A null event skips parameter validation and is passed straight to the measurement API.
        if (event == null || AnalyticsUtils.isValidParams(event, bundle)) {
            this.measurementApi.clearConditionalUserProperty(name, event, bundle);
        }
    }

    @Override
    public void logEvent(String origin, String name, Bundle bundle) {
        // A null bundle becomes an empty one so the validators, sanitize and the API always
        // receive a non-null bundle.
        bundle = bundle == null ? new Bundle() : bundle;
        // All three checks must pass, and sanitize runs on the same bundle that is then logged; an
        // event that fails any check is silently dropped.
        if (AnalyticsUtils.isValidName(origin) && AnalyticsUtils.isValidParams(name, bundle) && AnalyticsUtils.isValidEvent(origin, name, bundle)) {
            AnalyticsUtils.sanitize(origin, name, bundle);
            this.measurementApi.logEvent(origin, name, bundle);
        }
    }

    @Override
    public int getMaxUserProperties(String origin) {
        return this.measurementApi.getMaxUserProperties(origin);
    }
}
