// Stand-in for Glide's buffer helper, written from this app's calls (load.ImageHeaderParserUtils).
package com.bumptech.glide.util;

import java.nio.ByteBuffer;

public final class ByteBufferUtil {
    public static ByteBuffer rewind(ByteBuffer bb) {
        bb.position(0);
        return bb;
    }
}
