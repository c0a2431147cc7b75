package suggest;

import com.melsavik.Malayalamkeyboard.R;

/**
 * Menu resource IDs, assigned from R when the class loads.
 */
public abstract class MenuRes {

    /**
     * Holds R.menu.main_menu.
     */
    public static int main_menu;

    static {
        main_menu = R.menu.main_menu;
    }
}
