/*
 * Holds one boolean resource id as a static int, given a literal value at class initialization.
 */
package suggest;

public abstract class BoolIds {
	
    public static int bool_7f13000c;

    static {
        bool_7f13000c = 0x7f13000c;
    }
}
