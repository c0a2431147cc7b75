/*
 * Holds two attribute ids as static ints, assigned literal values when the class initializes.
 */
package suggest;

public abstract class AttrIds {
	
    public static int attr_7f01000c;
    public static int attr_7f01000e;

    static {
    	attr_7f01000c = 0x7f01000c;
    	attr_7f01000e = 0x7f01000e;
    }
}
