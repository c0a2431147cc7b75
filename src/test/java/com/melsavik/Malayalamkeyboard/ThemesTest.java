/*
 * Tests for the theme grid screen and for how a chosen theme reaches the keyboard service.
 * themes() builds ThemesAct and runs its looper work. item() finds theme i in a two-column grid,
 * row i/2 and column i%2, so theme 5 is row 2, column 1. A tap stores the index under "theme" and
 * sets "theme_changed". The service only rebuilds its input view in onStartInputView while that
 * flag is set, and it clears the flag afterwards. Ad singletons and test mode are reset before
 * every test.
 */
package com.melsavik.Malayalamkeyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsavik.Malayalamkeyboard.New_Acts.SplashAct;
import com.melsavik.Malayalamkeyboard.New_Acts.TestKeyboard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import ads.AdPreferences;
import ads.InterstitialAdManager;
import popup.ThemeState;
import suggest.ColorRes;
import suggest.DrawableRes;
import suggest.Id;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Before
    public void newProcess() {
        InterstitialAdManager.instance = null;
        AdPreferences.instance = null;
        AdPreferences.preferences = null;
        TestKeyboard.testMode = false;
    }

    ThemesAct themes() {
        ThemesAct a = Robolectric.buildActivity(ThemesAct.class).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    static View item(ThemesAct a, int i) {
        // The recycler's first child holds a group whose children are the grid rows.
        ViewGroup rows = (ViewGroup) ((ViewGroup) a.themeRecycler.getChildAt(0)).getChildAt(0);
        return ((ViewGroup) rows.getChildAt(i / 2)).getChildAt(i % 2);
    }

    /**
     * Scans the fourteen cells for a visible check mark. It returns -1 when none is marked, the
     * index when exactly one is marked, and 99 when two or more are.
     */
    static int marked(ThemesAct a) {
        int m = -1;
        for (int i = 0; i < 14; i++)
            if (item(a, i).findViewById(Id.theme_check).getVisibility() == View.VISIBLE) m = m < 0 ? i : 99;
        return m;
    }

    static int toggleRes(KeyboardService s) {
        // Resource id the toggle button's background drawable was created from.
        return shadowOf(s.toggleButton.getBackground()).getCreatedFromResId();
    }

    @Test
    public void gridShowsFourteenPreviewsInTwoColumns() {
        prefs.edit().putInt("theme", 3).putBoolean("pref_malayalam", true).apply();
        ThemesAct a = themes();
        ViewGroup rows = (ViewGroup) ((ViewGroup) a.themeRecycler.getChildAt(0)).getChildAt(0);
        assertEquals(7, rows.getChildCount());
        assertEquals(2, ((ViewGroup) rows.getChildAt(6)).getChildCount());
        assertEquals(DrawableRes.theme_14, shadowOf(((android.widget.ImageView) item(a, 13).findViewById(Id.theme_image)).getDrawable()).getCreatedFromResId());
        assertEquals(3, marked(a));
        assertEquals("തീമുകൾ", ((TextView) a.findViewById(Id.title_text)).getText().toString());
        assertEquals(View.GONE, a.findViewById(Id.banner_container).getVisibility());
        a.findViewById(Id.back_button).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void chosenThemeRebuildsKeyboardOnNextStart() {
        ImeHost host = new ImeHost();
        KeyboardService s = host.service;
        View old = s.inputView;
        assertEquals(DrawableRes.toggle_background_theme0, toggleRes(s));
        ThemesAct a = themes();
        item(a, 5).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(5, prefs.getInt("theme", 0));
        assertTrue(prefs.getBoolean("theme_changed", false));
        assertEquals(5, marked(a));

        s.onStartInputView(host.info, false);
        ShadowLooper.idleMainLooper();
        assertNotSame(old, s.inputView);
        assertEquals(0xFFBF360C, ((ColorDrawable) s.inputView.getBackground()).getColor());
        assertSame(s.keyboardView, s.inputView.findViewById(Id.keyboard_view));
        assertEquals(DrawableRes.toggle_background_theme5, toggleRes(s));
        assertEquals(app.getColor(ColorRes.candidate_text_theme5), s.toggleButton.getCurrentTextColor());
        assertEquals(5, s.speechPopup.layoutStyle);
        assertEquals(5, ThemeState.theme);
        assertFalse(prefs.getBoolean("theme_changed", true));
    }

    @Test
    public void gearThemeButtonAndKeyOpenScreens() {
        KeyboardService s = new ImeHost().service;
        for (int tap = 0; tap < 2; tap++) {
            assertTrue(s.settingsButton.isEnabled() && s.settingsButton.isClickable());
            s.settingsButton.performClick();
            assertFalse(s.settingsButton.isEnabled());
            assertEquals(SplashAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
        s.themeButton.performClick();
        assertEquals(SplashAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        ActivityController<TestKeyboard> test = Robolectric.buildActivity(TestKeyboard.class).setup();
        s.themeButton.performClick();
        assertEquals(ThemesAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        test.pause();
        s.onKey(-17, null);
        assertEquals(ThemesAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void themeBranches() {
        prefs.edit().putInt("theme", 14).apply();
        assertEquals(-1, marked(themes()));

        prefs.edit().putInt("theme", 0).apply();
        ImeHost host = new ImeHost();
        KeyboardService s = host.service;
        View v = s.inputView;
        prefs.edit().putInt("theme", 5).apply();
        s.onStartInputView(host.info, false);
        assertSame(v, s.inputView);

        // Themes 7, 11 and 12 each get their own toggle background but all use theme 7's candidate
        // text colour. Overriding drawText captures every text colour the keyboard draws: light
        // gray for 7 and 11, gray for 12.
        int[] themes = {7, 11, 12};
        int[] toggles = {DrawableRes.toggle_background_theme7, DrawableRes.toggle_background_theme11, DrawableRes.toggle_background_theme12};
        int[] hints = {Color.LTGRAY, Color.LTGRAY, Color.GRAY};
        for (int i = 0; i < 3; i++) {
            prefs.edit().putInt("theme", themes[i]).putBoolean("theme_changed", true).apply();
            s.onStartInputView(host.info, false);
            assertEquals(toggles[i], toggleRes(s));
            assertEquals(app.getColor(ColorRes.candidate_text_theme7), s.toggleButton.getCurrentTextColor());
            Set<Integer> colours = new HashSet<>();
            s.keyboardView.onDraw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawText(String text, float x, float y, Paint paint) {
                    colours.add(paint.getColor());
                }
            });
            assertEquals(Set.of(hints[i]), colours);
        }
    }
}
