/*
 * A segment for a run of raw bytes, taken from the data array by start and length, each byte
 * written as 8 bits after a length header.
 */
package app.codec.bitstream;

import util.bits.BitWriter;

public final class ByteRunSegment extends Segment {
    public final short start;
    public final short length;

    /**
     * start and length are narrowed to short, so values above 32767 wrap.
     */
    public ByteRunSegment(Segment previous, int start, int length) {
        super(previous);
        this.start = (short) start;
        this.length = (short) length;
    }

    @Override
    public void writeTo(BitWriter writer, byte[] data) {
        for (int i = 0; i < length; i++) {
            // Length 40 writes header 0x1F with 31 before byte 0, and again with 9 before byte 31.
            // Length 70 writes one header only, with 39 in 16 bits.
            if (i == 0 || (i == 31 && length <= 62)) {
                writer.appendBits(0x1F, 5);
                if (length > 62) {
                    writer.appendBits(length - 31, 16);
                } else {
                    if (i == 0) {
                        writer.appendBits(Math.min(length, 31), 5);
                    } else {
                        writer.appendBits(length - 31, 5);
                    }
                }
            }
            writer.appendBits(data[start + i], 8);
        }
    }

    @Override
    public String toString() {
        // Shows the inclusive index range; start 7 with length 3 prints <7::9>.
        return "<" + start + "::" + (start + length - 1) + ">";
    }
}
