/*
 * Tests for word suggestions in the keyboard service. They cover the dictionary loaded by a
 * background task, the candidate list shown while a word is being composed, editor completions
 * drawn by SuggestionView in a landscape fullscreen editor, and the symbol popup with its
 * repeating delete. ImeHost wraps a KeyboardService bound to an editor. Its type() sends key codes
 * and returns the editor text that the assertions compare, and its text() reads that text. Before
 * each test the dictionary singleton is cleared, and background tasks run inline on the calling
 * thread.
 */
package com.melsavik.Malayalamkeyboard;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;

import android.graphics.Canvas;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import popup.SuggestionPopup;
import suggest.ColorRes;
import suggest.GifRes;
import suggest.Id;
import suggest.SuggestionView;
import suggest.WordDictionary;

@RunWith(RobolectricTestRunner.class)
public class SuggestionsTest {
    /**
     * Completions that the fullscreen editor reports through onCommitCompletion, in commit order.
     */
    final List<CharSequence> done = new ArrayList<>();

    @Before
    public void loadWordsOnTheLooper() {
        // Background work runs at once on this thread, but results are only delivered when the
        // main looper runs. The dictionary test relies on that gap.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        WordDictionary.instance = null;
    }

    /**
     * An Integer is stored with putInt. Any other value is cast to Boolean, so another type throws
     * ClassCastException.
     */
    static void pref(String key, Object v) {
        android.content.SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        (v instanceof Integer ? e.putInt(key, (Integer) v) : e.putBoolean(key, (Boolean) v)).commit();
    }

    /**
     * Collects TextViews depth-first in child order. A matching TextView is added without looking
     * at any children it has.
     */
    static List<TextView> cells(View v) {
        List<TextView> out = new ArrayList<>();
        if (v instanceof TextView) out.add((TextView) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(cells(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    static List<String> shown(View v) {
        List<String> out = new ArrayList<>();
        for (TextView t : cells(v)) out.add(t.getText().toString());
        return out;
    }

    static void touch(View v, int action, float x) {
        // Single-pointer event at (x, 5) with down time 0 and no meta state, dispatched straight
        // to the view.
        v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 5, 0));
    }

    /** The system's part: the IME window gets its token. */
    static void token(ImeHost h) {
        // Calls setToken on the service's window reflectively with a new Binder, so the window has
        // a token as it would after the system binds it.
        ReflectionHelpers.callInstanceMethod(h.service.getWindow(), "setToken", ClassParameter.from(IBinder.class, new Binder()));
    }

    /** A landscape editor with its own completions, as the system binds it after the first show. */
    SuggestionView fullscreen() {
        RuntimeEnvironment.setQualifiers("+land");
        ImeHost h = new ImeHost(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE, EditorInfo.IME_ACTION_DONE);
        token(h);
        h.service.showWindow(true);
        EditText e = new EditText(RuntimeEnvironment.getApplication()) {
            @Override
            public void onCommitCompletion(CompletionInfo c) {
                done.add(c.getText());
            }
        };
        e.setInputType(h.info.inputType);
        InputConnection ic = e.onCreateInputConnection(h.info);
        // The EditorInfo takes the input type the EditText reports after creating its connection.
        h.info.inputType = e.getInputType();
        ReflectionHelpers.callInstanceMethod(h.service, "doStartInput", ClassParameter.from(InputConnection.class, ic),
                ClassParameter.from(EditorInfo.class, h.info), ClassParameter.from(boolean.class, true));
        CompletionInfo[] ci = new CompletionInfo[5];
        for (int i = 0; i < 5; i++) ci[i] = new CompletionInfo(i, i, "word" + i);
        h.service.onDisplayCompletions(ci);
        ShadowLooper.idleMainLooper(100, MILLISECONDS);
        SuggestionView sv = h.service.candidateView;
        sv.draw(new Canvas());
        return sv;
    }

    @Test
    public void wordListLoadsInTheBackground() {
        // Completions stay empty until the looper delivers the loaded words. An empty prefix
        // returns every loaded word, and each must be lowercase ASCII letters only.
        WordDictionary d = new WordDictionary(RuntimeEnvironment.getApplication().getResources().openRawResource(GifRes.dictionary));
        assertTrue(d.getCompletions("hel").isEmpty());
        ShadowLooper.idleMainLooper();
        assertTrue(d.getCompletions("hel").containsAll(List.of("hello", "help")));
        for (Object w : d.getCompletions("")) assertTrue(w + "", ((String) w).matches("[a-z]+"));
    }

    /**
     * The candidate list stays invisible until a word is composed. A capital in the typed prefix
     * carries into the candidates, so "Hel" offers "Hello". Three -5 key codes remove the three
     * letters and hide the list again.
     */
    @Test
    public void completionsKeepCapitalsAndHideWhenNothingIsComposed() {
        ImeHost h = new ImeHost();
        View list = h.service.candidateList;
        assertEquals(View.INVISIBLE, list.getVisibility());
        assertEquals("Hel", h.type('H', 'e', 'l'));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue(shown(list).containsAll(List.of("Hello", "Help", "Helpful")));
        assertEquals("", h.type(-5, -5, -5));
        assertEquals(View.INVISIBLE, list.getVisibility());
    }

    /**
     * With prediction off no candidates appear. An email-address field shows none even with
     * prediction on.
     */
    @Test
    public void noCompletionsWithPredictionOffOrInEmailFields() {
        pref("prefPrediction", false);
        ImeHost h = new ImeHost();
        assertEquals("he", h.type('h', 'e'));
        assertEquals(View.INVISIBLE, h.service.candidateList.getVisibility());
        pref("prefPrediction", true);
        h = new ImeHost(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, EditorInfo.IME_ACTION_DONE);
        assertEquals("he", h.type('h', 'e'));
        assertEquals(View.INVISIBLE, h.service.candidateList.getVisibility());
    }

    @Test
    public void tappingCandidateCommitsItWithSpace() {
        ImeHost h = new ImeHost();
        h.type('h', 'e', 'l');
        for (TextView c : cells(h.service.candidateList)) if (c.getText().toString().equals("hello")) c.performClick();
        assertEquals("hello ", h.text());
    }

    @Test
    public void candidatesStripIsThemedAddedAndFed() {
        pref(RuntimeEnvironment.getApplication().getString(suggest.StringRes.pref_theme), 5);
        ImeHost h = new ImeHost();
        token(h);
        SuggestionView sv = h.service.candidateView;
        View box = (View) sv.getParent();
        assertEquals(Id.candidate_container, box.getId());
        assertNotNull(box.getParent());
        assertEquals(0.5f, ((LinearLayout.LayoutParams) sv.getLayoutParams()).weight, 0);
        assertEquals(h.service.getColor(ColorRes.candidate_text_theme5), h.service.toggleButton.getCurrentTextColor());
        List<String> l = new ArrayList<>(List.of("a", "b"));
        h.service.showCompletions(l, null, true, false);
        assertSame(l, sv.suggestions);
        assertFalse(sv.typedFirst);
    }

    @Test
    public void fullscreenCompletionsShowInStripAndTapCommitsOne() {
        SuggestionView sv = fullscreen();
        assertEquals(List.of("word0", "word1", "word2", "word3", "word4"), sv.suggestions);
        float x = sv.wordStarts[1] + 5;
        touch(sv, MotionEvent.ACTION_DOWN, x);
        sv.draw(new Canvas());
        touch(sv, MotionEvent.ACTION_UP, x);
        assertEquals(List.of("word1"), done);
        // A tap in the candidate row commits its completion and nothing else.
        KeyboardService s = sv.service;
        s.onKey('h', null);
        // After 'h' is typed, the third cell of the candidate list commits word2 through the
        // editor, while the text before the cursor stays "h".
        cells(s.candidateList).get(2).performClick();
        assertEquals(List.of("word1", "word2"), done);
        assertEquals("h", s.getCurrentInputConnection().getTextBeforeCursor(9, 0).toString());
    }

    @Test
    public void symbolPanelPicksDeletesClosesAndOpensFromStopButton() {
        ImeHost h = new ImeHost();
        h.type('h', 'e', 'l', 'l', 'o', -999);
        SuggestionPopup p = h.service.suggestionPopup;
        assertTrue(p.isShowing());
        ViewGroup root = (ViewGroup) p.getContentView(), bar = (ViewGroup) root.getChildAt(1);
        View del = bar.getChildAt(0);
        touch(del, MotionEvent.ACTION_DOWN, 1);
        assertEquals("hell", h.text());
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        assertEquals("hel", h.text());
        ShadowLooper.idleMainLooper(50, MILLISECONDS);
        assertEquals("he", h.text());
        touch(del, MotionEvent.ACTION_UP, 1);
        ShadowLooper.idleMainLooper(500, MILLISECONDS);
        ((GridView) root.getChildAt(0)).performItemClick(null, 0, 0);
        assertEquals("he\uD83D\uDE00", h.text());
        assertEquals("he\uD83D\uDE00a", h.type('a'));
        bar.getChildAt(1).performClick();
        assertFalse(p.isShowing());
        h.service.stopButton.performClick();
        assertTrue(p.isShowing());
    }
}
