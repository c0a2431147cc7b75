// Stand-in for a Google Mobile Ads class, written from this app's calls (BannerAdLoader, InterstitialAdManager): an ad request and its builder.
package U1;

public class g_2 {
    private g_2() {
    }

    public static class a_2 {
        public g_2 g() {
            return new g_2();
        }
    }
}
