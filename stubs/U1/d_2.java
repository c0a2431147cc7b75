// Stand-in for a Google Mobile Ads class, written from this app's calls (BannerAdLoader): banner load callbacks, failed e, loaded h.
package U1;

public abstract class d_2 {
    public void e(l_2 error) {
    }

    public void h() {
    }
}
