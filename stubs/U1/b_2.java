// Stand-in for a Google Mobile Ads class, written from this app's calls (InterstitialAdManager): an ad error.
package U1;

public class b_2 {
    public final int code;
    private final String message;

    public b_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String c() {
        return message;
    }
}
