/*
 * Checks that ImageHeaderParserUtils asks a list of parsers in order and returns the first
 * definite type or orientation. It does this for an InputStream, a ByteBuffer and a
 * ParcelFileDescriptorRewinder. The stub parser P always consumes four bytes, even when it does
 * not match, so the utils must give each parser the source from its start. The second test covers
 * null sources, empty and non-matching lists, and a parser that throws, after which the source
 * must be back at its start.
 */
package com.bumptech.glide.load;

import static com.bumptech.glide.load.ImageHeaderParser.ImageType.*;
import static org.junit.Assert.*;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.*;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

@RunWith(RobolectricTestRunner.class)
public class HeaderParserTest {
    // Reads 4 bytes: magic of 3, then the orientation; a null magic throws after reading.
    static class P implements ImageHeaderParser {
        final String m; final ImageType t;
        P(String m, ImageType t) { this.m = m; this.t = t; }
        int read(InputStream in) throws IOException {
            byte[] b = in.readNBytes(4);
            if (m == null) throw new IOException();
            return new String(b, 0, 3).equals(m) ? b[3] : -1;
        }
        /**
         * Copies exactly four bytes out of the buffer and advances its position, which the utils
         * are expected to undo.
         */
        static InputStream in(ByteBuffer bb) { byte[] b = new byte[4]; bb.get(b); return new ByteArrayInputStream(b); }
        /**
         * A negative read means no match, reported as UNKNOWN instead of the parser's type.
         */
        public ImageType getType(InputStream in) throws IOException { return read(in) < 0 ? UNKNOWN : t; }
        public ImageType getType(ByteBuffer bb) throws IOException { return getType(in(bb)); }
        public int getOrientation(InputStream in, ArrayPool p) throws IOException { return read(in); }
        public int getOrientation(ByteBuffer bb, ArrayPool p) throws IOException { return read(in(bb)); }
    }

    final ArrayPool pool = new ArrayPool();
    /**
     * Three magic bytes followed by orientation 6.
     */
    final byte[] data = {'J', 'P', 'G', 6};
    /**
     * The GIF parser never matches this data and both JPG parsers do, so JPEG and orientation 6
     * show that the first match wins over the later PNG-typed parser.
     */
    final List<ImageHeaderParser> list = List.of(new P("GIF", GIF), new P("JPG", JPEG), new P("JPG", PNG));

    File file() throws IOException {
        File f = File.createTempFile("hdr", null);
        // The temp file is deleted when the JVM exits.
        f.deleteOnExit();
        Files.write(f.toPath(), data);
        return f;
    }

    ParcelFileDescriptor fd() throws IOException {
        return ParcelFileDescriptor.open(file(), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Test
    public void firstDefiniteAnswerFromStreamBufferAndDescriptor() throws IOException {
        // Each call opens a new stream because a stream is consumed by reading.
        assertEquals(6, ImageHeaderParserUtils.getOrientation(list, new FileInputStream(file()), pool));
        assertEquals(JPEG, ImageHeaderParserUtils.getType(list, new FileInputStream(file()), pool));
        assertEquals(6, ImageHeaderParserUtils.getOrientation(list, ByteBuffer.wrap(data), pool));
        assertEquals(JPEG, ImageHeaderParserUtils.getType(list, ByteBuffer.wrap(data)));
        // One rewinder serves both calls, so the first call must leave it readable from the start.
        ParcelFileDescriptorRewinder r = new ParcelFileDescriptorRewinder(fd());
        assertEquals(6, ImageHeaderParserUtils.getOrientation(list, r, pool));
        assertEquals(JPEG, ImageHeaderParserUtils.getType(list, r, pool));
    }

    @Test
    public void nullEmptyUnknownAndThrowingParser() throws IOException {
        // Null sources give -1 and UNKNOWN.
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(list, (InputStream) null, pool));
        assertEquals(UNKNOWN, ImageHeaderParserUtils.getType(list, (InputStream) null, pool));
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(list, (ByteBuffer) null, pool));
        assertEquals(UNKNOWN, ImageHeaderParserUtils.getType(list, null));
        ParcelFileDescriptor pfd = fd();
        ParcelFileDescriptorRewinder r = new ParcelFileDescriptorRewinder(pfd);
        // An empty list gives -1, and a list with no matching parser gives UNKNOWN or -1.
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(List.of(), r, pool));
        assertEquals(UNKNOWN, ImageHeaderParserUtils.getType(List.of(new P("GIF", GIF)), r, pool));
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(List.of(new P("PNG", PNG)), new FileInputStream(file()), pool));

        List<ImageHeaderParser> bad = List.of(new P(null, GIF), new P("JPG", JPEG));
        ByteBuffer bb = ByteBuffer.wrap(data);
        InputStream in = new BufferedInputStream(new FileInputStream(file()));
        // The first parser throws after consuming four bytes; the IOException reaches the caller,
        // and the buffer position is back at 0.
        try { ImageHeaderParserUtils.getOrientation(bad, bb, pool); fail(); } catch (IOException e) { assertEquals(0, bb.position()); }
        // The same holds for a buffered stream: the next read returns 'J', the first data byte.
        try { ImageHeaderParserUtils.getType(bad, in, pool); fail(); } catch (IOException e) { assertEquals('J', in.read()); }
        try { ImageHeaderParserUtils.getOrientation(bad, r, pool); fail(); } catch (IOException e) {
            // For the descriptor, the underlying file channel is back at offset 0.
            assertEquals(0, new FileInputStream(pfd.getFileDescriptor()).getChannel().position());
        }
    }
}
