/*
 * Stand-in for BaseBinInputStream of the Realtek DFU SDK (com.realsil.sdk.dfu, which no registry
 * serves): only the members this app calls.
 */
package com.realsil.sdk.dfu.image.stream;

import com.realsil.sdk.dfu.image.ImageSource;

import java.io.IOException;
import java.io.InputStream;

/**
 * The bytes of one image of a firmware file, with what the file says of it. The file is opened at
 * the first read, so holding the stream costs nothing.
 */
public class BaseBinInputStream extends InputStream {
    private final ImageSource source;
    private final long offset;
    private final int otaVersion;
    private final int icType;
    private final int binId;
    private final int bitNumber;
    private final int bank;
    private final int imageVersion;
    private final int imageSize;
    private InputStream in;
    private int position;

    public BaseBinInputStream(ImageSource source, long offset, int otaVersion, int icType, int binId, int bitNumber,
                              int bank, int imageVersion, int imageSize) {
        this.source = source;
        this.offset = offset;
        this.otaVersion = otaVersion;
        this.icType = icType;
        this.binId = binId;
        this.bitNumber = bitNumber;
        this.bank = bank;
        this.imageVersion = imageVersion;
        this.imageSize = imageSize;
    }

    public int getOtaVersion() {
        return otaVersion;
    }

    public int getIcType() {
        return icType;
    }

    public int getBinId() {
        return binId;
    }

    /**
     * The image id is the bin id of the image's kind.
     */
    public int getImageId() {
        return binId;
    }

    public int getBitNumber() {
        return bitNumber;
    }

    public int getBank() {
        return bank;
    }

    public int getImageVersion() {
        return imageVersion;
    }

    public int getImageSize() {
        return imageSize;
    }

    public int remainSizeInBytes() {
        return imageSize - position;
    }

    private InputStream stream() throws IOException {
        if (in == null) {
            in = source.openAt(offset + position);
        }
        return in;
    }

    @Override
    public int read() throws IOException {
        if (position >= imageSize) {
            return -1;
        }
        int b = stream().read();
        if (b < 0) {
            throw new IOException("firmware file ends inside an image");
        }
        position++;
        return b;
    }

    @Override
    public int read(byte[] buffer, int off, int len) throws IOException {
        if (position >= imageSize) {
            return -1;
        }
        int count = stream().read(buffer, off, Math.min(len, imageSize - position));
        if (count < 0) {
            throw new IOException("firmware file ends inside an image");
        }
        position += count;
        return count;
    }

    @Override
    public int available() {
        return remainSizeInBytes();
    }

    /**
     * Closes the file; a later read starts over from the image's first byte.
     */
    @Override
    public void close() throws IOException {
        if (in != null) {
            in.close();
            in = null;
        }
        position = 0;
    }

    @Override
    public String toString() {
        return String.format("BaseBinInputStream{binId=0x%04X, bit=%d, bank=%d, version=0x%08X, size=%d}", binId,
                bitNumber, bank, imageVersion, imageSize);
    }
}
