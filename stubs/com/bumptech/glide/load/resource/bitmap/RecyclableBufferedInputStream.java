// Stand-in for Glide's buffered stream, written from this app's calls (load.ImageHeaderParserUtils).
package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class RecyclableBufferedInputStream extends BufferedInputStream {
    /**
     * The pool is ignored; Glide takes and returns the buffer through it.
     */
    public RecyclableBufferedInputStream(InputStream in, ArrayPool pool) {
        super(in);
    }

    // Drops the buffer; the wrapped stream stays open (its descriptor is reused).
    public void release() {
        buf = null;
    }
}
