/*
 * Collects dimension resource ids in public static int fields, filled once by the static block.
 * Some fields get literal ids and the rest copy the generated R.dimen entries. SuggestionView
 * reads the two suggestion sizes through getDimensionPixelSize.
 */
package suggest;

import com.melsavik.Malayalamkeyboard.R;

public abstract class Dimen {
	
    public static int dimen_7f0602e9;
    public static int dimen_7f0602ea;
    public static int dimen_7f0602eb;
    /**
     * SuggestionView sets its paint's text size from suggestionTextSize and adds
     * suggestionVerticalPadding to the height it measures; both are literal ids.
     */
    public static int suggestionTextSize;
    public static int suggestionVerticalPadding;
    public static int dimen_7f06032f;
    public static int dimen_7f060338;
    public static int dimen_7f060341;
    public static int dimen_7f060347;
    public static int dimen_7f060351;
    public static int dimen_7f06035a;
	public static int dimen_7f0603f6;

    public static int malayalam_small_text_size;
    public static int speech_popup_width;
    public static int symbols_small_text_size;
    public static int symbols_text_size;
    public static int text_left;
    public static int text_left_small;
    public static int text_size_normal;
    public static int text_size_small;
    public static int text_top;
    public static int text_top_small;

    static {
    	dimen_7f0602e9 = 0x7f0602e9;
    	dimen_7f0602ea = 0x7f0602ea;
    	dimen_7f0602eb = 0x7f0602eb;
    	suggestionTextSize = 0x7f0602ee;
    	suggestionVerticalPadding = 0x7f0602ef;
    	dimen_7f06032f = 0x7f06032f;
    	dimen_7f060338 = 0x7f060338;
    	dimen_7f060341 = 0x7f060341;
    	dimen_7f060347 = 0x7f060347;
    	dimen_7f060351 = 0x7f060351;
    	dimen_7f06035a = 0x7f06035a;
    	dimen_7f0603f6 = 0x7f0603f6;
        // Copied from R.dimen by name, so a removed or renamed dimension stops this class from
        // compiling, which flags every use at once.
        malayalam_small_text_size = R.dimen.malayalam_small_text_size;
        speech_popup_width = R.dimen.speech_popup_width;
        symbols_small_text_size = R.dimen.symbols_small_text_size;
        symbols_text_size = R.dimen.symbols_text_size;
        text_left = R.dimen.text_left;
        text_left_small = R.dimen.text_left_small;
        text_size_normal = R.dimen.text_size_normal;
        text_size_small = R.dimen.text_size_small;
        text_top = R.dimen.text_top;
        text_top_small = R.dimen.text_top_small;
    }
}
