// Stand-in for the ad-consent service, written from this app's calls (SplashAct): consent is never required.
package consent;

public enum ConsentStatus {
    NOT_REQUIRED;

    public boolean canRequestAds() {
        return true;
    }
}
