package suggest;

import com.melsavik.Malayalamkeyboard.R;

/**
 * Anim resource IDs, assigned from R when the class loads.
 */
public abstract class AnimRes {

    /**
     * Each field holds the R.anim value of the same name.
     */
    public static int attention;
    public static int fade_in;

    static {
        attention = R.anim.attention;
        fade_in = R.anim.fade_in;
    }
}
