// Stand-in for a Google Mobile Ads class, written from this app's calls (InterstitialAdManager): the initialisation status.
package a2;

public class b_2 {
}
