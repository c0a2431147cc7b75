// Stand-in for Glide's buffer helper, written from this app's calls (load.a_2).
package util;

import java.nio.ByteBuffer;

public final class BufferUtils {
    public static ByteBuffer rewind(ByteBuffer bb) {
        bb.position(0);
        return bb;
    }
}
