/*
 * Base of a chain of segments linked backward through previous. EMPTY is a zero-width segment with
 * no predecessor, and EncodingState.START uses it.
 */
package app.codec.bitstream;

import util.bits.BitWriter;

public abstract class Segment {
    public static final FixedBitsSegment EMPTY = new FixedBitsSegment(null, 0, 0);

    public final Segment previous;

    public Segment(Segment previous) {
        this.previous = previous;
    }

    /**
     * Writes only this segment; data is the array that byte runs index into.
     */
    public abstract void writeTo(BitWriter writer, byte[] data);
}
