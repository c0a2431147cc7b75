/*
 * Collects drawable resource ids in public static int fields, so code can look up images by a
 * field name. The static block runs once, when the class is first touched, and assigns every
 * field. The first group, including the two key icons, gets literal ids, and the rest copy the
 * generated R.drawable entries. LatinKeyboard reads enterKeyIcon and searchKeyIcon to change the
 * enter key's face. The fields are not final, so a reassignment anywhere is seen by every later
 * reader.
 */
package suggest;

import com.melsavik.Malayalamkeyboard.R;

public abstract class DrawableRes {
	
    /**
     * Named by their literal ids, which the static block assigns exactly as written.
     */
    public static int drawable_7f07007d;
    public static int drawable_7f070081;
    public static int drawable_7f070082;
    public static int drawable_7f070083;
    public static int drawable_7f070084;
    public static int drawable_7f070085;
    public static int drawable_7f070086;
    public static int drawable_7f070087;
    public static int drawable_7f070088;
    public static int drawable_7f070089;
    public static int drawable_7f07008a;
    public static int drawable_7f07008b;
    public static int drawable_7f07008c;
    public static int drawable_7f07008d;
    public static int drawable_7f07008e;
    public static int drawable_7f0700a2;
    /**
     * LatinKeyboard.updateState loads enterKeyIcon for the default action and searchKeyIcon for
     * IME_ACTION_SEARCH. If either id names no drawable, Resources.getDrawable throws
     * Resources.NotFoundException there.
     */
    public static int enterKeyIcon;
    public static int searchKeyIcon;
    public static int drawable_7f070487;
    public static int drawable_7f070488;
	public static int drawable_7f07048c;
	public static int drawable_7f07048e;
	public static int drawable_7f07048f;
	public static int drawable_7f070490;
	public static int drawable_7f070491;
    public static int drawable_7f070492;
    public static int drawable_7f070493;
	public static int drawable_7f070494;
    public static int drawable_7f070495;
    public static int drawable_7f070497;
    public static int drawable_7f070498;
	public static int drawable_7f070499;
	public static int drawable_7f07053e;
	public static int drawable_7f07053f;
	public static int drawable_7f07056f;
	public static int drawable_7f070570;

    /**
     * From here on each value copies the R.drawable field of the same name, so it tracks the
     * resource build instead of a fixed number.
     */
    public static int box_selected;
    public static int box_unselected;
    public static int check_selected;
    public static int check_unselected;
    public static int ic_step_done;
    public static int ic_step_pending;
    /**
     * The theme_ series runs from 1 to 14 with no theme_0, while toggle_background below runs from
     * theme0 to theme13. A caller mapping one index to both series must allow for that shift of
     * one.
     */
    public static int theme_1;
    public static int theme_10;
    public static int theme_11;
    public static int theme_12;
    public static int theme_13;
    public static int theme_14;
    public static int theme_2;
    public static int theme_3;
    public static int theme_4;
    public static int theme_5;
    public static int theme_6;
    public static int theme_7;
    public static int theme_8;
    public static int theme_9;
    /**
     * theme_background_ follows the same 1 to 14 numbering as theme_, so the two series pair up
     * index for index.
     */
    public static int theme_background_1;
    public static int theme_background_10;
    public static int theme_background_11;
    public static int theme_background_12;
    public static int theme_background_13;
    public static int theme_background_14;
    public static int theme_background_2;
    public static int theme_background_3;
    public static int theme_background_4;
    public static int theme_background_5;
    public static int theme_background_6;
    public static int theme_background_7;
    public static int theme_background_8;
    public static int theme_background_9;
    /**
     * Fourteen toggle backgrounds numbered from 0, unlike the theme_ and theme_background_ series
     * above.
     */
    public static int toggle_background_theme0;
    public static int toggle_background_theme1;
    public static int toggle_background_theme10;
    public static int toggle_background_theme11;
    public static int toggle_background_theme12;
    public static int toggle_background_theme13;
    public static int toggle_background_theme2;
    public static int toggle_background_theme3;
    public static int toggle_background_theme4;
    public static int toggle_background_theme5;
    public static int toggle_background_theme6;
    public static int toggle_background_theme7;
    public static int toggle_background_theme8;
    public static int toggle_background_theme9;

    static {
        drawable_7f07007d = 0x7f07007d;
        drawable_7f070081 = 0x7f070081;
        drawable_7f070082 = 0x7f070082;
        drawable_7f070083 = 0x7f070083;
        drawable_7f070084 = 0x7f070084;
        drawable_7f070085 = 0x7f070085;
        drawable_7f070086 = 0x7f070086;
        drawable_7f070087 = 0x7f070087;
        drawable_7f070088 = 0x7f070088;
        drawable_7f070089 = 0x7f070089;
        drawable_7f07008a = 0x7f07008a;
        drawable_7f07008b = 0x7f07008b;
        drawable_7f07008c = 0x7f07008c;
        drawable_7f07008d = 0x7f07008d;
        drawable_7f07008e = 0x7f07008e;
        drawable_7f0700a2 = 0x7f0700a2;
        // These two names state their use, but the values are still fixed literals that must match
        // the packaged drawables.
        enterKeyIcon = 0x7f07041a;
        searchKeyIcon = 0x7f07044c;
        drawable_7f070487 = 0x7f070487;
        drawable_7f070488 = 0x7f070488;
        drawable_7f07048c = 0x7f07048c;
        drawable_7f07048e = 0x7f07048e;
        drawable_7f07048f = 0x7f07048f;
        drawable_7f070490 = 0x7f070490;
        drawable_7f070491 = 0x7f070491;
        drawable_7f070492 = 0x7f070492;
        drawable_7f070493 = 0x7f070493;
        drawable_7f070494 = 0x7f070494;
        drawable_7f070495 = 0x7f070495;
        drawable_7f070497 = 0x7f070497;
        drawable_7f070498 = 0x7f070498;
		drawable_7f070499 = 0x7f070499;
        drawable_7f07053e = 0x7f07053e;
        drawable_7f07053f = 0x7f07053f;
		drawable_7f07056f = 0x7f07056f;
        drawable_7f070570 = 0x7f070570;
        // A removed or renamed drawable makes this block fail to compile, which points to every
        // use at once.
        box_selected = R.drawable.box_selected;
        box_unselected = R.drawable.box_unselected;
        check_selected = R.drawable.check_selected;
        check_unselected = R.drawable.check_unselected;
        ic_step_done = R.drawable.ic_step_done;
        ic_step_pending = R.drawable.ic_step_pending;
        theme_1 = R.drawable.theme_1;
        theme_10 = R.drawable.theme_10;
        theme_11 = R.drawable.theme_11;
        theme_12 = R.drawable.theme_12;
        theme_13 = R.drawable.theme_13;
        theme_14 = R.drawable.theme_14;
        theme_2 = R.drawable.theme_2;
        theme_3 = R.drawable.theme_3;
        theme_4 = R.drawable.theme_4;
        theme_5 = R.drawable.theme_5;
        theme_6 = R.drawable.theme_6;
        theme_7 = R.drawable.theme_7;
        theme_8 = R.drawable.theme_8;
        theme_9 = R.drawable.theme_9;
        theme_background_1 = R.drawable.theme_background_1;
        theme_background_10 = R.drawable.theme_background_10;
        theme_background_11 = R.drawable.theme_background_11;
        theme_background_12 = R.drawable.theme_background_12;
        theme_background_13 = R.drawable.theme_background_13;
        theme_background_14 = R.drawable.theme_background_14;
        theme_background_2 = R.drawable.theme_background_2;
        theme_background_3 = R.drawable.theme_background_3;
        theme_background_4 = R.drawable.theme_background_4;
        theme_background_5 = R.drawable.theme_background_5;
        theme_background_6 = R.drawable.theme_background_6;
        theme_background_7 = R.drawable.theme_background_7;
        theme_background_8 = R.drawable.theme_background_8;
        theme_background_9 = R.drawable.theme_background_9;
        toggle_background_theme0 = R.drawable.toggle_background_theme0;
        toggle_background_theme1 = R.drawable.toggle_background_theme1;
        toggle_background_theme10 = R.drawable.toggle_background_theme10;
        toggle_background_theme11 = R.drawable.toggle_background_theme11;
        toggle_background_theme12 = R.drawable.toggle_background_theme12;
        toggle_background_theme13 = R.drawable.toggle_background_theme13;
        toggle_background_theme2 = R.drawable.toggle_background_theme2;
        toggle_background_theme3 = R.drawable.toggle_background_theme3;
        toggle_background_theme4 = R.drawable.toggle_background_theme4;
        toggle_background_theme5 = R.drawable.toggle_background_theme5;
        toggle_background_theme6 = R.drawable.toggle_background_theme6;
        toggle_background_theme7 = R.drawable.toggle_background_theme7;
        toggle_background_theme8 = R.drawable.toggle_background_theme8;
        toggle_background_theme9 = R.drawable.toggle_background_theme9;
    }
}
