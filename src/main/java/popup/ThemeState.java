package popup;

/**
 * The keyboard theme in use (0 to 13), set by KeyboardService and read by the speech popup.
 */
public final class ThemeState {
    /**
     * Static and not saved, so it is 0 in each new process until it is set.
     */
    public static int theme;
}
