package suggest;

/**
 * Holds a single resource id as a static int, assigned a literal value at class initialization.
 */
public abstract class MiscIds {
	
    public static int misc_7f0e0001;

    static {
        misc_7f0e0001 = 0x7f0e0001;
    }
}
