package ads;

/**
 * Answers an interstitial request: whether an ad was shown.
 */
public interface AdCallback {
    /**
     * adShown is true only when an ad actually appeared.
     */
    void onAdResult(boolean adShown);
}
