package suggest;

/**
 * String resource IDs. goKeyLabel, nextKeyLabel and sendKeyLabel label the enter key in
 * LatinKeyboard.updateState.
 */
public abstract class StringRes {
	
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
	 * These three IDs are not consecutive: cc, ce, cf. Check each against the resource table
	 * separately.
	 */
	public static int goKeyLabel;
    public static int nextKeyLabel;
	public static int sendKeyLabel;

    /**
     * The hex-named fields resume after the named labels, still in ascending order.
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

    static {
		// Assigned when the class first loads. Not final, so callers read the current value on
		// every use and any write changes it for all of them.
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
        // A wrong value here makes getText throw or show another string on the enter key.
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
	}
}
