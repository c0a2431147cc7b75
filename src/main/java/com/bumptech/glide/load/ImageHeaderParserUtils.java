/*
 * Asks a list of ImageHeaderParser, in order, for an image's type or EXIF orientation. The source
 * can be a ParcelFileDescriptorRewinder, an InputStream or a ByteBuffer. Each public overload
 * wraps its source in a TypeReader or OrientationReader and hands it to getTypeInternal or
 * getOrientationInternal, which stop at the first known answer. After each parser, every reader
 * puts the source back at its start by rewinding the descriptor, resetting to a mark or rewinding
 * the buffer. That way each parser, and the caller afterwards, reads from the first byte.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class ImageHeaderParserUtils {

    /**
     * Lets the Internal loops query parsers without knowing what kind of source they read; the
     * overloads below supply one reader per source.
     */
    public interface TypeReader {
        ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    public interface OrientationReader {
        int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Each parser gets a new buffered stream over the rewound file descriptor instead of a shared
     * mark, because a FileInputStream on a descriptor moves the descriptor's own position as it
     * reads.
     */
    public static int getOrientation(final List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool byteArrayPool) throws IOException {
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream recyclableStream = null;
                try {
                    recyclableStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return imageHeaderParser.getOrientation(recyclableStream, byteArrayPool);
                } finally {
                    if (recyclableStream != null) {
                        // Hands the stream's buffer back to byteArrayPool.
                        recyclableStream.release();
                    }
                    // Rewinds again after reading, so the next parser, or whoever uses the
                    // descriptor after this method, starts at offset 0.
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null stream gives -1, the same value getOrientationInternal returns when no parser knows the
     * orientation.
     */
    public static int getOrientation(final List<ImageHeaderParser> parsers, final InputStream inputStream, final ArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        InputStream markableStream = inputStream;
        // Parsers rely on mark and reset; a stream without them is wrapped in
        // RecyclableBufferedInputStream, which buffers into arrays from byteArrayPool and supports
        // both.
        if (!inputStream.markSupported()) {
            markableStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }
        // Mark far enough ahead that every parser can reset to the start
        markableStream.mark(5242880);
        final InputStream finalStream = markableStream;
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(finalStream, byteArrayPool);
                } finally {
                    // Runs even when the parser throws, so the next parser starts at the mark; by
                    // the InputStream contract, reset may itself throw IOException if more than
                    // the mark limit was read.
                    finalStream.reset();
                }
            }
        });
    }

    /**
     * Returns the first answer that is not -1, and later parsers are never asked. For answers -1,
     * 6, 3 the result is 6 and the third parser is skipped; an empty list, or all -1, gives -1.
     */
    public static int getOrientationInternal(List<ImageHeaderParser> parsers, OrientationReader reader) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            int orientation = reader.getOrientation(parsers.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Null gives -1; otherwise every parser reads the same buffer, and ByteBufferUtil.rewind sets
     * its position back to 0 after each one.
     */
    public static int getOrientation(final List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer, final ArrayPool byteArrayPool) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(byteBuffer, byteArrayPool);
                } finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool byteArrayPool) throws IOException {
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream recyclableStream = null;
                try {
                    // Same descriptor handling as the orientation overload above, but getType
                    // takes no pool, so only the buffered stream uses byteArrayPool.
                    recyclableStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return imageHeaderParser.getType(recyclableStream);
                } finally {
                    if (recyclableStream != null) {
                        recyclableStream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null stream gives UNKNOWN, matching what getTypeInternal returns when no parser recognises
     * the data.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final InputStream inputStream, final ArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream markableStream = inputStream;
        if (!inputStream.markSupported()) {
            markableStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }
        // Mark far enough ahead that every parser can reset to the start
        markableStream.mark(5242880);
        final InputStream finalStream = markableStream;
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(finalStream);
                } finally {
                    finalStream.reset();
                }
            }
        });
    }

    /**
     * Unlike the other overloads this takes no ArrayPool, because ImageHeaderParser.getType on a
     * buffer is called without one.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(byteBuffer);
                } finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * Same first-answer loop as getOrientationInternal, with UNKNOWN as the value meaning no
     * answer: answers UNKNOWN, PNG, JPEG give PNG.
     */
    public static ImageHeaderParser.ImageType getTypeInternal(List<ImageHeaderParser> parsers, TypeReader reader) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = reader.getType(parsers.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
