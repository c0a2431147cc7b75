// Stand-in for a Google Mobile Ads class, written from this app's calls (InterstitialAdManager): called when initialisation completes.
package a2;

public interface c_2 {
    void a(b_2 status);
}
