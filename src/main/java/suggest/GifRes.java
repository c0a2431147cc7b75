/*
 * Holds raw resource ids in static int fields: three are literal ids, and three are copied from
 * R.raw, including R.raw.dictionary.
 */
package suggest;

import com.melsavik.Malayalamkeyboard.R;

public abstract class GifRes {
	
    public static int gif_7f110000;
    public static int gif_7f110001;
    public static int gif_7f110004;

    public static int dictionary;
    public static int gif_enable;
    public static int gif_select;

    static {
        gif_7f110000 = 0x7f110000;
        gif_7f110001 = 0x7f110001;
        gif_7f110004 = 0x7f110004;
        dictionary = R.raw.dictionary;
        gif_enable = R.raw.gif_enable;
        gif_select = R.raw.gif_select;
    }
}
