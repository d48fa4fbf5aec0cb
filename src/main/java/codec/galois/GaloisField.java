/*
 * Arithmetic in GF(size), built from exponent and logarithm tables generated by a primitive
 * polynomial. Multiplication then becomes an addition of logarithms. Six ready-made fields are
 * shared as constants.
 */
package codec.galois;

public final class GaloisField {
    public static final GaloisField FIELD_4096 = new GaloisField(0x1069, 4096, 1);
    public static final GaloisField FIELD_1024 = new GaloisField(0x409, 1024, 1);
    public static final GaloisField FIELD_64 = new GaloisField(0x43, 64, 1);
    public static final GaloisField FIELD_16 = new GaloisField(0x13, 16, 1);
    public static final GaloisField FIELD_256_A = new GaloisField(0x11D, 256, 0);
    public static final GaloisField FIELD_256_B = new GaloisField(0x12D, 256, 1);

    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPoly zeroPoly;
    public final int primitive;
    public final int size;
    public final int generatorBase;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];

        // Each step multiplies by the generator: shift left, and reduce by the polynomial on
        // overflow. For FIELD_16 (0x13) the values run 1, 2, 4, 8, then 16 becomes (16 ^ 0x13) &
        // 15 = 3.
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        // The last exponent entry repeats 1 for a primitive polynomial, so stopping one early
        // keeps logTable[1] at 0. logTable[0] is never set and is not used.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zeroPoly = new GaloisPoly(this, new int[]{0});
    }

    public final int multiply(int a, int b) {
        // Zero has no logarithm, so it is handled before the table lookup.
        if (a == 0 || b == 0) {
            return 0;
        }
        // Logarithms add modulo size-1. In FIELD_16, 2 * 8 gives logs 1 + 3 = 4, and expTable[4] =
        // 3.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    @Override
    public String toString() {
        return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
    }
}
