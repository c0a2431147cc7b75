// Stand-in for Glide's header parser, written from this app's calls (load.a_2).
package com.bumptech.glide.load;

import pool.ByteArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderParser {
    enum ImageType { GIF, JPEG, PNG, WEBP, UNKNOWN }

    ImageType getType(InputStream is) throws IOException;

    ImageType getType(ByteBuffer bb) throws IOException;

    int getOrientation(InputStream is, ByteArrayPool pool) throws IOException;

    int getOrientation(ByteBuffer bb, ByteArrayPool pool) throws IOException;
}
