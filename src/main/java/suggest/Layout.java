package suggest;

/**
 * Layout resource IDs as mutable statics. Each value must match the packaged resource table or
 * inflation fails or loads another layout.
 */
public abstract class Layout {
	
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
	/**
	 * Tab-indented entries continue the same sorted list.
	 */
	public static int layout_7f0c0076;
	public static int layout_7f0c00bf;
	public static int layout_7f0c00c9;
	public static int layout_7f0c00cf;
	public static int layout_7f0c00d0;
	public static int layout_7f0c00d6;
	public static int layout_7f0c00d9;
	public static int layout_7f0c00db;

    static {
        // Filled once when the class loads. A declared field with no assignment here stays 0,
        // which inflate rejects.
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
		// Every declaration above must have its pair in this block.
		layout_7f0c0075 = 0x7f0c0075;
		layout_7f0c0076 = 0x7f0c0076;
		layout_7f0c00bf = 0x7f0c00bf;
		layout_7f0c00c9 = 0x7f0c00c9;
		layout_7f0c00cf = 0x7f0c00cf;
		layout_7f0c00d0 = 0x7f0c00d0;
		layout_7f0c00d6 = 0x7f0c00d6;
		layout_7f0c00d9 = 0x7f0c00d9;
		layout_7f0c00db = 0x7f0c00db;
	}
}
