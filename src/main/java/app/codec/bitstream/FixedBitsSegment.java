package app.codec.bitstream;

import util.bits.BitWriter;

/**
 * A segment object that represents a fixed bitcount value, either a latch or a shift.
 */
public final class FixedBitsSegment extends Segment {
    public final short value;
    public final short bitCount;

    public FixedBitsSegment(Segment previous, int value, int bitCount) {
        super(previous);
        this.value = (short) value;
        this.bitCount = (short) bitCount;
    }

    @Override
    public void writeTo(BitWriter writer, byte[] data) {
        writer.appendBits(value, bitCount);
    }

    @Override
    public String toString() {
        // note: abuse binary formatting to truncate and zero-pad
        return '<' + Integer
                .toBinaryString(1 << bitCount  | value & ((1 << bitCount) - 1))
                .substring(1) + '>';
    }
}
