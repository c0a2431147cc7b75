/*
 * Robolectric tests that check each app screen on its own: splash, language choice, the home setup
 * steps, the GIF guides, the permission screen, settings switches, the keyboard's preference
 * screen, help and the test keyboard. The class also holds the static state and helpers that
 * ScreenRulesTest imports. These include the application and the keyboard's InputMethodInfo, plus
 * helpers that set the host's input-method state, read and write default shared preferences, take
 * the next started activity, advance the main looper and read toasts, locales and drawable ids.
 * init() runs before every test because it clears singletons and flags left by earlier tests.
 */
package com.melsavik.Malayalamkeyboard;

import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ads.AdPreferences;
import ads.InterstitialAdManager;
import com.melsavik.Malayalamkeyboard.New_Acts.*;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import permission.PermissionState;
import suggest.DrawableRes;
import suggest.Id;
import suggest.StringRes;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Component strings in package/short-class form that host writes as the default input method.
     * OURS names this app's KeyboardService, and OTHER names a different keyboard.
     */
    static final String OURS = "com.melsavik.Malayalamkeyboard/.KeyboardService", OTHER = "com.android.inputmethod.latin/.LatinIME";
    static Application app;
    static InputMethodInfo ime;

    @Before
    public void setUp() throws Exception {
        init();
    }

    /**
     * Clears the ad preference and interstitial singletons, the permission flags and the
     * language-changed flag. It then builds an InputMethodInfo by resolving this package's
     * android.view.InputMethod service with its metadata. host lists that info as enabled, and the
     * IME settings test reads its settings activity.
     */
    static void init() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AdPreferences.instance = null;
        AdPreferences.preferences = null;
        InterstitialAdManager.instance = null;
        PermissionState.granted = PermissionState.denied = false;
        SettingsAct.languageChanged = false;
        ime = new InputMethodInfo(app, app.getPackageManager().resolveService(
                new Intent("android.view.InputMethod").setPackage(app.getPackageName()), PackageManager.GET_META_DATA));
    }

    // The host's part: the enabled input methods and the default one.
    static void host(boolean enabled, String defaultIme) {
        // enabled false gives an empty list, so the keyboard counts as not enabled. A null
        // defaultIme stands for no default keyboard.
        shadowOf(app.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(enabled ? List.of(ime) : List.of());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, defaultIme);
    }

    static void pref(String key, boolean v) {
        // commit() writes synchronously, so an activity built right after sees the value.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(key, v).commit();
    }

    static boolean pref(String key) {
        // A key that was never written reads as false.
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean(key, false);
    }

    static Intent next() {
        // Takes the next started intent off the application's queue, or null when none is left.
        // Each call consumes one intent.
        return shadowOf(app).getNextStartedActivity();
    }

    static void opened(Class<?> c) {
        assertEquals(c.getName(), next().getComponent().getClassName());
    }

    static void later(long ms) {
        // Moves the main looper's clock forward by ms and runs every task that falls due within
        // that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void toast(int id) {
        assertEquals(app.getString(id), ShadowToast.getTextOfLatestToast());
    }

    static String lang(android.app.Activity a) {
        // Language code of the activity's current configuration, for example "ml" once Malayalam
        // is applied.
        return a.getResources().getConfiguration().locale.getLanguage();
    }

    static int icon(ImageView v) {
        // Resource id the view's drawable was created from, for comparing against DrawableRes ids.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /**
     * Splash applies the Malayalam locale from the stored preference. After its looper work,
     * showing ads is switched off and the interstitial counter is stored as 1. Start then opens
     * language choice with extra_open_main set and finishes the splash.
     */
    @Test
    public void splashAppliesLocaleStoresRemoteConfigAndStartsLanguageChoice() {
        assertTrue(app instanceof AppClass);
        pref("pref_malayalam", true);
        AdPreferences.getInstance(app).setShowAdEnabled(true);
        SplashAct s = Robolectric.buildActivity(SplashAct.class).setup().get();
        assertEquals("ml", lang(s));
        ShadowLooper.idleMainLooper();
        assertFalse(AdPreferences.getInstance(app).isShowAdEnabled());
        assertEquals(1, AdPreferences.preferences.getInt("setFirebaseNumberOfInterstitialAdsCounter", 0));
        s.startButton.performClick();
        Intent i = next();
        assertEquals(Language_selecter.class.getName(), i.getComponent().getClassName());
        assertTrue(i.getBooleanExtra(app.getString(StringRes.extra_open_main), false));
        assertTrue(s.isFinishing());
    }

    /**
     * Opened with the language extra, the screen starts with English marked, and tapping Malayalam
     * moves the mark. Back shows a toast but does not finish. Continue stores pref_malayalam,
     * switches the locale to "ml", opens MainAct and finishes. Opened without the extra, the
     * screen marks the stored language. In that case continue stores the new choice and finishes
     * without starting any activity.
     */
    @Test
    public void languageChoiceIsHighlightedAndStoredOnContinue() {
        Intent in = new Intent(app, Language_selecter.class).putExtra(app.getString(StringRes.language_extra_key), true);
        Language_selecter l = Robolectric.buildActivity(Language_selecter.class, in).setup().get();
        assertEquals(DrawableRes.check_selected, icon(l.engImg));
        l.malayalamBox.performClick();
        assertEquals(DrawableRes.check_selected, icon(l.malImg));
        assertEquals(DrawableRes.check_unselected, icon(l.engImg));
        l.onBackPressed();
        toast(StringRes.back_press_toast);
        assertFalse(l.isFinishing());
        l.continueBtn.performClick();
        assertTrue(pref("pref_malayalam"));
        assertEquals("ml", lang(l));
        opened(MainAct.class);
        assertTrue(l.isFinishing());
        l = Robolectric.buildActivity(Language_selecter.class).setup().get();
        assertEquals(DrawableRes.check_selected, icon(l.malImg));
        l.englishBox.performClick();
        l.continueBtn.performClick();
        assertFalse(pref("pref_malayalam"));
        assertTrue(l.isFinishing());
        assertNull(next());
    }

    /**
     * Runs home through the three host states in order. First the keyboard is not enabled: the
     * enable step is pending and animated, its tap opens the enable guide, and select and test
     * only toast. Next the keyboard is enabled but not default: enable is done and select is
     * animated. Last the keyboard is enabled and default: both steps are done and the buttons open
     * their screens. pause().resume() makes home read the host state again.
     */
    @Test
    public void homeStepsFollowTheSystemAndButtonsOpenScreens() {
        pref("pref_malayalam", true);
        host(false, OTHER);
        ActivityController<MainAct> c = Robolectric.buildActivity(MainAct.class).setup();
        MainAct m = c.get();
        assertEquals("തീമുകൾ", ((TextView) m.themesButton.getChildAt(0)).getText().toString());
        assertEquals("സഹായം", ((TextView) ((ViewGroup) m.navigationView.getChildAt(0)).getChildAt(0)).getText().toString());
        ShadowLooper.idleMainLooper();
        // Home starts nothing by itself here, while the keyboard is not enabled.
        assertNull(next());
        assertEquals(DrawableRes.ic_step_pending, icon(m.enableIcon));
        assertSame(m.animations.attention, m.enableStep.getAnimation());
        m.enableStep.performClick();
        opened(Loading_gif_enable.class);
        m.selectStep.performClick();
        toast(StringRes.enable_first_ml);
        m.testButton.performClick();
        toast(StringRes.setup_first_ml);

        host(true, OTHER);
        c.pause().resume();
        assertEquals(DrawableRes.ic_step_done, icon(m.enableIcon));
        assertEquals(DrawableRes.ic_step_pending, icon(m.selectIcon));
        assertNull(m.enableStep.getAnimation());
        assertSame(m.animations.attention, m.selectStep.getAnimation());
        m.enableStep.performClick();
        toast(StringRes.keyboard_enabled_ml);
        m.selectStep.performClick();
        // While the keyboard is enabled but another keyboard or none is the default, the select
        // step starts no activity.
        assertNull(next());
        host(true, null); // no default input method
        m.selectStep.performClick();
        assertNull(next());

        host(true, OURS);
        c.pause().resume();
        assertEquals(DrawableRes.ic_step_done, icon(m.selectIcon));
        assertNull(m.selectStep.getAnimation());
        m.selectStep.performClick();
        toast(StringRes.keyboard_selected_ml);
        m.testButton.performClick();
        opened(TestKeyboard.class);
        m.themesButton.performClick();
        opened(ThemesAct.class);
        m.settingsButton.performClick();
        assertTrue(next().getBooleanExtra(app.getString(StringRes.settings_extra_key), false));
        m.findViewById(Id.help_button).performClick();
        opened(HelpAct.class);

        // With languageChanged set, resuming makes home finish, start a fresh MainAct and clear
        // the flag.
        SettingsAct.languageChanged = true;
        c.pause().resume();
        assertTrue(m.isFinishing());
        opened(MainAct.class);
        assertFalse(SettingsAct.languageChanged);
    }

    /**
     * Both guides show their GIFs and ignore back. After 2660 ms of looper time an input-method
     * settings intent has been started and both screens are finishing. Only the first queued
     * intent is checked.
     */
    @Test
    public void gifGuidesShowThenOpenTheSystemScreens() {
        Loading_gif_enable e = Robolectric.buildActivity(Loading_gif_enable.class).setup().get();
        Loading_gif_select s = Robolectric.buildActivity(Loading_gif_select.class).setup().get();
        assertNotNull(e.gifImageView.getDrawable());
        assertNotNull(s.gifImageView.getDrawable());
        e.onBackPressed();
        s.onBackPressed();
        assertFalse(e.isFinishing() || s.isFinishing());
        later(2660);
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, next().getAction());
        assertTrue(e.isFinishing() && s.isFinishing());
    }

    /**
     * The screen requests exactly RECORD_AUDIO and stays open until the result arrives. A granted
     * result sets PermissionState.granted and finishes the screen.
     */
    @Test
    public void permissionScreenAsksForTheMicAndClosesWhenGranted() {
        Permisson p = Robolectric.buildActivity(Permisson.class).setup().get();
        ShadowActivity.PermissionsRequest r = shadowOf(p).getLastRequestedPermission();
        assertArrayEquals(new String[]{RECORD_AUDIO}, r.requestedPermissions);
        assertFalse(p.isFinishing());
        shadowOf(app).grantPermissions(RECORD_AUDIO);
        p.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(PermissionState.granted);
        assertTrue(p.isFinishing());
    }

    /**
     * Each row tap flips its switch and its stored preference. was holds the state before each
     * tap, for example prefKeyPreview starts true and reads false afterwards. Prediction appears
     * twice, first turned off and then on again, so it is back on when the auto-complete row is
     * tapped last. The language row opens language choice and finishes settings. A new settings
     * screen then shows vibrate still on, and back finishes it.
     */
    @Test
    public void settingsRowsToggleSwitchesThatStoreThePrefs() {
        SettingsAct s = Robolectric.buildActivity(SettingsAct.class).setup().get();
        int[] rows = {Id.key_preview_layout, Id.vibrate_layout, Id.prediction_layout, Id.sound_layout, Id.prediction_layout, Id.auto_complete_layout};
        CompoundButton[] sw = {s.keyPreviewSwitch, s.vibrateSwitch, s.predictionSwitch, s.soundSwitch, s.predictionSwitch, s.autoCompleteSwitch};
        String[] keys = {"prefKeyPreview", "prefVibrate", "prefPrediction", "prefSound", "prefPrediction", "prefAutoComplate"};
        boolean[] was = {true, false, true, true, false, false};
        for (int k = 0; k < rows.length; k++) {
            assertEquals(keys[k], was[k], sw[k].isChecked());
            s.findViewById(rows[k]).performClick();
            assertEquals(keys[k], !was[k], sw[k].isChecked());
            assertEquals(keys[k], !was[k], pref(keys[k]));
        }
        s.findViewById(Id.language_layout).performClick();
        opened(Language_selecter.class);
        assertTrue(s.isFinishing());
        s = Robolectric.buildActivity(SettingsAct.class).setup().get();
        assertTrue(s.vibrateSwitch.isChecked());
        s.backButton.performClick();
        assertTrue(s.isFinishing());
    }

    /**
     * The keyboard's settings activity is PreferenceActivity. Its fragment in android.R.id.content
     * checks boxes from the stored preferences, so the never-written prefAutoComplate reads
     * unchecked. Its ad_preference is an AdPreference_uni whose view holds ad_container.
     */
    @Test
    public void imeSettingsActivityShowsThePreferences() {
        assertEquals(PreferenceActivity.class.getName(), ime.getSettingsActivity());
        pref("prefVibrate", true);
        PreferenceActivity a = Robolectric.buildActivity(PreferenceActivity.class).setup().get();
        PreferenceFragment f = (PreferenceFragment) a.getFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(((CheckBoxPreference) f.findPreference("prefVibrate")).isChecked());
        assertFalse(((CheckBoxPreference) f.findPreference("prefAutoComplate")).isChecked());
        Preference ad = f.findPreference("ad_preference");
        assertTrue(ad instanceof AdPreference_uni);
        assertNotNull(ad.getView(null, new FrameLayout(a)).findViewById(Id.ad_container));
    }

    /**
     * Help follows the stored Malayalam locale and its close button finishes it. TestKeyboard sets
     * testMode while it is running and gives focus to an EditText inside its content. It clears
     * testMode on pause.
     */
    @Test
    public void helpAndTestScreens() {
        pref("pref_malayalam", true);
        HelpAct h = Robolectric.buildActivity(HelpAct.class).setup().get();
        assertEquals("ml", lang(h));
        h.close_button.performClick();
        assertTrue(h.isFinishing());
        ActivityController<TestKeyboard> t = Robolectric.buildActivity(TestKeyboard.class).setup();
        assertTrue(TestKeyboard.testMode);
        assertTrue(t.get().findViewById(android.R.id.content).findFocus() instanceof EditText);
        t.pause();
        assertFalse(TestKeyboard.testMode);
    }
}
