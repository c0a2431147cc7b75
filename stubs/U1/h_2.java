// Stand-in for a Google Mobile Ads class, written from this app's calls (BannerAdLoader): a banner size in dp.
package U1;

import android.content.Context;

public class h_2 {
    public final int width, height;

    private h_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static h_2 a(Context context, int widthDp) {
        return new h_2(widthDp, 50);
    }
}
