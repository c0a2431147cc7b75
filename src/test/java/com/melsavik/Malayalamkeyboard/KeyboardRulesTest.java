/*
 * Checks KeyboardService's rules for which page a key leads to, the enter key's face and action,
 * delete on soft and hardware keys, long presses with no hint, and hardware keys it declines. Page
 * rules are tables run through pages. Each row sets a start page directly on the view, presses one
 * code and compares the page shown. Hosts and key helpers come from KeyboardTypingTest.
 */
package com.melsavik.Malayalamkeyboard;

import static com.melsavik.Malayalamkeyboard.KeyboardTypingTest.*;
import static org.junit.Assert.*;

import android.inputmethodservice.Keyboard;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import suggest.DrawableRes;

@RunWith(RobolectricTestRunner.class)
public class KeyboardRulesTest {

    /**
     * Each row is {start page, key code, expected page}, and the row index in the message names a
     * failing row. Setting the page directly lets a row start anywhere without typing the route to
     * it.
     */
    static void pages(KeyboardService s, Object[][] rows) {
        for (int i = 0; i < rows.length; i++) {
            s.keyboardView.setKeyboard((Keyboard) rows[i][0]);
            s.onKey((int) rows[i][1], null);
            assertSame("row " + i, rows[i][2], s.keyboardView.getKeyboard());
        }
    }

    @Test
    public void pageSwitchingBranches() {
        KeyboardService s = host().service;
        // Rows for a plain text field. -100 leaves passwordKeyboard unchanged, and letter 65 drops
        // englishKeyboard to englishLowerKeyboard but keeps englishCompactKeyboard. -2 from
        // symbolsAltKeyboard or numericKeyboard returns to englishKeyboard, while -2 from email or
        // password leads to symbolsKeyboard.
        pages(s, new Object[][]{
                {s.englishKeyboard, -1, s.englishShiftKeyboard}, {s.englishShiftKeyboard, -1, s.englishKeyboard},
                {s.englishShiftKeyboard, -101, s.englishKeyboard}, {s.englishKeyboard, -100, s.englishShiftKeyboard},
                {s.passwordKeyboard, -100, s.passwordKeyboard}, {s.defaultKeyboard, -100, s.englishShiftKeyboard},
                {s.englishKeyboard, -2, s.symbolsKeyboard}, {s.symbolsKeyboard, -1, s.symbolsAltKeyboard},
                {s.symbolsAltKeyboard, -1, s.symbolsKeyboard}, {s.symbolsAltKeyboard, -2, s.englishKeyboard},
                {s.numericKeyboard, -2, s.englishKeyboard}, {s.symbolsKeyboard, -800, s.numericKeyboard},
                {s.symbolsAltKeyboard, -200, s.emailKeyboard}, {s.emailKeyboard, -1, s.emailSymbolKeyboard},
                {s.emailSymbolKeyboard, -1, s.emailKeyboard}, {s.emailKeyboard, -2, s.symbolsKeyboard},
                {s.symbolsAltKeyboard, -300, s.passwordKeyboard}, {s.passwordKeyboard, -2, s.symbolsKeyboard},
                {s.englishKeyboard, -402, s.defaultKeyboard}, {s.englishKeyboard, 65, s.englishLowerKeyboard},
                {s.symbolsKeyboard, -15, s.englishLowerKeyboard}, {s.englishLowerKeyboard, -2, s.symbolsKeyboard},
                {s.englishLowerKeyboard, -1, s.englishSymbolsKeyboard}, {s.englishSymbolsKeyboard, -1, s.englishLowerKeyboard},
                {s.englishSymbolsKeyboard, -11, s.englishCompactKeyboard}, {s.englishCompactKeyboard, 65, s.englishCompactKeyboard},
                {s.englishCompactKeyboard, -12, s.englishLowerKeyboard}, {s.englishLowerKeyboard, -14, s.englishKeyboard}});
        // With an email-address input type, the same codes land on Malayalam pages. For example,
        // -2 from symbolsKeyboard gives malayalamKeyboard, and -100 from defaultKeyboard gives
        // malayalamShiftKeyboard instead of englishShiftKeyboard.
        KeyboardService m = host(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, 0).service;
        pages(m, new Object[][]{
                {m.malayalamKeyboard, -1, m.malayalamShiftKeyboard}, {m.malayalamShiftKeyboard, -1, m.malayalamKeyboard},
                {m.symbolsKeyboard, -2, m.malayalamKeyboard}, {m.defaultKeyboard, -100, m.malayalamShiftKeyboard},
                {m.malayalamKeyboard, -15, m.malayalamLowerKeyboard}, {m.malayalamLowerKeyboard, -1, m.malayalamSymbolsKeyboard},
                {m.malayalamSymbolsKeyboard, -1, m.malayalamLowerKeyboard}, {m.malayalamSymbolsKeyboard, -11, m.malayalamCompactKeyboard},
                {m.malayalamCompactKeyboard, -12, m.malayalamLowerKeyboard}, {m.malayalamLowerKeyboard, -14, m.malayalamKeyboard}});
        // A phone field stays on plainKeyboard for each of these five codes.
        KeyboardService p = host(InputType.TYPE_CLASS_PHONE, 0).service;
        pages(p, new Object[][]{{p.plainKeyboard, -2, p.plainKeyboard}, {p.plainKeyboard, -200, p.plainKeyboard},
                {p.plainKeyboard, -800, p.plainKeyboard}, {p.plainKeyboard, -1, p.plainKeyboard}, {p.plainKeyboard, -12, p.plainKeyboard}});
    }

    @Test
    public void enterActionSwitchAndKeyFace() {
        int[] opts = {EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_SEND, EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_GO | EditorInfo.IME_FLAG_NO_ENTER_ACTION, EditorInfo.IME_ACTION_NONE};
        // Go, Send and Next show labels. SEARCH, DONE, flagged GO and NONE show icons, and the
        // search icon appears only for IME_ACTION_SEARCH (i == 1).
        String[] face = {"Go", null, "Send", "Next", null, null, null};
        for (int i = 0; i < opts.length; i++) {
            ImeHost h = host(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, opts[i]);
            int[] got = {0};
            // The listener stores the action id it receives, so got stays 0 when no action is
            // sent.
            h.editText.setOnEditorActionListener((v, id, e) -> (got[0] = id) > 0);
            Keyboard.Key enter = key(kb(h), 10);
            assertEquals(face[i], enter.label == null ? null : enter.label.toString());
            if (face[i] == null)
                assertSame(h.service.getResources().getDrawable(i == 1 ? DrawableRes.searchKeyIcon : DrawableRes.enterKeyIcon)
                        .getConstantState(), enter.icon.getConstantState());
            // The first five options send their action on enter and type no newline; with
            // IME_FLAG_NO_ENTER_ACTION or IME_ACTION_NONE, enter inserts "\n" instead.
            boolean action = i < 5;
            assertEquals(action ? "ക" : "ക\n", press(h, 3349, 10));
            assertEquals(action ? opts[i] : 0, got[0]);
            // Keys faster than the editor's reports: the word committed by enter is not typed again.
            assertEquals(action ? "കകക" : "ക\nക\nക", act(h, () -> { for (int c : new int[]{3349, 10, 3349}) h.service.onKey(c, null); }));
        }
    }

    @Test
    public void deleteBranches() {
        ImeHost h = host();
        KeyboardService s = h.service;
        // Key 3349 types ക, and -5 deletes one character per press.
        assertEquals("കക", press(h, 3349, 3349));
        assertEquals("ക", press(h, -5));
        assertEquals("", press(h, -5));
        // After -15 switches to English, h is typed, deleted and typed again, and the expected
        // result is upper-case "H".
        assertEquals("H", press(h, -15, 104, -5, 104));
        KeyEvent del = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        // The service consumes this hardware DEL (returns true), and it removes the H.
        assertEquals("", act(h, () -> assertTrue(s.onKeyDown(KeyEvent.KEYCODE_DEL, del))));
        assertEquals("H ", press(h, 104, 32));
        // After a space the service declines hardware DEL and the text stays "H "; the soft -5 key
        // still removes the space.
        assertEquals("H ", act(h, () -> assertFalse(s.onKeyDown(KeyEvent.KEYCODE_DEL, del))));
        assertEquals("H", press(h, -5));
    }

    @Test
    public void longPressOutsideTheTable() {
        ImeHost h = host();
        LatinKeyboardView v = h.service.keyboardView;
        // A key with no long-press entry returns false and types nothing: here ക on the first page
        // and space on the symbols page.
        assertFalse(v.onLongPress(key(kb(h), 3349)));
        press(h, -2);
        assertFalse(v.onLongPress(key(kb(h), 32)));
        assertEquals("", h.text());
    }

    @Test
    public void hardwareKeysLeftToTheEditor() {
        ImeHost h = host();
        KeyboardService s = h.service;
        // Hardware enter is declined, as is a letter once prefPrediction is off, and the field
        // stays empty.
        assertFalse(s.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        PreferenceManager.getDefaultSharedPreferences(s).edit().putBoolean("prefPrediction", false).commit();
        assertFalse(s.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertEquals("", h.text());
    }
}
