/*
 * Builds new colour-correction objects with the same values as given ones, so a snapshot does not
 * hold the instances stored by the collector. copyColorTransform moves the nine matrix entries
 * through an array, and copyColorGains copies the four channel gains.
 */
package ixrerex.camerax;

import android.hardware.camera2.params.ColorSpaceTransform;
import android.hardware.camera2.params.RggbChannelVector;
import android.util.Rational;

public abstract class CaptureResultCopies {

    public static final ColorSpaceTransform copyColorTransform(ColorSpaceTransform transform) {
        Rational[] elements = new Rational[9];

        for (int i = 0; i < 9; ++i) {
            // Every slot holds Rational.ZERO before copyElements writes the nine matrix entries
            // from offset 0.
            elements[i] = Rational.ZERO;
        }

        transform.copyElements(elements, 0);
        return new ColorSpaceTransform(elements);
    }

    public static final RggbChannelVector copyColorGains(RggbChannelVector gains) {
        return new RggbChannelVector(gains.getRed(), gains.getGreenEven(), gains.getGreenOdd(), gains.getBlue());
    }

}
