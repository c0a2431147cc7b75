// Stand-in for a Google Mobile Ads class, written from this app's calls (BannerAdLoader, InterstitialAdManager): a load error.
package U1;

public class l_2 extends b_2 {
    public l_2(int code, String message) {
        super(code, message);
    }
}
