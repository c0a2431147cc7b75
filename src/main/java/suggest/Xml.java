/*
 * Copies each R.xml resource ID into a static field of the same name when the class is first used,
 * so other code reads suggest.Xml.kbd_english and the like. The fields are plain mutable ints,
 * read at run time rather than inlined as constants.
 */
package suggest;

import com.melsavik.Malayalamkeyboard.R;

/**
 * Xml resource IDs, assigned from R when the class loads.
 */
public abstract class Xml {

    public static int kbd_email;
    public static int kbd_email_symbol;
    public static int kbd_english;
    public static int kbd_english_compact;
    public static int kbd_english_lower;
    public static int kbd_english_shift;
    public static int kbd_english_symbols;
    public static int kbd_malayalam;
    public static int kbd_malayalam_compact;
    public static int kbd_malayalam_lower;
    public static int kbd_malayalam_shift;
    public static int kbd_malayalam_symbols;
    public static int kbd_numeric;
    public static int kbd_password;
    public static int kbd_plain;
    public static int kbd_symbols;
    public static int kbd_symbols_alt;
    public static int preferences;
    public static int remote_config_defaults;

    static {
        // Each field takes the R.xml ID of its own name; a field with no line here keeps the int
        // default 0, which is not a valid resource ID.
        kbd_email = R.xml.kbd_email;
        kbd_email_symbol = R.xml.kbd_email_symbol;
        kbd_english = R.xml.kbd_english;
        kbd_english_compact = R.xml.kbd_english_compact;
        kbd_english_lower = R.xml.kbd_english_lower;
        kbd_english_shift = R.xml.kbd_english_shift;
        kbd_english_symbols = R.xml.kbd_english_symbols;
        kbd_malayalam = R.xml.kbd_malayalam;
        kbd_malayalam_compact = R.xml.kbd_malayalam_compact;
        kbd_malayalam_lower = R.xml.kbd_malayalam_lower;
        kbd_malayalam_shift = R.xml.kbd_malayalam_shift;
        kbd_malayalam_symbols = R.xml.kbd_malayalam_symbols;
        kbd_numeric = R.xml.kbd_numeric;
        kbd_password = R.xml.kbd_password;
        kbd_plain = R.xml.kbd_plain;
        kbd_symbols = R.xml.kbd_symbols;
        kbd_symbols_alt = R.xml.kbd_symbols_alt;
        preferences = R.xml.preferences;
        remote_config_defaults = R.xml.remote_config_defaults;
    }
}
