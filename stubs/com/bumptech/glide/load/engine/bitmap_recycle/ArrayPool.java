// Stand-in for Glide's byte array pool, written from this app's calls (load.ImageHeaderParserUtils).
package com.bumptech.glide.load.engine.bitmap_recycle;

/**
 * A class here; in Glide, ArrayPool is an interface.
 */
public class ArrayPool {
}
