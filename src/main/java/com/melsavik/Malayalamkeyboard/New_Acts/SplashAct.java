/*
 * Startup screen that obtains ad consent, loads ad settings from Firebase Remote Config, then
 * shows a start button leading to language selection on the first run or to MainAct afterwards.
 * onCreate applies the saved locale, creates a main-thread handler and one timeout runnable, then
 * asks ConsentManager. handleConsent either fetches remote config and arms an 8000 ms timeout, or
 * shows the start UI at once. showStartUi cancels that timeout and swaps the progress bar for the
 * button. It is reached on consent refusal, a failed fetch, ads turned off, or the timeout.
 * Tapping start shows an interstitial and then calls navigateNext.
 */
package com.melsavik.Malayalamkeyboard.New_Acts;

import suggest.Id;
import suggest.Layout;
import suggest.StringRes;
import suggest.ThemeRes;
import suggest.Xml;

import ads.AdPreferences;

import app.speech.SplashActListener;

import consent.ConsentManager;
import consent.ConsentStatus;

import kotlin.Unit;

import com.google.android.gms.tasks.Task;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import ads.InterstitialAdManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class SplashAct extends AppCompatActivity {
    public AdPreferences adConfig;
    public ProgressBar progressBar;
    public Button startButton;
    /**
     * Read-only variant. MainAct.hasRunBefore writes the flag, so this returns true once the main
     * screen has checked it at least once.
     */
    private boolean hasRunBefore() {
        SharedPreferences prefs = getSharedPreferences("MySharedPref", MODE_PRIVATE);
        return prefs.getBoolean("RanBefore", false); // Return the current state instead of updating it
    }
    public void applyLocale() {
        // Sets both the JVM default locale and the base context's resources, before setContentView
        // in onCreate, so the splash layout is inflated in the chosen language. The preference
        // defaults to false, which means English.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean isMalayalam = preferences.getBoolean(getResources().getString(StringRes.malayalam_pref_key), false);
        if (isMalayalam) {
            Locale locale = new Locale("ml");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        } else {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        }

    }

    /**
     * Returns a Unit value so it fits the Kotlin function type that ConsentManager.request takes
     * as its callback.
     */
    public final Unit handleConsent(ConsentStatus consentStatus) {
        if (consentStatus.canRequestAds()) {
            fetchRemoteConfig();
            scheduleTimeout();
        } else {
            showStartUi();
        }
        return null;
    }

    public final void showStartButton() {
        startButton.setVisibility(View.VISIBLE);
    }

    public final void navigateNext(boolean adShown) {
        // Before MainAct has recorded a run, the user goes to language selection with the language
        // extra set. Both branches finish the splash so back does not return to it.
        if (!hasRunBefore()) {
            Intent i = new Intent(SplashAct.this, Language_selecter.class);
            i.putExtra(getResources().getString(StringRes.language_extra_key), true);
            startActivity(i);
            finish();
        } else {
            startActivity(new Intent(SplashAct.this, MainAct.class));
            finish();
        }

    }

    public final void onStartClicked(View view) {
        // Hiding the button blocks repeat taps while the interstitial runs. The button comes back
        // after 1000 ms.
        startButton.setVisibility(View.GONE);
        new Handler(Looper.getMainLooper()).postDelayed(this::showStartButton, 1000);
        InterstitialAdManager.getInstance().showInterstitialAlways(this, this::navigateNext);
    }

    /**
     * A single runnable instance is kept so that removeCallbacks in cancelTimeout and onDestroy
     * matches the one posted in scheduleTimeout.
     */
    public Runnable timeoutRunnable;
    public Handler handler;

    public final void onRemoteConfigFetched(FirebaseRemoteConfig firebaseRemoteConfig, Task<?> task) {
        // On failure the stored ad settings are left as they were and the start button is shown.
        if (task.isSuccessful()) {
            // Math.toIntExact throws ArithmeticException if a remote value falls outside the int
            // range.
            Log.e("splash", "onComplete: "+Math.toIntExact(firebaseRemoteConfig.getLong("firebaseUserActionCounter")) );
            // The four remote values are copied into AdPreferences, where they persist for the ad
            // code that reads them.
            adConfig.setInterstitialCounter(Math.toIntExact(firebaseRemoteConfig.getLong("numberOfAds")));
            adConfig.setShowAdEnabled(firebaseRemoteConfig.getBoolean("isShowAds"));
            adConfig.setBannerAdEnabled(firebaseRemoteConfig.getBoolean("isBannerAd"));
            adConfig.setUserActionThreshold(Math.toIntExact(firebaseRemoteConfig.getLong("firebaseUserActionCounter")));

            if (adConfig.isShowAdEnabled()) {
                // SplashActListener reveals the start UI when initialisation ends.
                // Otherwise the 8000 ms timeout does it.
                InterstitialAdManager.getInstance().initialize(this, new SplashActListener(this));
            } else {
                showStartUi();
            }
        } else {
            showStartUi();
        }
    }
    public final void showStartUi() {
        cancelTimeout();
        startButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    public final void fetchRemoteConfig() {
        FirebaseRemoteConfig firebaseRemoteConfig =FirebaseRemoteConfig.getInstance();
        // With a 60-second minimum interval, fetches made within a minute of the last one reuse
        // cached values. The XML defaults apply to keys the server does not supply.
        FirebaseRemoteConfigSettings configSettings =new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(60L)
                .build();

        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        firebaseRemoteConfig.setDefaultsAsync(Xml.remote_config_defaults);
        firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> onRemoteConfigFetched(firebaseRemoteConfig, task));
    }

    public final void scheduleTimeout() {
        // The timeout guarantees the start button appears even if the fetch or the ad
        // initialisation never reports back.
        handler.postDelayed(timeoutRunnable, 8000);
    }

    public final void cancelTimeout() {
        handler.removeCallbacks(timeoutRunnable);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(ThemeRes.app_theme);
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        applyLocale();
        setContentView(Layout.activity_splash);
        adConfig = AdPreferences.getInstance(this);
        progressBar = findViewById(Id.progress_bar);
        startButton = findViewById(Id.start_button);
        handler = new Handler(Looper.getMainLooper());
        // Stored once as a field so the same object is both posted and removed.
        timeoutRunnable = this::showStartUi;
        // Consent is requested before any ad setup, and everything after it continues from
        // handleConsent.
        ConsentManager.request(this, this::handleConsent);
        startButton.setOnClickListener(this::onStartClicked);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending timeout stops showStartUi from running after the activity is
        // destroyed.
        handler.removeCallbacks(timeoutRunnable);
    }
}
