/*
 * Turns a bit stream into fixed-width words and draws a square pattern into a BitMatrix. stuffBits
 * cuts its input into wordSize-bit words and adjusts words whose upper bits are uniform.
 * encodeWithErrorCorrection reads its input in the same wordSize-bit words, picks a Galois field
 * by that width, and passes a word array sized from the layers bit budget to encoder.c.
 * drawFinderPattern works apart from both and only sets cells. The class keeps no state between
 * calls.
 */
package app.codec.bitstream;

import com.google.android.gms.internal.measurement.c0_2;

import codec.galois.GaloisField;

import bits.BitMatrix;
import util.bits.BitWriter;

public final class BitStuffing {
    /**
     * Sets square rings centred on (x, x) with half-widths 0, 2, 4 and so on, below size, so size
     * 5 gives rings of half-width 0, 2 and 4 with unset rings between them. Each pass of the inner
     * loop sets one cell on each of the four sides at offset pos.
     */
    public static void drawFinderPattern(BitMatrix matrix, int x, int size) {
        for (int d = 0; d < size; d += 2) {
            for (int pos = x - d; pos <= x + d; pos++) {
                matrix.set(pos, x - d);        // top
                matrix.set(pos, x + d);        // bottom
                matrix.set(x - d, pos);        // left
                matrix.set(x + d, pos);        // right
            }
        }

        // Six single cells at half-width size, outside the rings: three at the (x - size, x -
        // size) corner, two at (x + size, x - size), one at (x + size, x + size - 1) and none at
        // the fourth corner.
        matrix.set(x - size, x - size);
        matrix.set(x - size + 1, x - size);
        matrix.set(x - size, x - size + 1);
        matrix.set(x + size, x - size);
        matrix.set(x + size, x - size + 1);
        matrix.set(x + size, x + size - 1);
    }

    /**
     * Returns layers % wordSize zero bits followed by layers / wordSize words of wordSize bits, so
     * layers bits in all. For layers 100 and wordSize 8 that is 4 zero bits and then 12 words. The
     * message words must fit in layers / wordSize slots, or the array store below throws.
     */
    public static BitWriter encodeWithErrorCorrection(
            BitWriter stuffedBits, int layers, int wordSize) {
        // generate ec codes; Galois Field is selected based on word size
        int messageSize = stuffedBits.bitCount / wordSize;
        GaloisField field;
        // Only word sizes 4, 6, 8, 10 and 12 are accepted; any other width throws before anything
        // is encoded.
        switch (wordSize) {
            case 4:
                field = GaloisField.FIELD_16;
                break;
            case 6:
                field = GaloisField.FIELD_64;
                break;
            case 8:
                field = GaloisField.FIELD_256_B;
                break;
            case 10:
                field = GaloisField.FIELD_1024;
                break;
            case 12:
                field = GaloisField.FIELD_4096;
                break;
            default:
                throw new IllegalArgumentException("Unsupported word size " + wordSize);
        }
        c0_2 encoder = new c0_2(field);
        int totalMessagesSize = layers / wordSize;
        int[] outMessage = new int[totalMessagesSize];
        // Trailing bits that do not fill a whole word are dropped, because the division rounds
        // down.
        int msgSize = stuffedBits.bitCount / wordSize;
        for (int i = 0; i < msgSize; i++) {
            int word = 0;
            for (int k = 0; k < wordSize; k++) {
                // Bits are packed most significant first: with wordSize 6, the bit at k = 0 lands
                // in bit 5 of the word.
                word |= (stuffedBits.getBit(i * wordSize + k) ? (1 << (wordSize - k - 1)) : 0);
            }
            outMessage[i] = word;
        }

        // Gets the count of slots after the message words, for example 12 - 9 = 3 for 9 message
        // words in 12 slots, along with the array whose trailing slots are still zero.
        encoder.c(totalMessagesSize - messageSize, outMessage);

        // construct the final message; layers / wordSize rounds towards zero, so the
        // leading layers % wordSize bits are written as zeroes
        int dataBitCount = layers % wordSize;
        BitWriter writer = new BitWriter();

        writer.appendBits(0, dataBitCount);
        for (int word : outMessage) {
            writer.appendBits(word, wordSize);
        }
        return writer;
    }

    /**
     * The output can be longer than the input, because each stuffed word uses only wordSize - 1
     * input bits. Positions past the end of the input are read as ones, so a final partial word is
     * padded with ones.
     */
    public static BitWriter stuffBits(BitWriter bits, int wordSize) {
        BitWriter out = new BitWriter();

        int n = bits.bitCount;
        // Every bit except the lowest is set; with wordSize 6 the mask is 0b111110, which is 62.
        int mask = (1 << wordSize) - 2;
        for (int i = 0; i < n; i += wordSize) {
            int word = 0;
            for (int j = 0; j < wordSize; j++) {
                if (i + j >= n || bits.getBit(i + j)) {
                    word |= 1 << (wordSize - 1 - j);
                }
            }
            // a word whose upper bits are all ones or all zeros gets a stuffed low bit;
            // its last input bit is read again by the next word
            if ((word & mask) == mask) {
                // Example with wordSize 6: the input word 0b111111 masks to 62, so 0b111110 is
                // written and the sixth input bit is read again.
                out.appendBits(word & mask, wordSize);
                i--;
            } else if ((word & mask) == 0x0) {
                // Example: 0b000000 and 0b000001 both mask to 0, and 0b000001 is written.
                out.appendBits(word | 0x1, wordSize);
                i--;
            } else {
                // Words with mixed upper bits are copied unchanged and use all wordSize input
                // bits.
                out.appendBits(word, wordSize);
            }
        }

        return out;
    }

    public static final int[] EMPTY_INTS = {};
}
