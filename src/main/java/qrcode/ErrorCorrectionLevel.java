/*
 * Maps QR code error correction levels to their two-bit codes and back. VALUES lists the levels in
 * bits order, so forBits is a direct array lookup.
 */
package qrcode;

public enum ErrorCorrectionLevel {
    L(0x01),
    M(0x00),
    Q(0x03),
    H(0x02);

    // Indexed by the bits value of each level
    public static final ErrorCorrectionLevel[] VALUES = {M, L, H, Q};
    private final int bits;

    ErrorCorrectionLevel(int bits) {
        this.bits = bits;
    }

    public static ErrorCorrectionLevel forBits(int bits) {
        // Only 0 to 3 are valid; anything else throws IllegalArgumentException. Example:
        // forBits(2) returns VALUES[2], which is H.
        if (bits < 0 || bits >= 4) {
            throw new IllegalArgumentException();
        }
        return VALUES[bits];
    }

    public int getBits() {
        return bits;
    }
}
