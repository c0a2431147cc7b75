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
    public static volatile AnalyticsConnector instance;
    public final AppMeasurementApi measurementApi;
    public final Map handlers;

    public AnalyticsBridge(AppMeasurementApi appMeasurementApi) {
        Preconditions.checkNotNull(appMeasurementApi);
        this.measurementApi = appMeasurementApi;
        this.handlers = new ConcurrentHashMap();
    }

    public static AnalyticsConnector getInstance(AppOptions appOptions, Context context, ComponentRegistry componentRegistry) {
        Preconditions.checkNotNull(appOptions);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(componentRegistry);
        // Fails early when the context has no application context, before any lock is taken.
        Preconditions.checkNotNull(context.getApplicationContext());
        // Double-checked locking: instance is volatile, so a thread either sees null and takes the
        // lock or sees a fully built bridge, and the inner check stops two threads from both
        // creating one.
        if (instance == null) {
            synchronized (AnalyticsBridge.class) {
                if (instance == null) {
                    // The bundle carries the data-collection default only when analytics is
                    // enabled in the options, and is otherwise passed on empty.
                    Bundle bundle = new Bundle(1);
                    if (appOptions.isAnalyticsEnabled()) {
                        componentRegistry.register(AnalyticsComponent.class, Runnable::run, event -> {
                            throw null;
                        });
                        bundle.putBoolean("dataCollectionDefaultEnabled", appOptions.isDataCollectionDefaultEnabled());
                    }
                    instance = new AnalyticsBridge(e1_2.g(context, null, null, null, bundle).w());
                }
            }
        }
        return instance;
    }

    // Only the "fiam" and "clx" origins get a listener, and each origin only once.
    @Override
    public AnalyticsConnectorHandle registerHandler(String str, AnalyticsConnectorListener analyticsConnectorListener) {
        Preconditions.checkNotNull(analyticsConnectorListener);
        if (!AnalyticsUtils.isValidName(str) || hasHandler(str)) {
            return null;
        }
        AppMeasurementApi appMeasurementApi = this.measurementApi;
        Object fiamListener = "fiam".equals(str) ? new FiamListener(appMeasurementApi, analyticsConnectorListener) : "clx".equals(str) ? new ClxListener(appMeasurementApi, analyticsConnectorListener) : null;
        if (fiamListener == null) {
            return null;
        }
        // Only reached for "fiam" or "clx", so the map never holds more than those two keys.
        this.handlers.put(str, fiamListener);
        return new AnalyticsConnectorHandle() {
        };
    }

    public final boolean hasHandler(String str) {
        // An empty name never counts as registered.
        return (str.isEmpty() || !this.handlers.containsKey(str) || this.handlers.get(str) == null) ? false : true;
    }

    @Override
    public Map getUserProperties(boolean z) {
        return this.measurementApi.getUserProperties(null, null, z);
    }

    @Override
    public List getConditionalUserProperties(String str, String str2) {
        List arrayList = new ArrayList();
        for (Bundle conditionalUserPropertyFromBundle : (List<Bundle>) this.measurementApi.getConditionalUserProperties(str, str2)) {
            arrayList.add(AnalyticsUtils.fromBundle(conditionalUserPropertyFromBundle));
        }
        return arrayList;
    }

    @Override
    public void setEventListener(AnalyticsConnectorEventListener analyticsConnectorEventListener) {
        if (AnalyticsUtils.isValidListener(analyticsConnectorEventListener)) {
            this.measurementApi.setEventListener(AnalyticsUtils.toRawListener(analyticsConnectorEventListener));
        }
    }

    @Override
    public void clearConditionalUserProperty(String str, String str2, Bundle bundle) {
        // A null name skips parameter validation and is passed straight to the measurement API.
        if (str2 == null || AnalyticsUtils.isValidParams(str2, bundle)) {
            this.measurementApi.clearConditionalUserProperty(str, str2, bundle);
        }
    }

    @Override
    public void logEvent(String str, String str2, Bundle bundle) {
        // A null bundle becomes an empty one, so the validators and sanitize never receive null.
        bundle = bundle == null ? new Bundle() : bundle;
        // An event failing any check is dropped without notice, and sanitize runs only after all
        // three checks pass.
        if (AnalyticsUtils.isValidName(str) && AnalyticsUtils.isValidParams(str2, bundle) && AnalyticsUtils.isValidEvent(str, str2, bundle)) {
            AnalyticsUtils.sanitize(str, str2, bundle);
            this.measurementApi.logEvent(str, str2, bundle);
        }
    }

    @Override
    public int getMaxUserProperties(String str) {
        return this.measurementApi.getMaxUserProperties(str);
    }
}
