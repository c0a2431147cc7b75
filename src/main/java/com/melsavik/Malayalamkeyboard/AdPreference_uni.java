/*
 * Preference whose view is an inflated ad_preference layout. The layout's ad container is exposed
 * so callers can fill it once the view exists.
 */
package com.melsavik.Malayalamkeyboard;

import suggest.Id;
import suggest.Layout;
import suggest.StringRes;

import com.google.android.gms.ads.AdLoader;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdPreference_uni extends Preference {

    public AdPreference_uni(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public AdPreference_uni(Context context) {
        super(context, null);
    }


    /**
     * Null until onCreateView runs, and assigned again each time a new view is created.
     */
    public FrameLayout ad_container;

    @Override
    public View onCreateView(ViewGroup parent) {
        // The view built by the superclass is discarded; the layout inflated below is returned
        // instead.
        super.onCreateView(parent);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so attachToRoot has no effect and the root's layout params from
        // XML are not applied.
        View v = inflater.inflate(Layout.ad_preference, null, true);


        // Ad builder for the configured unit id; no ad is loaded here
        new AdLoader.Builder(getContext(), getContext().getResources().getString(StringRes.ad_unit_id));

        ad_container = v.findViewById(Id.ad_container);

        return v;
    }

}
