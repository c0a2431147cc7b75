package ads;

/**
 * Told by InterstitialAdManager when the ads SDK has finished initialising.
 */
public interface AdListener {
    /**
     * May arrive after initialize has returned, not during it.
     */
    void onAdsInitialized();
}
