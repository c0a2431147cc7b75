package com.melsavik.Malayalamkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.melsavik.Malayalamkeyboard.New_Acts.SplashAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import suggest.Id;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashShowsStartButtonAndKeyboardHasKeys() {
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        assertNotNull(splash.findViewById(Id.progress_bar));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, splash.findViewById(Id.start_button).getVisibility());

        ImeHost host = new ImeHost();
        assertNotNull(host.service.keyboardView);
        assertTrue(host.service.keyboardView.getKeyboard().getKeys().size() > 30);
    }
}
