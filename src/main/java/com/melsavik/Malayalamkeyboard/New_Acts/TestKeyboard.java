package com.melsavik.Malayalamkeyboard.New_Acts;

import android.app.Activity;
import android.os.Bundle;

import suggest.Layout;

/**
 * A screen with one text field to try the keyboard. testMode is true while it is in front.
 */
public class TestKeyboard extends Activity {
    /**
     * Static, so it can be read without a reference to this screen. It is true only between
     * onResume and onPause.
     */
    public static boolean testMode;
    public boolean testing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_test_keyboard);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set here rather than in onCreate, so the flag drops each time the screen leaves the
        // front.
        testMode = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        testMode = false;
    }
}
