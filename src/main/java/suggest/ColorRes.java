/*
 * Gathers color resource ids into public static int fields, so other classes can pass them to
 * Resources lookups such as getColor. The static block fills every field once, when the class is
 * first used. The earlier fields get literal hexadecimal ids, and the later ones copy ids from the
 * generated R class. The fields are not final, so any caller can overwrite an id, and every later
 * reader sees the change.
 */
package suggest;

import com.melsavik.Malayalamkeyboard.R;

public abstract class ColorRes {
	
    /**
     * Named only by their literal id; each keeps exactly the value the static block gives it, with
     * nothing taken from R.
     */
    public static int color_7f050007;
    public static int color_7f05002f;
    public static int color_7f050082;
    public static int color_7f050090;
    public static int color_7f0500bb;
    public static int color_7f0500bc;
    public static int color_7f0500be;
    public static int color_7f0500bf;
    public static int color_7f0500c0;
    public static int color_7f0500c3;
    public static int color_7f0500c4;
    public static int color_7f0500c5;
    public static int color_7f0500c6;
    public static int color_7f0500c7;
    public static int color_7f0500c9;
    /**
     * SuggestionView's constructor reads these five colors. The background fills the strip, the
     * text color is used for suggestion 0 when it is not highlighted, the secondary color is used
     * for the other cells and the dividers, and the highlight color is used for the bold
     * suggestion. The accent value is read into a field.
     */
    public static int suggestionBackground;
    public static int suggestionText;
    public static int suggestionSecondary;
    public static int suggestionHighlight;
    public static int suggestionAccent;
	public static int color_7f0500e2;
	public static int color_7f0500e3;
	public static int color_7f0500e4;
	public static int color_7f0500e5;
	public static int color_7f0500e6;
    public static int color_7f050140;
    public static int color_7f050409;

    /**
     * Copied from R.color by name; the candidate_text_theme series here skips 11 and 12, so not
     * every theme number has an entry.
     */
    public static int candidate_text_theme0;
    public static int candidate_text_theme1;
    public static int candidate_text_theme10;
    public static int candidate_text_theme13;
    public static int candidate_text_theme2;
    public static int candidate_text_theme3;
    public static int candidate_text_theme4;
    public static int candidate_text_theme5;
    public static int candidate_text_theme6;
    public static int candidate_text_theme7;
    public static int candidate_text_theme8;
    public static int candidate_text_theme9;
    public static int speech_bar_1;
    public static int speech_bar_2;
    public static int speech_bar_3;
    public static int speech_bar_4;
    public static int speech_bar_5;
    public static int status_idle_default;
    public static int status_text_default;
    public static int status_text_inactive;
    public static int status_text_themed;
    public static int text_selected;
    public static int text_unselected;

    static {
        color_7f050007 = 0x7f050007;
        color_7f05002f = 0x7f05002f;
        color_7f050082 = 0x7f050082;
        color_7f050090 = 0x7f050090;
        color_7f0500bb = 0x7f0500bb;
        color_7f0500bc = 0x7f0500bc;
        color_7f0500be = 0x7f0500be;
        color_7f0500bf = 0x7f0500bf;
        color_7f0500c0 = 0x7f0500c0;
        color_7f0500c3 = 0x7f0500c3;
        color_7f0500c4 = 0x7f0500c4;
        color_7f0500c5 = 0x7f0500c5;
        color_7f0500c6 = 0x7f0500c6;
        color_7f0500c7 = 0x7f0500c7;
        color_7f0500c9 = 0x7f0500c9;
        // These five carry descriptive names but still take literal ids, so they must stay in step
        // with the packaged color resources by hand; nothing here derives them from R.
        suggestionBackground = 0x7f0500d9;
        suggestionText = 0x7f0500da;
        suggestionSecondary = 0x7f0500db;
        suggestionHighlight = 0x7f0500dc;
        suggestionAccent = 0x7f0500dd;
        color_7f0500e2 = 0x7f0500e2;
        color_7f0500e3 = 0x7f0500e3;
        color_7f0500e4 = 0x7f0500e4;
        color_7f0500e5 = 0x7f0500e5;
        color_7f0500e6 = 0x7f0500e6;
        color_7f050140 = 0x7f050140;
        color_7f050409 = 0x7f050409;
        // From here on each field copies the same-named R.color entry, so a renamed or removed
        // color stops this class from compiling.
        candidate_text_theme0 = R.color.candidate_text_theme0;
        candidate_text_theme1 = R.color.candidate_text_theme1;
        candidate_text_theme10 = R.color.candidate_text_theme10;
        candidate_text_theme13 = R.color.candidate_text_theme13;
        candidate_text_theme2 = R.color.candidate_text_theme2;
        candidate_text_theme3 = R.color.candidate_text_theme3;
        candidate_text_theme4 = R.color.candidate_text_theme4;
        candidate_text_theme5 = R.color.candidate_text_theme5;
        candidate_text_theme6 = R.color.candidate_text_theme6;
        candidate_text_theme7 = R.color.candidate_text_theme7;
        candidate_text_theme8 = R.color.candidate_text_theme8;
        candidate_text_theme9 = R.color.candidate_text_theme9;
        speech_bar_1 = R.color.speech_bar_1;
        speech_bar_2 = R.color.speech_bar_2;
        speech_bar_3 = R.color.speech_bar_3;
        speech_bar_4 = R.color.speech_bar_4;
        speech_bar_5 = R.color.speech_bar_5;
        status_idle_default = R.color.status_idle_default;
        status_text_default = R.color.status_text_default;
        status_text_inactive = R.color.status_text_inactive;
        status_text_themed = R.color.status_text_themed;
        text_selected = R.color.text_selected;
        text_unselected = R.color.text_unselected;
    }
}
