/*
 * Growable bit buffer that stores appended bits in int words, with bit i at word i/32 and position
 * i&31. appendBit and appendBits both grow the array through ensureCapacity before writing and
 * advance bitCount. getBit, toString, equals and hashCode read the stored words back.
 */
package util.bits;

import java.util.Arrays;

public final class BitWriter implements Cloneable {
    public int bitCount;
    public int[] bits;

    public BitWriter() {
        this.bitCount = 0;
        this.bits = new int[1];
    }

    public final void appendBit(boolean bit) {
        ensureCapacity(this.bitCount + 1);
        if (bit) {
            int[] words = this.bits;
            int index = this.bitCount;
            int wordIndex = index / 32;
            // Bits are only ever set, never cleared, which relies on newly allocated words
            // starting at zero.
            words[wordIndex] = (1 << (index & 31)) | words[wordIndex];
        }
        this.bitCount++;
    }

    public final void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(this.bitCount + numBits);
        while (numBits > 0) {
            // Writes the most significant of the low numBits first, so appendBits(5, 3) appends 1,
            // 0, 1.
            appendBit(((value >> (numBits + -1)) & 1) == 1);
            numBits--;
        }
    }

    public final void ensureCapacity(int size) {
        if (size > (this.bits.length << 5)) {
            // Grows to exactly enough words for size bits: 33 bits need 2 words, leaving no spare
            // room beyond that.
            int[] newBits = new int[((size + 31) / 32)];
            int[] oldBits = this.bits;
            System.arraycopy(oldBits, 0, newBits, 0, oldBits.length);
            this.bits = newBits;
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // The word array is copied, so changes to the clone do not affect this writer.
        int[] bitsCopy = (int[]) this.bits.clone();
        int count = this.bitCount;
        BitWriter copy = new BitWriter(0);
        copy.bits = bitsCopy;
        copy.bitCount = count;
        return copy;
    }

    public final boolean getBit(int i) {
        // Does not check i against bitCount; positions past the end read as unset within the
        // allocated words.
        return ((1 << (i & 31)) & this.bits[i / 32]) != 0;
    }

    public final int getSizeInBytes() {
        return (this.bitCount + 7) / 8;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BitWriter)) {
            return false;
        }
        BitWriter bitWriter = (BitWriter) obj;
        if (this.bitCount != bitWriter.bitCount || !Arrays.equals(this.bits, bitWriter.bits)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bits) + (this.bitCount * 31);
    }

    @Override
    public final String toString() {
        // Prints a space before each group of eight bits, then X for a set bit and '.' for a clear
        // one, so 1, 0, 1 prints " X.X".
        StringBuilder sb = new StringBuilder((this.bitCount / 8) + this.bitCount + 1);
        for (int i = 0; i < this.bitCount; i++) {
            if ((i & 7) == 0) {
                sb.append(' ');
            }
            sb.append(getBit(i) ? 'X' : '.');
        }
        return sb.toString();
    }

    // Leaves the fields unset; clone() fills them in.
    public BitWriter(int unused) {}
}
