// Stand-in for a Google Mobile Ads class, written from this app's calls (InterstitialAdManager): full screen callbacks, dismissed b, failed to show c, shown e.
package U1;

public abstract class k_2 {
    public void b() {
    }

    public void c(b_2 error) {
    }

    public void e() {
    }
}
