// Stand-in for VasDolly (com.tencent.vasdolly): reads the channel written at the end of an APK's zip comment (v1 scheme).
package com.tencent.vasdolly.common;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class V1SchemeUtil {
    /** The comment ends with: channel bytes, their length (2 bytes, little-endian), then this magic. */
    private static final byte[] V1_MAGIC = "ltlovezh".getBytes(StandardCharsets.UTF_8);

    private V1SchemeUtil() {
    }

    public static String readChannel(File file) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            long length = raf.length();
            byte[] magic = new byte[V1_MAGIC.length];
            long pos = length - magic.length;
            if (pos < 2) {
                throw new IOException("zip comment has no channel");
            }
            raf.seek(pos);
            raf.readFully(magic);
            if (!Arrays.equals(magic, V1_MAGIC)) {
                throw new IOException("zip comment has no channel");
            }
            pos -= 2;
            raf.seek(pos);
            int channelLength = raf.read() | (raf.read() << 8);
            if (channelLength <= 0 || channelLength > pos) {
                throw new IOException("zip comment channel length is wrong: " + channelLength);
            }
            byte[] channel = new byte[channelLength];
            raf.seek(pos - channelLength);
            raf.readFully(channel);
            return new String(channel, StandardCharsets.UTF_8);
        }
    }
}
