package suggest;

import com.melsavik.Malayalamkeyboard.R;

/**
 * Style resource IDs, assigned from R when the class loads.
 */
public abstract class ThemeRes {

    /**
     * Holds R.style.app_theme.
     */
    public static int app_theme;

    static {
        app_theme = R.style.app_theme;
    }
}
