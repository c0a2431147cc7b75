package app.speech;

import ads.AdListener;

import com.melsavik.Malayalamkeyboard.New_Acts.SplashAct;

/**
 * Keeps the splash activity and reveals its start UI once the ads SDK has initialised.
 */
public final class SplashActListener implements AdListener {
    public final SplashAct activity;

    public SplashActListener(SplashAct splashAct) {
        this.activity = splashAct;
    }

    @Override
    public void onAdsInitialized() {
        activity.showStartUi();
    }
}
