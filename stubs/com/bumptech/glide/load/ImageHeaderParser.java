// Stand-in for Glide's header parser, written from this app's calls (load.ImageHeaderParserUtils).
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderParser {
    /**
     * This enum has fewer values than Glide's ImageType, which also has alpha variants such as
     * PNG_A and WEBP_A; Glide's interface also declares UNKNOWN_ORIENTATION, which is absent here.
     */
    enum ImageType { GIF, JPEG, PNG, WEBP, UNKNOWN }

    ImageType getType(InputStream is) throws IOException;

    ImageType getType(ByteBuffer bb) throws IOException;

    int getOrientation(InputStream is, ArrayPool pool) throws IOException;

    int getOrientation(ByteBuffer bb, ArrayPool pool) throws IOException;
}
