/*
 * Holds string resource ids in public static int fields, assigned once by the static block when
 * the class is first used. The fields named by a literal id, plus the three key labels, get fixed
 * hexadecimal values, and the remaining named fields copy R.string entries. LatinKeyboard passes
 * goKeyLabel, sendKeyLabel and nextKeyLabel to Resources.getText for the enter key's label. None
 * of the fields is final, so a caller that assigns one changes it for every later reader.
 */
package suggest;

import com.melsavik.Malayalamkeyboard.R;

public abstract class StringRes {
	
    /**
     * Known only by literal ids; each keeps the exact value the static block gives it.
     */
    public static int string_7f120002;
    public static int string_7f12002b;
    public static int string_7f12002c;
    public static int string_7f120030;
    public static int string_7f120031;
    public static int string_7f120033;
    public static int string_7f120038;
    public static int string_7f12003a;
    public static int string_7f12003b;
    public static int string_7f12003d;
    public static int string_7f120041;
    public static int string_7f120046;
    public static int string_7f120047;
    public static int string_7f12007a;
    public static int string_7f12007b;
    public static int string_7f120083;
    public static int string_7f120084;
    public static int string_7f120085;
	public static int string_7f120087;
	public static int string_7f120088;
	public static int string_7f120089;
	public static int string_7f12008a;
	public static int string_7f12008b;
	public static int string_7f12008e;
	public static int string_7f12008f;
    public static int string_7f120098;
    public static int string_7f1200c8;
	/**
	 * Enter-key labels: LatinKeyboard shows goKeyLabel for IME_ACTION_GO, sendKeyLabel for
	 * IME_ACTION_SEND and nextKeyLabel for IME_ACTION_NEXT. They are literal ids, so each must
	 * name a real string, or getText throws Resources.NotFoundException.
	 */
	public static int goKeyLabel;
    public static int nextKeyLabel;
	public static int sendKeyLabel;

    /**
     * More literal-id fields, declared after the key labels but assigned in the same static block.
     */
    public static int string_7f1200d8;
	public static int string_7f1200dd;
	public static int string_7f1200de;
	public static int string_7f1200f3;
	public static int string_7f12014f;
	public static int string_7f120158;
	public static int string_7f120159;
	public static int string_7f12015d;
	public static int string_7f12015e;
	public static int string_7f120180;
	public static int string_7f120181;
	public static int string_7f120183;
	public static int string_7f120195;
	public static int string_7f120196;
	public static int string_7f1201b2;
	public static int string_7f1201b3;
	public static int string_7f1201b4;
	public static int string_7f1201c2;
	public static int string_7f1201c3;
	public static int string_7f1201c5;
	public static int string_7f1201c6;
	public static int string_7f1201c8;
	public static int string_7f1201cc;
	public static int string_7f1201cd;
	public static int string_7f1201d8;

    /**
     * Ids copied from R.string by name. The class stores only the ids and resolves no text, so
     * callers still need a Resources to read the strings.
     */
    public static int ad_inter;
    public static int ad_inter_always;
    public static int ad_unit_id;
    public static int ad_view;
    public static int alt_layout_key;
    public static int app_id;
    public static int app_name;
    public static int back_press_toast;
    /**
     * The _en and _ml fields come in pairs, one id per language; a caller choosing by language
     * reads one field of a pair.
     */
    public static int enable_first_en;
    public static int enable_first_ml;
    public static int extra_open_main;
    public static int keyboard_enabled_en;
    public static int keyboard_enabled_ml;
    public static int keyboard_selected_en;
    public static int keyboard_selected_ml;
    public static int language_extra_key;
    public static int letter_keys;
    public static int malayalam_pref_key;
    public static int microphone_alert_message;
    public static int no_network_message;
    public static int no_network_message_alt;
    public static int prediction_off_alt_message;
    public static int prediction_off_message;
    public static int pref_malayalam;
    public static int pref_message_language;
    public static int pref_theme;
    public static int pref_theme_changed;
    public static int pref_theme_index;
    public static int settings_extra_key;
    public static int setup_first_en;
    public static int setup_first_ml;
    /**
     * The speech messages are declared as _english and _malayalam pairs; adding a message for one
     * language alone leaves its pair incomplete.
     */
    public static int speech_error_english;
    public static int speech_error_malayalam;
    public static int speech_hint_english;
    public static int speech_hint_malayalam;
    public static int speech_listening_english;
    public static int speech_listening_malayalam;
    public static int speech_result_english;
    public static int speech_result_malayalam;
    public static int speech_unavailable_message;
    public static int speech_unavailable_message_alt;
    public static int symbol_keys;
    public static int theme_key;
    public static int themes_title_malayalam;
    public static int toggle_label_english;
    public static int toggle_label_malayalam;

    static {
		string_7f120002 = 0x7f120002;
        string_7f12002b = 0x7f12002b;
        string_7f12002c = 0x7f12002c;
        string_7f120030 = 0x7f120030;
        string_7f120031 = 0x7f120031;
        string_7f120033 = 0x7f120033;
        string_7f120038 = 0x7f120038;
        string_7f12003a = 0x7f12003a;
        string_7f12003b = 0x7f12003b;
        string_7f12003d = 0x7f12003d;
        string_7f120041 = 0x7f120041;
        string_7f120046 = 0x7f120046;
        string_7f120047 = 0x7f120047;
        string_7f12007a = 0x7f12007a;
        string_7f12007b = 0x7f12007b;
		string_7f120083 = 0x7f120083;
		string_7f120084 = 0x7f120084;
		string_7f120085 = 0x7f120085;
		string_7f120087 = 0x7f120087;
        string_7f120088 = 0x7f120088;
        string_7f120089 = 0x7f120089;
        string_7f12008a = 0x7f12008a;
        string_7f12008b = 0x7f12008b;
        string_7f12008e = 0x7f12008e;
        string_7f12008f = 0x7f12008f;
        string_7f120098 = 0x7f120098;
		string_7f1200c8 = 0x7f1200c8;
        // The three key labels are assigned literal ids here, among the numbered fields, rather
        // than copied from R.string.
        goKeyLabel = 0x7f1200cc;
        nextKeyLabel = 0x7f1200ce;
        sendKeyLabel = 0x7f1200cf;
        string_7f1200d8 = 0x7f1200d8;
        string_7f1200dd = 0x7f1200dd;
        string_7f1200de = 0x7f1200de;
        string_7f1200f3 = 0x7f1200f3;
        string_7f12014f = 0x7f12014f;
        string_7f120158 = 0x7f120158;
        string_7f120159 = 0x7f120159;
		string_7f12015d = 0x7f12015d;
		string_7f12015e = 0x7f12015e;
		string_7f120180 = 0x7f120180;
		string_7f120181 = 0x7f120181;
		string_7f120183 = 0x7f120183;
		string_7f120195 = 0x7f120195;
		string_7f120196 = 0x7f120196;
		string_7f1201b2 = 0x7f1201b2;
		string_7f1201b3 = 0x7f1201b3;
		string_7f1201b4 = 0x7f1201b4;
		string_7f1201c2 = 0x7f1201c2;
		string_7f1201c3 = 0x7f1201c3;
		string_7f1201c5 = 0x7f1201c5;
		string_7f1201c6 = 0x7f1201c6;
		string_7f1201c8 = 0x7f1201c8;
		string_7f1201cc = 0x7f1201cc;
		string_7f1201cd = 0x7f1201cd;
		string_7f1201d8 = 0x7f1201d8;
        // From here each value is copied from the same-named R.string field, so a renamed or
        // removed string stops the class from compiling.
        ad_inter = R.string.ad_inter;
        ad_inter_always = R.string.ad_inter_always;
        ad_unit_id = R.string.ad_unit_id;
        ad_view = R.string.ad_view;
        alt_layout_key = R.string.alt_layout_key;
        app_id = R.string.app_id;
        app_name = R.string.app_name;
        back_press_toast = R.string.back_press_toast;
        enable_first_en = R.string.enable_first_en;
        enable_first_ml = R.string.enable_first_ml;
        extra_open_main = R.string.extra_open_main;
        keyboard_enabled_en = R.string.keyboard_enabled_en;
        keyboard_enabled_ml = R.string.keyboard_enabled_ml;
        keyboard_selected_en = R.string.keyboard_selected_en;
        keyboard_selected_ml = R.string.keyboard_selected_ml;
        language_extra_key = R.string.language_extra_key;
        letter_keys = R.string.letter_keys;
        malayalam_pref_key = R.string.malayalam_pref_key;
        microphone_alert_message = R.string.microphone_alert_message;
        no_network_message = R.string.no_network_message;
        no_network_message_alt = R.string.no_network_message_alt;
        prediction_off_alt_message = R.string.prediction_off_alt_message;
        prediction_off_message = R.string.prediction_off_message;
        pref_malayalam = R.string.pref_malayalam;
        pref_message_language = R.string.pref_message_language;
        pref_theme = R.string.pref_theme;
        pref_theme_changed = R.string.pref_theme_changed;
        pref_theme_index = R.string.pref_theme_index;
        settings_extra_key = R.string.settings_extra_key;
        setup_first_en = R.string.setup_first_en;
        setup_first_ml = R.string.setup_first_ml;
        speech_error_english = R.string.speech_error_english;
        speech_error_malayalam = R.string.speech_error_malayalam;
        speech_hint_english = R.string.speech_hint_english;
        speech_hint_malayalam = R.string.speech_hint_malayalam;
        speech_listening_english = R.string.speech_listening_english;
        speech_listening_malayalam = R.string.speech_listening_malayalam;
        speech_result_english = R.string.speech_result_english;
        speech_result_malayalam = R.string.speech_result_malayalam;
        speech_unavailable_message = R.string.speech_unavailable_message;
        speech_unavailable_message_alt = R.string.speech_unavailable_message_alt;
        symbol_keys = R.string.symbol_keys;
        theme_key = R.string.theme_key;
        themes_title_malayalam = R.string.themes_title_malayalam;
        toggle_label_english = R.string.toggle_label_english;
        toggle_label_malayalam = R.string.toggle_label_malayalam;
	}
}
