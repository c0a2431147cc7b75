/*
 * Drives KeyboardService through a hosted editor and checks typed text and pages. It covers
 * Malayalam and English letters with one-shot shift and caps lock; symbol, numeric, password,
 * email and plain pages; language toggling and its stored state; long-press hints; the hide key;
 * feedback prefs; and hardware keys. Every key goes through act, which reports the editor's old
 * and new selection and composing span to the service after each action. The static helpers here
 * are also used by KeyboardRulesTest.
 */
package com.melsavik.Malayalamkeyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;

import java.lang.reflect.Proxy;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

import app.speech.SpeechPopupWindow;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTypingTest {

    /** ImeHost with the host's further part: the editor in a focused window, the IME window shown. */
    static ImeHost host(int type, int opts) {
        ImeHost h = new ImeHost(type, opts);
        // A set-up Activity gives the EditText a window, and focusing the field before reporting
        // window focus makes it the focused view of a focused window.
        ActivityController<Activity> a = Robolectric.buildActivity(Activity.class).setup();
        a.get().setContentView(h.editText);
        h.editText.requestFocus();
        a.windowFocusChanged(true);
        ReflectionHelpers.setField(h.service, "mDecorViewVisible", true);
        return h;
    }

    static ImeHost host() {
        return host(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_DONE);
    }

    static Keyboard kb(ImeHost h) {
        return h.service.keyboardView.getKeyboard();
    }

    static Keyboard.Key key(Keyboard k, int code) {
        // Matches on the first code only, and returns null when the page has no such key.
        for (Keyboard.Key x : k.getKeys()) if (x.codes[0] == code) return x;
        return null;
    }

    static String act(ImeHost h, Runnable r) {
        return h.act(r);
    }

    /** Presses keys of the page shown. */
    static String press(ImeHost h, int... codes) {
        for (int c : codes) {
            // Fails, naming the code, when the page shown lacks the key, so a press cannot
            // silently reach a key on another page.
            assertNotNull(c + " on page", key(kb(h), c));
            act(h, () -> h.service.onKey(c, null));
        }
        return h.text();
    }

    @Test
    public void malayalamLettersAndOneShotShiftPage() {
        ImeHost h = host();
        KeyboardService s = h.service;
        // englishKeyboard is the first page shown, and it types Malayalam: 3349, 3390 and space
        // give "കാ ".
        assertSame(s.englishKeyboard, kb(h));
        assertEquals("കാ ", press(h, 3349, 3390, 32));
        // -1 opens englishShiftKeyboard for one key; after 3333 the page is englishKeyboard again.
        press(h, -1);
        assertSame(s.englishShiftKeyboard, kb(h));
        assertEquals("കാ അ", press(h, 3333));
        assertSame(s.englishKeyboard, kb(h));
    }

    @Test
    public void englishLettersOneShotShiftAndCapsLock() {
        ImeHost h = host();
        KeyboardService s = h.service;
        // -15 opens englishLowerKeyboard, where h and i type "hi"; -1 then opens
        // englishSymbolsKeyboard for one upper-case letter.
        press(h, -15, 104, 105, -1);
        assertSame(s.englishSymbolsKeyboard, kb(h));
        assertEquals("hiA", press(h, 65));
        assertSame(s.englishLowerKeyboard, kb(h));
        // -1 then -11 opens englishCompactKeyboard, which stays shown across 66 and 67, so B and C
        // are both capitals until -12 returns to lower case for d.
        press(h, -1, -11, 66, 67);
        assertSame(s.englishCompactKeyboard, kb(h));
        assertEquals("hiABCd", press(h, -12, 100));
    }

    @Test
    public void symbolNumericAndPasswordPages() {
        ImeHost h = host();
        KeyboardService s = h.service;
        // Page switches keep the text, so one string collects 1 and @ from symbols, ~ from
        // symbolsAlt, 9 and # from password, and 7 and + from numeric (reached through symbols).
        // -2 on the numeric page returns to englishKeyboard.
        press(h, -2, 49, 64);
        assertSame(s.symbolsKeyboard, kb(h));
        press(h, -1, 126);
        assertSame(s.symbolsAltKeyboard, kb(h));
        press(h, -300, 57, 35);
        assertSame(s.passwordKeyboard, kb(h));
        press(h, -2, -800, 55, 43);
        assertSame(s.numericKeyboard, kb(h));
        assertEquals("1@~9#7+", press(h, -2));
        assertSame(s.englishKeyboard, kb(h));
    }

    @Test
    public void emailPageDomainKeys() {
        ImeHost h = host();
        // -2, -1 and -200 reach emailKeyboard. After @, its keys -46, -47, -49, -51 and -53 type
        // their texts, and -1 opens emailSymbolKeyboard for -48, -50, -52 and -54. The expected
        // string is every key's text joined in press order.
        press(h, -2, -1, -200, 64, -46, -47, -49, -51, -53, -1);
        assertSame(h.service.emailSymbolKeyboard, kb(h));
        assertEquals("@.com.gov.edu.org.net.go.us.or.us.co.us.us", press(h, -48, -50, -52, -54));
    }

    @Test
    public void plainPageForNumberPhoneAndDateFields() {
        // Number, phone and datetime fields all start on plainKeyboard, whose keys 49 and 50 type
        // digits.
        for (int t : new int[]{InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_PHONE, InputType.TYPE_CLASS_DATETIME}) {
            ImeHost h = host(t, EditorInfo.IME_ACTION_DONE);
            assertSame(h.service.plainKeyboard, kb(h));
            assertEquals("12", press(h, 49, 50));
        }
    }

    @Test
    public void languageKeysToggleButtonAndStoredLanguage() {
        ImeHost h = host();
        KeyboardService s = h.service;
        // -15 switches to English and the toggle button shows "English"; -14 switches back and it
        // shows "മലയാളം".
        press(h, -15);
        assertSame(s.englishLowerKeyboard, kb(h));
        assertEquals("English", s.toggleButton.getText().toString());
        press(h, -14);
        assertSame(s.englishKeyboard, kb(h));
        assertEquals("മലയാളം", s.toggleButton.getText().toString());
        SpeechPopupWindow.userDismissed = true;
        // The toggle button click switches to the English lower-case page, like -15.
        s.toggleButton.performClick();
        assertSame(s.englishLowerKeyboard, kb(h));
        assertEquals("English", s.toggleButton.getText().toString());
        // A new host starts on the English page with the English label, so the last language
        // outlives the service. 111 and 107 then type "Ok" with the first letter capitalized.
        ImeHost h2 = host();
        assertSame(h2.service.englishLowerKeyboard, kb(h2));
        assertEquals("English", h2.service.toggleButton.getText().toString());
        assertEquals("Ok", press(h2, 111, 107));
    }

    @Test
    public void longPressTypesTheHintDrawnBesideTheLabel() {
        ImeHost h = host();
        KeyboardService s = h.service;
        StringBuilder drawn = new StringBuilder();
        // A Canvas that records every string passed to drawText; the 9x9 bitmap is enough because
        // only the text is kept.
        Canvas c = new Canvas(Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String t, float x, float y, Paint p) {
                drawn.append(t);
            }
        };
        // Presses add up across rounds. Round 0 stays on englishKeyboard, round 1 opens
        // englishShiftKeyboard, and round 2 presses -1 back to englishKeyboard, then -15 for
        // englishLowerKeyboard.
        int[][] go = {{}, {-1}, {-1, -15}};
        String[] want = {"ൗഺഩഽഌൠൄൢൣൡ", "ൎൿ", "1234567890@#&*-+=()_$\"':;/"};
        for (int i = 0; i < 3; i++) {
            press(h, go[i]);
            drawn.setLength(0);
            s.keyboardView.onDraw(c);
            String before = h.text();
            // Long-presses every key with a positive code in page order. The drawn hints must
            // equal exactly what the long presses type, in the same order.
            for (Keyboard.Key k : kb(h).getKeys()) if (k.codes[0] > 0) act(h, () -> s.keyboardView.onLongPress(k));
            assertEquals(want[i], drawn.toString());
            assertEquals(before + want[i], h.text());
        }
    }

    @Test
    public void hideKeyHidesAndItsLongPressShifts() throws Exception {
        ImeHost h = host();
        int[] hides = {0};
        Class<?> ops = Class.forName("com.android.internal.inputmethod.IInputMethodPrivilegedOperations");
        // Replaces the service's privileged-operations target with a proxy. The proxy counts
        // hideMySoftInput calls and completes the future passed as their fourth argument; every
        // method returns null.
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(h.service, "mPrivOps"), "set",
                ReflectionHelpers.ClassParameter.from(ops, Proxy.newProxyInstance(ops.getClassLoader(), new Class<?>[]{ops}, (p, m, a) -> {
                    if (m.getName().equals("hideMySoftInput")) {
                        hides[0]++;
                        ((CompletableFuture<?>) a[3]).complete(null);
                    }
                    return null;
                })));
        // A long press on the hide key -3 opens englishShiftKeyboard and does not hide.
        h.service.keyboardView.onLongPress(key(kb(h), -3));
        assertSame(h.service.englishShiftKeyboard, kb(h));
        assertEquals(0, hides[0]);
        // -1 returns to the unshifted page, and a plain -3 press then hides exactly once.
        press(h, -1, -3);
        assertEquals(1, hides[0]);
    }

    @Test
    public void soundVibrationAndPreviewFollowThePrefs() {
        ImeHost h = host();
        KeyboardService s = h.service;
        ShadowVibrator vib = shadowOf((Vibrator) s.getSystemService(Context.VIBRATOR_SERVICE));
        // With default prefs, after pressing and releasing ക, sound is on, nothing vibrates and
        // key preview is on; releasing space turns preview off.
        press(h, 3349);
        s.onRelease(3349);
        assertTrue(s.soundEnabled);
        assertFalse(vib.isVibrating());
        assertTrue(s.keyboardView.isPreviewEnabled());
        s.onRelease(32);
        assertFalse(s.keyboardView.isPreviewEnabled());
        // The prefs are committed before the next press, and that press and release follow them:
        // sound off, a 70 ms vibration, preview off.
        PreferenceManager.getDefaultSharedPreferences(s).edit().putBoolean("prefSound", false)
                .putBoolean("prefVibrate", true).putBoolean("prefKeyPreview", false).commit();
        press(h, 3349);
        s.onRelease(3349);
        assertFalse(s.soundEnabled);
        assertEquals(70, vib.getMilliseconds());
        assertFalse(s.keyboardView.isPreviewEnabled());
    }

    @Test
    public void hardwareKeysWithDeadKeyAndAltSpace() {
        ImeHost h = host();
        KeyboardService s = h.service;
        // Hardware B, O, O, space and E type "boo e" through onKeyDown.
        for (int k : new int[]{KeyEvent.KEYCODE_B, KeyEvent.KEYCODE_O, KeyEvent.KEYCODE_O, KeyEvent.KEYCODE_SPACE, KeyEvent.KEYCODE_E})
            act(h, () -> s.onKeyDown(k, new KeyEvent(KeyEvent.ACTION_DOWN, k)));
        KeyEvent dead = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_GRAVE) {
            @Override
            public int getUnicodeChar(int meta) {
                // COMBINING_ACCENT marks the value as a dead key; combined with the next E, the
                // expected text shows è.
                return KeyCharacterMap.COMBINING_ACCENT | 0x2CB;
            }
        };
        act(h, () -> s.onKeyDown(KeyEvent.KEYCODE_GRAVE, dead));
        act(h, () -> s.onKeyDown(KeyEvent.KEYCODE_E, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E)));
        // Space with META_ALT_ON is expected to append "android" after the è.
        act(h, () -> s.onKeyDown(KeyEvent.KEYCODE_SPACE,
                new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE, 0, KeyEvent.META_ALT_ON)));
        assertEquals("boo eèandroid", h.text());
    }
}
