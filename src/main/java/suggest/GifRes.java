package suggest;

/**
 * ID holder whose values must match the packaged resource table. They are assigned when the class
 * loads.
 */
public abstract class GifRes {
	
    public static int gif_7f110000;
    public static int gif_7f110001;
    public static int gif_7f110004;

    static {
        gif_7f110000 = 0x7f110000;
        gif_7f110001 = 0x7f110001;
        gif_7f110004 = 0x7f110004;
    }
}
