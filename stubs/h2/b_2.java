// Stand-in for a Google Mobile Ads class, written from this app's calls (InterstitialAdManager): interstitial load callbacks, failed a, loaded b.
package h2;

public abstract class b_2 {
    public void a(U1.l_2 error) {
    }

    public void b(a_2 ad) {
    }
}
