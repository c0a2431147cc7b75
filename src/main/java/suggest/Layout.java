/*
 * Gathers layout resource ids in public static int fields for code that inflates views by field
 * name. The static block runs once, on first use. The first 45 fields take literal hexadecimal
 * ids, and the named fields copy R.layout entries. Nothing here inflates a layout; the class is
 * only a table of ids. Because the fields are not final, any caller can reassign one, and every
 * later reader sees the new value.
 */
package suggest;

import com.melsavik.Malayalamkeyboard.R;

public abstract class Layout {
	
    /**
     * Identified only by literal id; each holds exactly the literal that the static block assigns.
     */
    public static int layout_7f0c001c;
    public static int layout_7f0c001d;
    public static int layout_7f0c001e;
    public static int layout_7f0c001f;
    public static int layout_7f0c0020;
    public static int layout_7f0c0025;
    public static int layout_7f0c002d;
    public static int layout_7f0c0034;
    public static int layout_7f0c0044;
    public static int layout_7f0c0045;
    public static int layout_7f0c0046;
    public static int layout_7f0c0047;
    public static int layout_7f0c0048;
    public static int layout_7f0c0049;
    public static int layout_7f0c004a;
    public static int layout_7f0c004b;
    public static int layout_7f0c004c;
    public static int layout_7f0c004d;
    public static int layout_7f0c004e;
    public static int layout_7f0c004f;
    public static int layout_7f0c0050;
    public static int layout_7f0c0051;
    public static int layout_7f0c0065;
    public static int layout_7f0c0066;
    public static int layout_7f0c0069;
    public static int layout_7f0c006a;
    public static int layout_7f0c006b;
    public static int layout_7f0c006c;
    public static int layout_7f0c006d;
    public static int layout_7f0c006e;
    public static int layout_7f0c006f;
    public static int layout_7f0c0070;
    public static int layout_7f0c0071;
    public static int layout_7f0c0072;
    public static int layout_7f0c0073;
    public static int layout_7f0c0074;
    public static int layout_7f0c0075;
	public static int layout_7f0c0076;
	public static int layout_7f0c00bf;
	public static int layout_7f0c00c9;
	public static int layout_7f0c00cf;
	public static int layout_7f0c00d0;
	public static int layout_7f0c00d6;
	public static int layout_7f0c00d9;
	public static int layout_7f0c00db;

    /**
     * Each named field holds the id of the same-named R.layout entry, copied at class
     * initialization.
     */
    public static int activity_language_selecter;
    public static int activity_loading_gif;
    public static int activity_main;
    public static int activity_permission;
    public static int activity_settings;
    public static int activity_settings_alt;
    public static int activity_splash;
    public static int activity_themes;
    public static int ad_preference;
    public static int candidate_item;
    public static int candidate_view;
    public static int exit_dialog;
    public static int help_activity;
    /**
     * Keyboard view layouts exist for themes 1 to 13, with no theme0 and no theme14. DrawableRes
     * has 14 theme drawables, so a theme index used for both needs a bounds check.
     */
    public static int keyboard_view_theme1;
    public static int keyboard_view_theme10;
    public static int keyboard_view_theme11;
    public static int keyboard_view_theme12;
    public static int keyboard_view_theme13;
    public static int keyboard_view_theme2;
    public static int keyboard_view_theme3;
    public static int keyboard_view_theme4;
    public static int keyboard_view_theme5;
    public static int keyboard_view_theme6;
    public static int keyboard_view_theme7;
    public static int keyboard_view_theme8;
    public static int keyboard_view_theme9;
    public static int malayalam_keyboard_new_view;
    /**
     * speech_popup is the unnumbered layout; speech_popup_style1 to style13 use the same numbering
     * as keyboard_view_theme1 to theme13.
     */
    public static int speech_popup;
    public static int speech_popup_style1;
    public static int speech_popup_style10;
    public static int speech_popup_style11;
    public static int speech_popup_style12;
    public static int speech_popup_style13;
    public static int speech_popup_style2;
    public static int speech_popup_style3;
    public static int speech_popup_style4;
    public static int speech_popup_style5;
    public static int speech_popup_style6;
    public static int speech_popup_style7;
    public static int speech_popup_style8;
    public static int speech_popup_style9;
    /**
     * Declared after the speech popups and assigned at the end of the block; where they sit has no
     * effect on their values.
     */
    public static int activity_test_keyboard;
    public static int item_theme;

    static {
        layout_7f0c001c = 0x7f0c001c;
        layout_7f0c001d = 0x7f0c001d;
        layout_7f0c001e = 0x7f0c001e;
        layout_7f0c001f = 0x7f0c001f;
        layout_7f0c0020 = 0x7f0c0020;
        layout_7f0c0025 = 0x7f0c0025;
        layout_7f0c002d = 0x7f0c002d;
        layout_7f0c0034 = 0x7f0c0034;
        layout_7f0c0044 = 0x7f0c0044;
        layout_7f0c0045 = 0x7f0c0045;
        layout_7f0c0046 = 0x7f0c0046;
        layout_7f0c0047 = 0x7f0c0047;
        layout_7f0c0048 = 0x7f0c0048;
        layout_7f0c0049 = 0x7f0c0049;
        layout_7f0c004a = 0x7f0c004a;
        layout_7f0c004b = 0x7f0c004b;
        layout_7f0c004c = 0x7f0c004c;
        layout_7f0c004d = 0x7f0c004d;
        layout_7f0c004e = 0x7f0c004e;
        layout_7f0c004f = 0x7f0c004f;
        layout_7f0c0050 = 0x7f0c0050;
        layout_7f0c0051 = 0x7f0c0051;
        layout_7f0c0065 = 0x7f0c0065;
        layout_7f0c0066 = 0x7f0c0066;
        layout_7f0c0069 = 0x7f0c0069;
        layout_7f0c006a = 0x7f0c006a;
        layout_7f0c006b = 0x7f0c006b;
        layout_7f0c006c = 0x7f0c006c;
        layout_7f0c006d = 0x7f0c006d;
        layout_7f0c006e = 0x7f0c006e;
        layout_7f0c006f = 0x7f0c006f;
        layout_7f0c0070 = 0x7f0c0070;
        layout_7f0c0071 = 0x7f0c0071;
        layout_7f0c0072 = 0x7f0c0072;
        layout_7f0c0073 = 0x7f0c0073;
        layout_7f0c0074 = 0x7f0c0074;
		layout_7f0c0075 = 0x7f0c0075;
		layout_7f0c0076 = 0x7f0c0076;
		layout_7f0c00bf = 0x7f0c00bf;
		layout_7f0c00c9 = 0x7f0c00c9;
		layout_7f0c00cf = 0x7f0c00cf;
		layout_7f0c00d0 = 0x7f0c00d0;
		layout_7f0c00d6 = 0x7f0c00d6;
		layout_7f0c00d9 = 0x7f0c00d9;
		layout_7f0c00db = 0x7f0c00db;
        // From here on the values come from R.layout, so they follow any renumbering by the
        // resource build, and a deleted layout breaks compilation here.
        activity_language_selecter = R.layout.activity_language_selecter;
        activity_loading_gif = R.layout.activity_loading_gif;
        activity_main = R.layout.activity_main;
        activity_permission = R.layout.activity_permission;
        activity_settings = R.layout.activity_settings;
        activity_settings_alt = R.layout.activity_settings_alt;
        activity_splash = R.layout.activity_splash;
        activity_themes = R.layout.activity_themes;
        ad_preference = R.layout.ad_preference;
        candidate_item = R.layout.candidate_item;
        candidate_view = R.layout.candidate_view;
        exit_dialog = R.layout.exit_dialog;
        help_activity = R.layout.help_activity;
        // The theme numbers are written out one field at a time; there is no array, so a caller
        // picking by index needs its own mapping.
        keyboard_view_theme1 = R.layout.keyboard_view_theme1;
        keyboard_view_theme10 = R.layout.keyboard_view_theme10;
        keyboard_view_theme11 = R.layout.keyboard_view_theme11;
        keyboard_view_theme12 = R.layout.keyboard_view_theme12;
        keyboard_view_theme13 = R.layout.keyboard_view_theme13;
        keyboard_view_theme2 = R.layout.keyboard_view_theme2;
        keyboard_view_theme3 = R.layout.keyboard_view_theme3;
        keyboard_view_theme4 = R.layout.keyboard_view_theme4;
        keyboard_view_theme5 = R.layout.keyboard_view_theme5;
        keyboard_view_theme6 = R.layout.keyboard_view_theme6;
        keyboard_view_theme7 = R.layout.keyboard_view_theme7;
        keyboard_view_theme8 = R.layout.keyboard_view_theme8;
        keyboard_view_theme9 = R.layout.keyboard_view_theme9;
        malayalam_keyboard_new_view = R.layout.malayalam_keyboard_new_view;
        speech_popup = R.layout.speech_popup;
        speech_popup_style1 = R.layout.speech_popup_style1;
        speech_popup_style10 = R.layout.speech_popup_style10;
        speech_popup_style11 = R.layout.speech_popup_style11;
        speech_popup_style12 = R.layout.speech_popup_style12;
        speech_popup_style13 = R.layout.speech_popup_style13;
        speech_popup_style2 = R.layout.speech_popup_style2;
        speech_popup_style3 = R.layout.speech_popup_style3;
        speech_popup_style4 = R.layout.speech_popup_style4;
        speech_popup_style5 = R.layout.speech_popup_style5;
        speech_popup_style6 = R.layout.speech_popup_style6;
        speech_popup_style7 = R.layout.speech_popup_style7;
        speech_popup_style8 = R.layout.speech_popup_style8;
        speech_popup_style9 = R.layout.speech_popup_style9;
        activity_test_keyboard = R.layout.activity_test_keyboard;
        item_theme = R.layout.item_theme;
	}
}
