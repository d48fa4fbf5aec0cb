/*
 * An immutable step of an encoding whose bit cost is tracked. Each state holds the head of a
 * Segment chain linked backward, the current mode, the length of an open byte run and the bits
 * spent so far. The transition methods return a new state with segments put in front and bitCount
 * raised by their width, and canTransitionTo compares two states by cost. Entries in LATCH_TABLE
 * pack a bit width in their upper 16 bits and a code in their lower 16 bits.
 */
package app.codec.bitstream;

public final class EncodingState {
    public static final EncodingState START = new EncodingState(Segment.EMPTY, 0, 0, 0);

    public final Segment segment;
    public final int mode;
    public final int byteCount;
    public final int bitCount;

    public EncodingState(Segment segment, int mode, int byteCount, int bitCount) {
        this.segment = segment;
        this.mode = mode;
        this.byteCount = byteCount;
        this.bitCount = bitCount;
    }

    public EncodingState advanceByte(int index) {
        int segmentMode = mode;
        Segment head = segment;
        int bits = bitCount;

        // In modes 2 and 4 the run first latches to mode 0; the latch bits are charged here, and
        // the run then goes on in mode 0.
        if (segmentMode == 4 || segmentMode == 2) {
            // latch back to mode 0 before the byte run
            segmentMode = 0;
            int latchVal = ModeTables.LATCH_TABLE[mode][segmentMode];
            int latchBits = latchVal >> 16;

            head = new FixedBitsSegment(head, latchVal & 0xFFFF, latchBits);
            bits += latchBits;
        }

        int bitCostPerByte;
        // Bytes at byteCount 0 and 31 pay for a header, the byte at 62 pays one extra bit and all
        // others cost 8. A run of 3 bytes costs 18 + 8 + 8 = 34 bits.
        if (byteCount == 0 || byteCount == 31) {
            // run header bits plus 8 bits of data
            bitCostPerByte = 18;
        } else if (byteCount == 62) {
            // extended length byte
            bitCostPerByte = 9;
        } else {
            bitCostPerByte = 8;
        }
        EncodingState newState = new EncodingState(head, segmentMode, byteCount + 1, bits + bitCostPerByte);
        // a run that reaches 2078 bytes is flushed right away
        if (byteCount + 1 == 2078) {
            // index + 1 because flushByteRun expects the position just after the run's last byte.
            return newState.flushByteRun(index + 1);
        }
        return newState;
    }

    /**
     * index is one past the run's last byte, so byteCount 3 at index 10 gives a run over bytes 7
     * to 9. With no open run the same state is returned. mode and bitCount are kept, because the
     * run's bits were already charged byte by byte.
     */
    public EncodingState flushByteRun(int index) {
        if (byteCount == 0) {
            return this;
        }
        return new EncodingState(
                new ByteRunSegment(segment, index - byteCount, byteCount),
                mode, 0, bitCount);
    }

    /**
     * True when this state, after latching to newState's mode, costs no more bits than newState.
     * Example: bitCount 20 and a latch of 5, where newState has 2 open bytes and this state has
     * none, gives 35; that exceeds a newState bitCount of 26, so the result is false.
     */
    public boolean canTransitionTo(EncodingState newState) {
        int latchCost = ModeTables.LATCH_TABLE[mode][newState.mode] >> 16;
        int cost = bitCount + latchCost;

        if (newState.byteCount > 0 && (byteCount == 0 || byteCount > newState.byteCount)) {
            // the other state has a byte run that this one has not started or has made longer:
            // count a 10-bit header for it
            cost += 10;
        }

        return cost <= newState.bitCount;
    }

    public EncodingState latchTo(int mode, int code) {
        int newBitCount = bitCount;
        Segment segment = this.segment;

        if (mode != this.mode) {
            int latchVal = ModeTables.LATCH_TABLE[this.mode][mode];
            int latchBits = latchVal >> 16;

            segment = new FixedBitsSegment(segment, latchVal & 0xFFFF, latchBits);
            newBitCount += latchBits;
        }
        // Codes in mode 2 are 4 bits wide and codes in every other mode are 5 bits. The returned
        // state has no open byte run.
        int force = mode == 2 ? 4 : 5;
        segment = new FixedBitsSegment(segment, code, force);
        newBitCount += force;

        return new EncodingState(segment, mode, 0, newBitCount);
    }

    public EncodingState shiftTo(int mode, int code) {
        // The width of the shift code follows the current mode, while the shifted code is always 5
        // bits; the mode itself stays unchanged.
        int force = this.mode == 2 ? 4 : 5;
        Segment segment = new FixedBitsSegment(this.segment,
                ModeTables.SHIFT_CODES[this.mode][mode], force);
        segment = new FixedBitsSegment(segment, code, 5);
        return new EncodingState(segment, this.mode, 0, bitCount + force + 5);
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d", ModeTables.MODE_NAMES[mode], bitCount, byteCount);
    }
}
