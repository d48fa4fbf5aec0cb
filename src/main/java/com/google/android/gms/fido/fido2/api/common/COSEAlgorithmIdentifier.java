package com.google.android.gms.fido.fido2.api.common;

import app.splash.MiscUtils;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;

import fido.CoseAlgorithm;
import fido.ExtendedCoseAlgorithm;

/**
 * Wraps a COSE algorithm, identified by its integer value.
 */
public class COSEAlgorithmIdentifier implements Parcelable {

    /** The wrapped algorithm. */
    @NonNull
    public a_2 a;

    /**
     * Looks up the algorithm with the given integer value. The legacy RS1 value maps to RS1.
     *
     * @param algoValue The integer value of the algorithm.
     * @return The {@link COSEAlgorithmIdentifier} corresponding to the {@code algoValue}.
     * @throws UnsupportedAlgorithmIdentifierException When {@code algoValue} is not a supported
     *         algorithm.
     */
    @NonNull
    public static COSEAlgorithmIdentifier a(
            int algoValue) throws UnsupportedAlgorithmIdentifierException {
        // The lookup tries the legacy RS1 value first, then CoseAlgorithm, then
        // ExtendedCoseAlgorithm. The first match wins, so a value found in both enums resolves to
        // the CoseAlgorithm constant.
        a_2 algorithm = null;
        // The legacy value is mapped to RS1. An identifier built from either value therefore holds
        // RS1 and compares equal.
        if (algoValue == CoseAlgorithm.LEGACY_RS1.getAlgoValue()) {
            algorithm = CoseAlgorithm.RS1;
        } else {
            for (CoseAlgorithm candidate : CoseAlgorithm.values()) {
                if (candidate.getAlgoValue() == algoValue) {
                    algorithm = candidate;
                    break;
                }
            }
            if (algorithm == null) {
                for (ExtendedCoseAlgorithm candidate : ExtendedCoseAlgorithm.values()) {
                    if (candidate.getAlgoValue() == algoValue) {
                        algorithm = candidate;
                        break;
                    }
                }
                if (algorithm == null) {
                    throw new UnsupportedAlgorithmIdentifierException(algoValue);
                }
            }
        }
        COSEAlgorithmIdentifier result = new COSEAlgorithmIdentifier();
        if (algorithm == null) {
            throw new NullPointerException("null reference");
        }
        result.a = algorithm;
        return result;
    }

    /**
     * Defines the equality of this object and the {@code other} object.
     *
     * other The object to compare this object to.
     * @return Whether this object is equivalent to the {@code other} object.
     */
    @Override
    public final boolean equals(@NonNull Object other) {
        if (!(other instanceof COSEAlgorithmIdentifier)) {
            return false;
        }
        // Equality compares only the integer algorithm values, not the constants themselves.
        return this.a.getAlgoValue() == ((COSEAlgorithmIdentifier) other).a.getAlgoValue();
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { a });
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        // The parcel holds only the integer value; the algorithm constant itself is not written.
        dest.writeInt(a.getAlgoValue());
    }

    @NonNull
    public static final Parcelable.Creator<COSEAlgorithmIdentifier> CREATOR = new g_2();

    /**
     * Constructs a {@link UnsupportedAlgorithmIdentifierException}.
     *
     * algoValue The unsupported algorithm's integer value.
     */
    public static class UnsupportedAlgorithmIdentifierException extends Exception {
        public UnsupportedAlgorithmIdentifierException(int algoValue) {
            super(MiscUtils.concatWithInt("Algorithm with COSE value ", algoValue, " not supported"));
        }
    }
}
