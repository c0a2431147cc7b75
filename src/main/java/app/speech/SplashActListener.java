package app.speech;

import ads.AdListener;

import com.melsavik.Malayalamkeyboard.New_Acts.SplashAct;

/**
 * Keeps the splash activity and overrides no listener callbacks.
 */
public final class SplashActListener implements AdListener {
    public final SplashAct activity;

    public SplashActListener(SplashAct splashAct) {
        this.activity = splashAct;
    }
}
