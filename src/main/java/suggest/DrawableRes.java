package suggest;

/**
 * Drawable IDs. enterKeyIcon and searchKeyIcon feed the enter key face in LatinKeyboard.
 */
public abstract class DrawableRes {
	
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
     * If these two drift from the resource table, updateState shows the wrong icon or getDrawable
     * throws.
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

    static {
        // Filled when the class loads. Values are not final, so code that writes a field here
        // changes every later lookup through it.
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
        // The named entries sit among the hex-named ones and are kept in ascending value order.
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
    }
}
