// Stand-in for VasDolly (com.tencent.vasdolly): finds an APK's signing block and reads its id-value pairs (v2 scheme).
package com.tencent.vasdolly.common;

import com.tencent.vasdolly.common.apk.SignatureNotFoundException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedHashMap;
import java.util.Map;

public final class V2SchemeUtil {
    private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;

    private V2SchemeUtil() {
    }

    /** The whole APK Signing Block, from its leading size field to its magic, little-endian. */
    public static ByteBuffer getApkSigningBlock(File apk) throws IOException, SignatureNotFoundException {
        try (RandomAccessFile raf = new RandomAccessFile(apk, "r")) {
            long length = raf.length();
            long eocd = -1;
            // Unlike the library, which accepts a signature only where the record's comment-length
            // field reaches exactly to the end of the file, this loop takes the last place the
            // four signature bytes appear, so comment bytes that contain them can be read as the
            // record.
            for (long pos = length - EOCD_MIN_SIZE; pos >= Math.max(0, length - EOCD_MIN_SIZE - 0xFFFF); pos--) {
                raf.seek(pos);
                if (Integer.reverseBytes(raf.readInt()) == EOCD_SIGNATURE) {
                    eocd = pos;
                    break;
                }
            }
            if (eocd < 0) {
                throw new IOException("not a zip file: " + apk);
            }
            // The library refuses an APK with a ZIP64 end-of-central-directory locator before it
            // reads this offset, throwing SignatureNotFoundException; this stub reads the 32-bit
            // offset whatever the archive is.
            raf.seek(eocd + 16);
            long centralDirOffset = Integer.reverseBytes(raf.readInt()) & 0xFFFFFFFFL;
            if (centralDirOffset < 32) {
                throw new SignatureNotFoundException("APK too small for APK Signing Block");
            }
            ByteBuffer footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
            raf.seek(centralDirOffset - 24);
            raf.readFully(footer.array());
            if (footer.getLong(8) != APK_SIG_BLOCK_MAGIC_LO || footer.getLong(16) != APK_SIG_BLOCK_MAGIC_HI) {
                throw new SignatureNotFoundException("No APK Signing Block before ZIP Central Directory");
            }
            long sizeInFooter = footer.getLong(0);
            long totalSize = sizeInFooter + 8;
            if (sizeInFooter < 24 || totalSize > Integer.MAX_VALUE || totalSize > centralDirOffset) {
                throw new SignatureNotFoundException("APK Signing Block size out of range: " + sizeInFooter);
            }
            ByteBuffer block = ByteBuffer.allocate((int) totalSize).order(ByteOrder.LITTLE_ENDIAN);
            raf.seek(centralDirOffset - totalSize);
            raf.readFully(block.array());
            if (block.getLong(0) != sizeInFooter) {
                throw new SignatureNotFoundException("APK Signing Block sizes do not match");
            }
            return block;
        }
    }

    /** The block's entries: id to value (the value's bytes between position and limit). */
    public static Map<Integer, ByteBuffer> getAllIdValue(ByteBuffer block) throws SignatureNotFoundException {
        Map<Integer, ByteBuffer> values = new LinkedHashMap<>();
        // pairs run from after the leading size (8 bytes) to before the size and magic (24 bytes)
        ByteBuffer pairs = block.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        pairs.position(8);
        pairs.limit(block.capacity() - 24);
        while (pairs.hasRemaining()) {
            if (pairs.remaining() < 8) {
                throw new SignatureNotFoundException("Insufficient data to read size of APK Signing Block entry");
            }
            long pairLength = pairs.getLong();
            if (pairLength < 4 || pairLength > pairs.remaining()) {
                throw new SignatureNotFoundException("APK Signing Block entry size out of range: " + pairLength);
            }
            int next = (int) (pairs.position() + pairLength);
            int id = pairs.getInt();
            ByteBuffer value = pairs.slice();
            value.limit((int) pairLength - 4);
            values.put(id, value);
            pairs.position(next);
        }
        return values;
    }
}
