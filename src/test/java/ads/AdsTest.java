/*
 * Robolectric tests of the ad flow: the AdPreferences switches, InterstitialAdManager's plain and
 * capped interstitials, the banner loader, and the splash and theme screens that use them. Before
 * each test, newProcess drops the static singletons and cached preferences, so every test starts
 * like a fresh process. The helpers fake the network state through the shadow ConnectivityManager,
 * set the purchase flag directly in AdPreferences.preferences, run posted main-looper work and
 * close the shown ad dialog. Every AdCallback answer lands in results, so a test checks a whole
 * call sequence at once.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.melsavik.Malayalamkeyboard.ThemesAct;
import com.melsavik.Malayalamkeyboard.New_Acts.Language_selecter;
import com.melsavik.Malayalamkeyboard.New_Acts.SplashAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import suggest.Id;
import suggest.StringRes;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    final Application app = RuntimeEnvironment.getApplication();
    final List<Boolean> results = new ArrayList<>();
    /**
     * Appends each adShown in call order; List.of(false, true) means the first call answered
     * without an ad and the second answered after an ad was closed.
     */
    final AdCallback cb = results::add;
    AdPreferences ads;
    InterstitialAdManager im;

    @Before
    public void newProcess() {
        // Cleared before getInstance, so both singletons are rebuilt and AdPreferences reloads its
        // preferences instead of keeping an earlier test's.
        InterstitialAdManager.instance = null;
        AdPreferences.instance = null;
        AdPreferences.preferences = null;
        ads = AdPreferences.getInstance(app);
        im = InterstitialAdManager.getInstance();
    }

    void online(boolean on) {
        // Installs an active Wi-Fi network in the CONNECTED or DISCONNECTED state, so
        // isConnectedOrConnecting on it matches the on flag.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    void purchased(boolean p) {
        // commit writes synchronously, so the very next manager call sees the new purchase flag.
        AdPreferences.preferences.edit().putBoolean("setAppPurchased", p).commit();
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    // The placeholder interstitial is up (not the loading dialog); the user closes it.
    static void closeAd() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertFalse(d instanceof ProgressDialog);
        assertTrue(d.isShowing());
        d.dismiss();
        idle();
    }

    static String next(android.app.Activity a) {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // start, or null when none is left.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    ThemesAct screen() {
        ThemesAct a = Robolectric.buildActivity(ThemesAct.class).setup().get();
        idle();
        return a;
    }

    @Test
    public void preferencesHoldSplashSettingsInAppIdFile() {
        Robolectric.buildActivity(SplashAct.class).setup();
        idle();
        // Mode 0 is MODE_PRIVATE. Comparing getAll to Map.of requires the splash screen to write
        // exactly these four keys with these values.
        SharedPreferences file = app.getSharedPreferences(app.getString(StringRes.app_id), 0);
        assertEquals(Map.of("getIsShowAd", false, "getIsBannerAd", false, "setUserActionFirebaseCounter", 2,
                "setFirebaseNumberOfInterstitialAdsCounter", 1), file.getAll());
    }

    @Test
    public void bannerSlotShowsLoadedAdOrHides() {
        ads.setBannerAdEnabled(true);
        ThemesAct a = screen();
        LinearLayout slot = a.findViewById(Id.banner_container);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals(1, slot.getChildCount());
        TextView bar = (TextView) ((AdView) slot.getChildAt(0)).getChildAt(0);
        assertEquals("Ad", bar.getText().toString());
        assertEquals(a.getResources().getDisplayMetrics().widthPixels, bar.getLayoutParams().width);

        BannerAdLoader loader = new BannerAdLoader(a);
        loader.loadBanner(slot);
        // Going offline after a load and running the looper hides the slot.
        online(false);
        idle();
        assertEquals(View.GONE, slot.getVisibility());
        slot.setVisibility(View.VISIBLE);
        loader.adView = null;
        // With no adView and no network, loadBanner creates none and hides the slot at once,
        // without a looper pass.
        loader.loadBanner(slot);
        assertNull(loader.adView);
        assertEquals(View.GONE, slot.getVisibility());
        online(true);
        ads.setBannerAdEnabled(false);
        slot.setVisibility(View.VISIBLE);
        // Online but with banners disabled, the slot is hidden and no AdView is made.
        loader.loadBanner(slot);
        assertNull(loader.adView);
        assertEquals(View.GONE, slot.getVisibility());
    }

    @Test
    public void initializeRevealsSplashStartOnlyWhenAdsOnAndNotPurchased() {
        SplashAct s = Robolectric.buildActivity(SplashAct.class).setup().get();
        idle();
        View start = s.findViewById(Id.start_button);
        start.setVisibility(View.GONE);
        AdListener l = new app.speech.SplashActListener(s);
        // Of three initialize calls, the first two (ads off, then ads on but purchased) keep the
        // button hidden; only ads on and not purchased reveal it.
        im.initialize(s, l);
        idle();
        assertEquals(View.GONE, start.getVisibility());
        ads.setShowAdEnabled(true);
        purchased(true);
        im.initialize(s, l);
        idle();
        assertEquals(View.GONE, start.getVisibility());
        purchased(false);
        im.initialize(s, l);
        // Still hidden before idle: the reveal is posted to the main looper, not done inside
        // initialize.
        assertEquals(View.GONE, start.getVisibility());
        idle();
        assertEquals(View.VISIBLE, start.getVisibility());
    }

    @Test
    public void showInterstitialRules() {
        ThemesAct a = screen();
        im.showInterstitial(a, cb);
        ads.setShowAdEnabled(true);
        purchased(true);
        im.showInterstitial(a, cb);
        // Ads off, then purchased: each call answers false at once and opens no dialog.
        assertEquals(List.of(false, false), results);
        assertNull(ShadowDialog.getLatestDialog());
        purchased(false);

        results.clear();
        online(false);
        im.showInterstitial(a, cb);
        idle();
        // Offline, the loading dialog is gone after idle, and the false answer only arrives with
        // the delayed tasks.
        assertFalse(im.progressDialog.isShowing());
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertEquals(List.of(false), results);

        results.clear();
        online(true);
        im.showInterstitial(a, cb);
        im.timeoutRunnable.run(); // the 4 s pass before the load answers
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertEquals(List.of(false), results);
        // The timeout answered false, but the loading dialog is still the latest and the load
        // still finished into interstitialAd. The next call shows that ad at once, and closing it
        // answers true and clears interstitialAd.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertNotNull(im.interstitialAd);
        im.showInterstitial(a, cb);
        closeAd();
        assertEquals(List.of(false, true), results);
        assertNull(im.interstitialAd);

        // A second show after a timeout, before the first load answers: only the newer ad shows.
        results.clear();
        im.showInterstitial(a, cb);
        im.timeoutRunnable.run();
        im.showInterstitial(a, cb);
        idle();
        closeAd();
        assertEquals(List.of(false, true), results);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    static void tap(ThemesAct a, int i) {
        // Cells sit two to a row: item i is cell i % 2 of row i / 2, so i = 2 is the first cell of
        // the second row.
        ViewGroup rows = (ViewGroup) ((ViewGroup) a.themeRecycler.getChildAt(0)).getChildAt(0);
        ((ViewGroup) rows.getChildAt(i / 2)).getChildAt(i % 2).performClick();
    }

    @Test
    public void cappedCountsPerKeyAgainstThreshold() {
        ThemesAct a = screen();
        ads.setCounter("off", 2);
        // With ads off, the capped call answers false and shows nothing, whatever the key's
        // counter holds.
        im.showInterstitialCapped(a, cb, "off", 0); // ads off, on the manager's first call
        idle();
        assertEquals(List.of(false), results);
        assertNull(ShadowDialog.getLatestDialog());
        results.clear();
        ads.setShowAdEnabled(true);
        SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(app);
        tap(a, 1);
        // The first tap applies theme 1 synchronously, with no ad, and leaves the "themeadap"
        // counter at 2.
        assertEquals(1, prefs.getInt("theme", 0));
        assertEquals(2, ads.getCounter("themeadap"));
        im.showInterstitialCapped(a, cb, "k", 0);
        tap(a, 2);
        // The second tap lowers the counter to 1 and brings up an ad, so theme 2 is stored only
        // when closeAd lets the callback run.
        assertEquals(1, ads.getCounter("themeadap"));
        idle();
        assertEquals(1, prefs.getInt("theme", 0));
        assertNull(im.interstitialAd); // the shown ad reported itself shown
        closeAd();
        assertEquals(2, prefs.getInt("theme", 0));
        // With threshold 3, the next two "k" calls answer false without an ad, the third shows one
        // and answers true, and "k" then reads 1.
        ads.setUserActionThreshold(3);
        im.showInterstitialCapped(a, cb, "k", 0);
        assertEquals(List.of(false, false), results);
        im.showInterstitialCapped(a, cb, "k", 0);
        idle();
        closeAd();
        assertEquals(List.of(false, false, true), results);
        assertEquals(1, ads.getCounter("k"));
        purchased(true);
        // Purchased, then ads off: both calls answer false and leave the "k" counter at 1.
        im.showInterstitialCapped(a, cb, "k", 0);
        purchased(false);
        ads.setShowAdEnabled(false);
        im.showInterstitialCapped(a, cb, "k", 0);
        assertEquals(List.of(false, false, true, false, false), results);
        assertEquals(1, ads.getCounter("k"));
    }

    @Test
    public void splashStartShowsAlwaysAdThenNavigates() {
        SplashAct s = Robolectric.buildActivity(SplashAct.class).setup().get();
        idle();
        ads.setShowAdEnabled(true);
        s.findViewById(Id.start_button).performClick();
        idle();
        // With ads on, Start navigates nowhere until the ad is closed; after that,
        // Language_selecter starts.
        assertNull(next(s));
        closeAd();
        assertEquals(Language_selecter.class.getName(), next(s));
    }
}
