/*
 * Robolectric tests of suggestion behaviour: TrieNode prefix search, drag scrolling and
 * secondary-word picks in a SuggestionView, and the service's commit paths with autocomplete on
 * and off. Each test starts with AsyncTask work run inline and no cached WordDictionary. ImeHost
 * types keys into a bound editor and reports its text.
 */
package suggest;

import static org.junit.Assert.*;

import android.graphics.Canvas;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.melsavik.Malayalamkeyboard.ImeHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SuggestionRulesTest {

    @Before
    public void loadWordsOnTheLooper() {
        // Background work runs on the calling thread, so word loading finishes inside the test;
        // the static instance left by an earlier test is dropped.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        WordDictionary.instance = null;
    }

    @Test
    public void trieFindsWordsByPrefix() {
        TrieNode t = new TrieNode();
        for (String w : new String[]{"he", "hello", "help", "cat"}) t.addWord(w);
        // An empty prefix lists every word; "hel" excludes the shorter "he"; a word with no longer
        // extension returns only itself; unknown or too-long prefixes, and an empty trie, return
        // nothing.
        assertEquals(Set.of("he", "hello", "help", "cat"), new HashSet<>(t.findWords("")));
        assertEquals(Set.of("hello", "help"), new HashSet<>(t.findWords("hel")));
        assertEquals(List.of("hello"), t.findWords("hello"));
        assertTrue(t.findWords("x").isEmpty());
        assertTrue(t.findWords("hellos").isEmpty());
        assertTrue(new TrieNode().findWords("").isEmpty());
    }

    /**
     * Sends one MOVE, so the scroll should change by from minus to, within limits.
     */
    static void drag(SuggestionView sv, float from, float to) {
        long t = SystemClock.uptimeMillis();
        sv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 5, 0));
        sv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, to, 5, 0));
        sv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, to, 5, 0));
    }

    @Test
    public void stripScrollStaysAtZeroForNarrowContentAndAtStart() {
        SuggestionView sv = new SuggestionView(RuntimeEnvironment.getApplication());
        sv.layout(0, 0, 400, 40);
        sv.suggestions = List.of("a");
        sv.draw(new Canvas());
        // In a 400 px strip, one word cannot scroll. With ten words, dragging from 300 to 200
        // scrolls 100, dragging 300 to the right clamps at 0 rather than -200, and a 5000 px drag
        // clamps at contentWidth minus width.
        drag(sv, 300, 0);
        assertEquals(0, sv.getScrollX());
        sv.suggestions = Collections.nCopies(10, "word");
        sv.draw(new Canvas());
        drag(sv, 300, 200);
        assertEquals(100, sv.getScrollX());
        drag(sv, 0, 300);
        assertEquals(0, sv.getScrollX());
        drag(sv, 5000, 0);
        assertEquals(sv.contentWidth - sv.getWidth(), sv.getScrollX());
    }

    @Test
    public void secondaryPickReplacesTheChosenWordOnlyWhenOneIsChosen() {
        ImeHost h = new ImeHost();
        SuggestionView sv = h.service.candidateView;
        sv.suggestions = new ArrayList<>(List.of("ab cd", "x"));
        sv.secondarySuggestions = List.of("xy");
        sv.selectedWordIndex = 1;
        // With only selectedWordIndex set, nothing changes; once selectedIndex is 0, word 1 of "ab
        // cd" becomes "xy", is committed, and the secondary list is cleared.
        sv.pickSecondarySuggestion(0);
        assertEquals("ab cd", sv.suggestions.get(0));
        assertEquals("", h.text());
        sv.selectedIndex = 0;
        sv.pickSecondarySuggestion(0);
        assertEquals("ab xy", sv.suggestions.get(0));
        assertEquals("ab xy", h.text());
        assertNull(sv.secondarySuggestions);
        // While secondary words are up, the strip shows them and a tap picks the one under it.
        sv.secondarySuggestions = List.of("xy", "pq", "zz");
        sv.drawSuggestions(null);
        long t = SystemClock.uptimeMillis();
        // wordStarts is read after drawSuggestions(null); tapping 5 px inside the third word
        // replaces the editor text with "ab zz".
        float x = sv.wordStarts[2] + 5;
        sv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        sv.drawSuggestions(null);
        sv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 5, 0));
        assertEquals("ab zz", h.text());
    }

    @Test
    public void commitBranches() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("prefAutoComplate", true).commit();
        ImeHost h = new ImeHost();
        h.type('h', 'e', 'l');
        String first = (String) h.service.candidates.get(0);
        assertNotEquals("hel", first);
        // Enter (code 10) commits the top candidate for "hel"; "xqz" stays as typed; "hel"
        // followed by a space commits the candidate plus a space.
        assertEquals(first, h.type(10));
        assertEquals(first + "xqz ", h.type('x', 'q', 'z', ' '));
        assertEquals(first + "xqz " + first + " ", h.type('h', 'e', 'l', ' '));
        h.type('a', 'b');
        // Neither index 99 nor index 0 changes the text after "ab".
        h.service.pickSuggestionIndex(99);
        assertEquals(first + "xqz " + first + " ab", h.text());
        h.service.pickSuggestionIndex(0);
        assertEquals(first + "xqz " + first + " ab", h.text());
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("prefAutoComplate", false).commit();
        ImeHost off = new ImeHost();
        off.type('h', 'e', 'l');
        // The space and the next letter come before the editor reports the commit.
        assertEquals("hel a", off.act(() -> { off.service.onKey(' ', null); off.service.onKey('a', null); }));
    }
}
