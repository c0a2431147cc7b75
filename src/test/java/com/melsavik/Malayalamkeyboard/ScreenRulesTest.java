/*
 * Robolectric tests of the rules that decide which screen comes next. They cover the first-run
 * route from the splash button, the dialog and counter tied to the home themes button, the link
 * between the prediction and auto-complete switches, the microphone permission screen that home
 * starts after a focus change, and the drawer, options menu and exit dialog on home. Each test
 * first calls init() from ScreensTest to clear shared static state. It then drives the host and
 * the activity queue through that class's static helpers.
 */
package com.melsavik.Malayalamkeyboard;

import static android.Manifest.permission.RECORD_AUDIO;
import static com.melsavik.Malayalamkeyboard.ScreensTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import ads.AdPreferences;
import com.melsavik.Malayalamkeyboard.New_Acts.*;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import permission.PermissionState;
import suggest.Id;
import suggest.StringRes;

@RunWith(RobolectricTestRunner.class)
public class ScreenRulesTest {
    @Before
    public void setUp() throws Exception {
        init();
    }

    /**
     * Builds and sets up the splash screen, lets its queued main-looper work run, taps start and
     * asserts the next started activity is the given class. That intent is removed from the queue,
     * so later next() calls see only newer starts.
     */
    static void start(Class<?> to) {
        SplashAct s = Robolectric.buildActivity(SplashAct.class).setup().get();
        ShadowLooper.idleMainLooper();
        s.startButton.performClick();
        opened(to);
    }

    /**
     * Two splash starts in a row both lead to language choice, so the route does not change on its
     * own. Once a MainAct has been set up, the same start leads to MainAct.
     */
    @Test
    public void firstRunGoesToLanguageChoiceUntilHomeMarksTheRun() {
        start(Language_selecter.class);
        start(Language_selecter.class);
        host(true, OURS);
        MainAct m = Robolectric.buildActivity(MainAct.class).setup().get();
        // With ads enabled, the first themes tap starts no activity and shows a dialog instead.
        // ThemesAct opens only after that dialog is dismissed and the looper runs.
        AdPreferences.getInstance(app).setShowAdEnabled(true);
        m.themesButton.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(next());
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        opened(ThemesAct.class);
        // This start runs after MainAct was created above, which is why it now lands on home
        // rather than on language choice.
        start(MainAct.class);
        m.themesButton.performClick();
        opened(ThemesAct.class);
        assertEquals(3, AdPreferences.getInstance(app).getCounter("themeadap"));
    }

    /**
     * Auto-complete depends on prediction, which starts on. Turning prediction off also unchecks
     * and clears auto-complete. While prediction is off, tapping the auto-complete row only shows
     * a toast, and checking its switch directly does not stick in either the switch or the stored
     * preference.
     */
    @Test
    public void autoCompleteNeedsPrediction() {
        SettingsAct s = Robolectric.buildActivity(SettingsAct.class).setup().get();
        s.findViewById(Id.auto_complete_layout).performClick();
        assertTrue(pref("prefAutoComplate"));
        s.findViewById(Id.prediction_layout).performClick();
        assertFalse(s.predictionSwitch.isChecked() || s.autoCompleteSwitch.isChecked());
        assertFalse(pref("prefPrediction") || pref("prefAutoComplate"));
        s.findViewById(Id.auto_complete_layout).performClick();
        toast(StringRes.prediction_off_message);
        s.autoCompleteSwitch.setChecked(true);
        assertFalse(s.autoCompleteSwitch.isChecked() || pref("prefAutoComplate"));

        // With pref_malayalam set, a fresh SettingsAct shows its Malayalam title as the second
        // child of the back button's parent. It also uses the alternate toast text for the same
        // refused tap.
        pref("pref_malayalam", true);
        s = Robolectric.buildActivity(SettingsAct.class).setup().get();
        assertEquals("ക്രമീകരണങ്ങൾ", ((TextView) ((ViewGroup) s.backButton.getParent()).getChildAt(1)).getText().toString());
        s.findViewById(Id.auto_complete_layout).performClick();
        toast(StringRes.prediction_off_alt_message);
    }

    /**
     * Home starts the permission screen after a focus gain only when this app's keyboard is the
     * default. Another default or no default starts nothing. Every focus toggle is followed by 600
     * ms of main-looper time, so any delayed start has run before next() is checked.
     */
    @Test
    public void permissionScreenOpensOnceAndHandlesRefusal() {
        host(true, OTHER);
        ActivityController<MainAct> c = Robolectric.buildActivity(MainAct.class).setup().windowFocusChanged(true);
        later(600);
        assertNull(next());
        host(true, null); // no default input method
        c.windowFocusChanged(false).windowFocusChanged(true);
        later(600);
        assertNull(next());
        host(true, OURS);
        c.windowFocusChanged(false).windowFocusChanged(true);
        later(600);
        // Feeds the intent that home started into a real Permisson activity, then answers its last
        // request with a refusal, which brings up the microphone alert.
        Permisson p = Robolectric.buildActivity(Permisson.class, next()).setup().get();
        ShadowActivity.PermissionsRequest r = shadowOf(p).getLastRequestedPermission();
        p.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(StringRes.microphone_alert_message), shadowOf(d).getMessage());
        // The positive button asks again, giving a new request record, and the screen stays open.
        // Only the negative button sets PermissionState.denied and finishes it.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNotSame(r, shadowOf(p).getLastRequestedPermission());
        assertFalse(p.isFinishing());
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PermissionState.denied && p.isFinishing());
        // Empties the queue so that only a start caused by the next focus toggle could be seen.
        // After a refusal, home no longer starts the screen.
        shadowOf(app).clearNextStartedActivities();
        c.windowFocusChanged(false).windowFocusChanged(true);
        later(600);
        assertNull(next());

        // With denied cleared and the permission already held, Permisson finishes during setup and
        // sets PermissionState.granted. Home then starts nothing either.
        PermissionState.denied = false;
        shadowOf(app).grantPermissions(RECORD_AUDIO);
        assertTrue(Robolectric.buildActivity(Permisson.class).setup().get().isFinishing());
        assertTrue(PermissionState.granted);
        c.windowFocusChanged(false).windowFocusChanged(true);
        later(600);
        assertNull(next());
    }

    /**
     * Each of the seven drawer rows is tapped in turn with the drawer first opened from the menu
     * button. Each tap closes the drawer and starts one intent whose URI contains the matching
     * entry of want: help, privacy policy, language choice, settings, a chooser, the store page of
     * this package, and a publisher search.
     */
    @Test
    public void drawerMenuOptionsAndBack() {
        host(true, OURS);
        MainAct m = Robolectric.buildActivity(MainAct.class).setup().get();
        ViewGroup items = (ViewGroup) m.navigationView.getChildAt(0);
        String[] want = {".HelpAct", "privacy_policy", ".New_Acts.Language_selecter", ".SettingsAct", "CHOOSER", "market://details?id=" + app.getPackageName(), "market://search?q=pub:"};
        assertEquals(want.length, items.getChildCount());
        assertEquals("Help", ((TextView) items.getChildAt(0)).getText().toString());
        assertEquals("Themes", ((TextView) m.themesButton.getChildAt(0)).getText().toString());
        for (int k = 0; k < want.length; k++) {
            m.menuButton.performClick();
            assertTrue(m.drawerLayout.isDrawerOpen(Gravity.START));
            items.getChildAt(k).performClick();
            assertFalse(m.drawerLayout.isDrawerOpen(Gravity.START));
            String uri = next().toUri(0);
            assertTrue(uri, uri.contains(want[k]));
        }
        // The options menu is inflated into a PopupMenu's menu, and selecting options_action must
        // report the event as handled.
        Menu menu = new PopupMenu(m, m.menuButton).getMenu();
        assertTrue(m.onCreateOptionsMenu(menu));
        assertTrue(m.onOptionsItemSelected(menu.findItem(Id.options_action)));

        // Back while the drawer is open only closes the drawer and shows no dialog. The next back
        // shows the exit dialog. exit_no dismisses it and keeps home, while exit_yes finishes
        // home.
        m.menuButton.performClick();
        m.onBackPressed();
        assertFalse(m.drawerLayout.isDrawerOpen(Gravity.START));
        assertNull(ShadowDialog.getLatestDialog());
        m.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(Id.exit_no).performClick();
        assertFalse(d.isShowing() || m.isFinishing());
        m.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(Id.exit_yes).performClick();
        assertTrue(m.isFinishing());
    }
}
