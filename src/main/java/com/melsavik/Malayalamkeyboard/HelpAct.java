/*
 * Full-screen help screen that reads a stored preference to choose Malayalam or English. It
 * applies that language to the resources before inflating help_activity, then loads a banner ad
 * and makes the close button finish the activity.
 */
package com.melsavik.Malayalamkeyboard;

import ads.BannerAdLoader;

import androidx.appcompat.app.AppCompatActivity;

import suggest.Id;
import suggest.Layout;
import suggest.StringRes;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;

import java.util.Locale;

public class HelpAct extends AppCompatActivity {

    public ImageView close_button;
    public Boolean isMalayalam;
    public SharedPreferences sp;

    public final void loadBanner() {
        new BannerAdLoader(this).loadBanner(findViewById(Id.banner_container));

    }

    /**
     * Changes the locale in the shared Resources configuration. Only views inflated afterwards
     * pick up the language, which is why onCreate calls this before setContentView.
     */
    public void setLanguage(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features have to be requested before any content is set, so this and the
        // fullscreen flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);

        sp = PreferenceManager.getDefaultSharedPreferences(this);
        // When the key is missing, the default false selects English; the boxed value is unboxed
        // by the if below.
        isMalayalam = sp.getBoolean(getResources().getString(StringRes.malayalam_pref_key), false);
        if (isMalayalam)
            setLanguage("ml");
        else
            setLanguage("en");

        setContentView(Layout.help_activity);
        // Must come after setContentView, because the banner container is looked up in the
        // inflated layout.
        loadBanner();
        close_button = findViewById(Id.close_button);
        close_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


}
