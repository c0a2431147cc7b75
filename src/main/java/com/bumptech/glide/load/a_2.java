package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import pool.ByteArrayPool;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import stream.ReusableInputStream;
import util.BufferUtils;

/**
 * Static helpers that offer one input to each ImageHeaderParser in list order and return the first
 * definite answer.
 */
public abstract class a_2 {

    public interface h_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    public interface g_2 {
        int a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Each parser gets a new stream opened on the rewound descriptor, so no parser sees another's
     * read position.
     */
    public static int a(final List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ByteArrayPool byteArrayPool) throws IOException {
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                ReusableInputStream reusableInputStream = null;
                try {
                    reusableInputStream = new ReusableInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return imageHeaderParser.getOrientation(reusableInputStream, byteArrayPool);
                } finally {
                    if (reusableInputStream != null) {
                        reusableInputStream.release();
                    }
                    // Rewinds again after release, even when the parser throws, so the descriptor
                    // is left at offset 0 for the next parser or the caller.
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null stream gives -1, the same value d returns when no parser knows the orientation.
     */
    public static int b(final List<ImageHeaderParser> list, final InputStream inputStream, final ByteArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        InputStream reusableInputStream = inputStream;
        // Every parser must reset to the start, so a stream without mark support is wrapped in one
        // that has it.
        if (!inputStream.markSupported()) {
            reusableInputStream = new ReusableInputStream(inputStream, byteArrayPool);
        }
        // Mark far enough ahead that every parser can reset to the start
        reusableInputStream.mark(5242880);
        // 5242880 is 5 * 1024 * 1024 bytes, so a parser may read up to 5 MiB before reset stops
        // working.
        final InputStream inputStream2 = reusableInputStream;
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(inputStream2, byteArrayPool);
                } finally {
                    // Reset runs in finally so the next parser starts at the mark even if this one
                    // threw or read only part of the header.
                    inputStream2.reset();
                }
            }
        });
    }

    /**
     * Returns the first result other than -1. An empty list gives -1, and an exception from a
     * parser ends the loop and propagates.
     */
    public static int d(List<ImageHeaderParser> list, g_2 orientationParser) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int parseOrientation = orientationParser.a(list.get(i));
            if (parseOrientation != -1) {
                return parseOrientation;
            }
        }
        return -1;
    }

    public static int c(final List<ImageHeaderParser> list, final ByteBuffer byteBuffer, final ByteArrayPool byteArrayPool) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(byteBuffer, byteArrayPool);
                } finally {
                    // Puts the buffer back at its start so the next parser reads the same bytes.
                    BufferUtils.rewind(byteBuffer);
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ByteArrayPool byteArrayPool) throws IOException {
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                ReusableInputStream reusableInputStream = null;
                try {
                    reusableInputStream = new ReusableInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return imageHeaderParser.getType(reusableInputStream);
                } finally {
                    if (reusableInputStream != null) {
                        reusableInputStream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null stream gives UNKNOWN, matching what h returns when no parser recognises the data.
     */
    public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> list, final InputStream inputStream, final ByteArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream reusableInputStream = inputStream;
        if (!inputStream.markSupported()) {
            reusableInputStream = new ReusableInputStream(inputStream, byteArrayPool);
        }
        // Mark far enough ahead that every parser can reset to the start
        reusableInputStream.mark(5242880);
        final InputStream inputStream2 = reusableInputStream;
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(inputStream2);
                } finally {
                    inputStream2.reset();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType g(List<ImageHeaderParser> list, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(byteBuffer);
                } finally {
                    BufferUtils.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * Returns the first type other than UNKNOWN. An empty list gives UNKNOWN, and a parser
     * exception propagates.
     */
    public static ImageHeaderParser.ImageType h(List<ImageHeaderParser> list, h_2 imageTypeParser) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType parseType = imageTypeParser.a(list.get(i));
            if (parseType != ImageHeaderParser.ImageType.UNKNOWN) {
                return parseType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
