// Stand-in for Glide's buffered stream, written from this app's calls (load.a_2).
package stream;

import pool.ByteArrayPool;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class ReusableInputStream extends BufferedInputStream {
    public ReusableInputStream(InputStream in, ByteArrayPool pool) {
        super(in);
    }

    // Drops the buffer; the wrapped stream stays open (its descriptor is reused).
    public void release() {
        buf = null;
    }
}
