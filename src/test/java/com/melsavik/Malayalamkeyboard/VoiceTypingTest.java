/*
 * Robolectric tests that drive voice typing through an ImeHost. host writes the language, theme
 * and Malayalam-UI prefs, optionally registers a recognition service, and then builds the host;
 * mic taps the keyboard's mic button and returns the service's speech popup; rec reaches the
 * shadow of the service's SpeechRecognizer so tests can fire its callbacks by hand. A mic tap
 * opens the popup only after grant; before it, the tap starts the Permisson activity.
 */
package com.melsavik.Malayalamkeyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;

import app.speech.SpeechPopupWindow;
import com.melsavik.Malayalamkeyboard.New_Acts.Permisson;
import permission.PermissionState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import suggest.ColorRes;
import suggest.Id;
import suggest.StringRes;

@RunWith(RobolectricTestRunner.class)
public class VoiceTypingTest {
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Resets two statics that would otherwise carry over from an earlier test in the same run.
     */
    @Before
    public void freshProcess() {
        PermissionState.granted = false;
        SpeechPopupWindow.userDismissed = true;
    }

    // The host's part: a recognizer service, the prefs, then the keyboard bound to an editor.
    ImeHost host(boolean recognizer, int lang, int theme, boolean malUi) {
        // A service registered for RecognitionService.SERVICE_INTERFACE lets a query for
        // recognizers find one; with false, the tests expect a toast and no popup.
        if (recognizer) {
            ResolveInfo ri = new ResolveInfo();
            ri.serviceInfo = new ServiceInfo();
            ri.serviceInfo.packageName = "rec";
            ri.serviceInfo.name = "rec.S";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), ri);
        }
        // commit is synchronous, so the prefs are set before the host is built; in these tests
        // language 0 leads to ml-IN, language 1 to en-US, and theme 3 to a red popup.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("INPUT_LANGUAGE", lang)
                .putInt("theme", theme).putBoolean("pref_malayalam", malUi).commit();
        return new ImeHost();
    }

    /**
     * Grants RECORD_AUDIO, then runs the Permisson activity through create, start and resume.
     */
    void grant() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Robolectric.buildActivity(Permisson.class).setup();
    }

    /**
     * Returns whatever popup the service holds after the tap; a tap while the popup shows closes
     * it.
     */
    SpeechPopupWindow mic(ImeHost h) {
        tap(h.service.inputView.findViewById(Id.mic_button));
        return h.service.speechPopup;
    }

    /**
     * Idling after the click lets any work the click posted run before the caller asserts.
     */
    void tap(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    ShadowSpeechRecognizer rec(ImeHost h) {
        return shadowOf(h.service.recognizer);
    }

    /**
     * Two candidates; the tests expect only the first to be typed, plus a space, so "hello" gives
     * "hello ".
     */
    Bundle said(String s) {
        Bundle b = new Bundle();
        b.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(s, "x")));
        return b;
    }

    String status(SpeechPopupWindow p) {
        return p.statusView.getText().toString();
    }

    String lang(ImeHost h) {
        return rec(h).getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE);
    }

    @Test
    public void micButtonAsksPermissionThenShowsThemedPopupAndListens() {
        ImeHost h = host(true, 0, 3, false);
        mic(h);
        assertEquals(Permisson.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        grant();
        SpeechPopupWindow p = mic(h);
        assertTrue(p.isShowing());
        // Theme 3 paints the popup 0xFFB71C1C; language 0 requests ml-IN and shows the Malayalam
        // title.
        assertEquals(0xFFB71C1C, ((ColorDrawable) p.getContentView().getBackground()).getColor());
        assertEquals("ml-IN", lang(h));
        assertEquals(app.getString(StringRes.speech_hint_malayalam), p.titleView.getText().toString());
        mic(h);
        assertFalse(p.isShowing());
    }

    @Test
    public void recognizerCallbacksReachEditorAndStatus() {
        grant();
        ImeHost h = host(true, 0, 0, false);
        SpeechPopupWindow p = mic(h);
        // onReadyForSpeech shows the listening text and the progress view; a result types the
        // first candidate and hides progress; NO_MATCH then shows the error text.
        rec(h).triggerOnReadyForSpeech(new Bundle());
        assertEquals(app.getString(StringRes.speech_listening_malayalam), status(p));
        assertEquals(View.VISIBLE, p.progressView.getVisibility());
        rec(h).triggerOnResults(said("hello"));
        assertEquals("hello ", h.text());
        assertEquals(app.getString(StringRes.speech_result_malayalam), status(p));
        assertEquals(View.GONE, p.progressView.getVisibility());
        rec(h).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertEquals(app.getString(StringRes.speech_error_malayalam), status(p));
    }

    @Test
    public void popupButtonsTypeRetryAndClose() {
        grant();
        ImeHost h = host(true, 1, 0, false);
        SpeechPopupWindow p = mic(h);
        View v = p.getContentView();
        // Tapped in this order, the popup's mic, dismiss and cancel buttons must together yield "
        // .,".
        tap(v.findViewById(Id.mic_button));
        tap(v.findViewById(Id.dismiss_button));
        tap(v.findViewById(Id.cancel_button));
        assertEquals(" .,", h.text());
        h.type('c', 'd', 'e', 'f');
        View hold = v.findViewById(Id.hold_button);
        // Pressing hold deletes one character at once, and 1050 ms held deletes two more; after
        // release, a further 500 ms deletes none.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(" .,cde", h.text());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1050));
        assertEquals(" .,c", h.text());
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(" .,c", h.text());
        // Retry must start a new listen; assertNotSame compares the two intents by identity.
        Intent before = rec(h).getLastRecognizerIntent();
        tap(v.findViewById(Id.retry_button));
        assertNotSame(before, rec(h).getLastRecognizerIntent());
        tap(v.findViewById(Id.close_button));
        assertFalse(p.isShowing());
        assertTrue(mic(h).isShowing());
        // The stop button is in the keyboard's input view, not in the popup.
        tap(h.service.inputView.findViewById(Id.stop_button));
        assertFalse(p.isShowing());
    }

    @Test
    public void micNeedsRecognizerAndMalayalamNeedsNetwork() {
        grant();
        // Without a recognizer, malUi chooses between the plain and the _alt unavailable toast.
        assertFalse(mic(host(false, 0, 0, false)).isShowing());
        assertEquals(app.getString(StringRes.speech_unavailable_message), ShadowToast.getTextOfLatestToast());
        mic(host(false, 0, 0, true));
        assertEquals(app.getString(StringRes.speech_unavailable_message_alt), ShadowToast.getTextOfLatestToast());
        // With no active network, Malayalam is refused with a toast, while English still opens the
        // popup with en-US.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(mic(host(true, 0, 0, true)).isShowing());
        assertEquals(app.getString(StringRes.no_network_message_alt), ShadowToast.getTextOfLatestToast());
        ImeHost h = host(true, 1, 0, false);
        assertTrue(mic(h).isShowing());
        assertEquals("en-US", lang(h));
    }

    @Test
    public void statusColourFollowsTheme() {
        grant();
        // Each row holds a theme, the colour while listening and the colour after a result; after
        // an error, every theme uses status_text_inactive.
        int[][] themes = {{3, ColorRes.status_text_themed, ColorRes.status_text_themed},
                {0, ColorRes.status_text_default, ColorRes.status_idle_default}};
        for (int[] t : themes) {
            ImeHost h = host(true, 0, t[0], false);
            SpeechPopupWindow p = mic(h);
            rec(h).triggerOnReadyForSpeech(new Bundle());
            assertEquals(app.getColor(t[1]), p.statusView.getCurrentTextColor());
            rec(h).triggerOnResults(said("a"));
            assertEquals(app.getColor(t[2]), p.statusView.getCurrentTextColor());
            rec(h).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
            assertEquals(app.getColor(ColorRes.status_text_inactive), p.statusView.getCurrentTextColor());
            // Closes this popup before the next row builds its host.
            mic(h);
        }
    }

    @Test
    public void resultCommittedOncePerResult() {
        grant();
        ImeHost h = host(true, 1, 0, false);
        mic(h);
        // A repeated result is typed once; after 500 ms, a new result is appended.
        rec(h).triggerOnResults(said("one"));
        rec(h).triggerOnResults(said("one"));
        assertEquals("one ", h.text());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        rec(h).triggerOnResults(said("two"));
        assertEquals("one two ", h.text());
    }
}
