// Stand-in for Glide's descriptor rewinder, written from this app's calls (load.ImageHeaderParserUtils).
package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;

public class ParcelFileDescriptorRewinder {
    private final ParcelFileDescriptor fd;

    public ParcelFileDescriptorRewinder(ParcelFileDescriptor fd) {
        this.fd = fd;
    }

    public ParcelFileDescriptor rewindAndGet() throws IOException {
        new FileInputStream(fd.getFileDescriptor()).getChannel().position(0);
        return fd;
    }
}
