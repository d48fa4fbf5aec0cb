/*
 * Immutable parcelable record of a credential: two optional strings, an optional and a required
 * byte array, and two flags, all set once by the constructor. Equality and hashing compare the
 * arrays by content, and writeToParcel writes the six values as fields 1 to 6 inside one object
 * header.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import common.ObjectUtils;

import fido.FidoCredentialDetailsCreator;

import safeparcel.ParcelWriter;

/**
 * Details of a stored credential; the fields follow the constructor's argument order.
 */
public class FidoCredentialDetails extends AbstractSafeParcelable {

    @Nullable
    public final String a;
    @Nullable
    public final String b;
    @Nullable
    public final byte[] c;
    @NonNull
    public final byte[] d;
    public final boolean e;
    public final boolean f;

    public FidoCredentialDetails(@Nullable String rpId,
            @Nullable String userId,
            @Nullable byte[] attestationData,
            @NonNull byte[] credentialId,
            boolean isResident,
            boolean isVerified) {
        // Arguments are stored as given; the arrays are kept by reference, not copied, so later
        // changes to them by the caller show through in equals, hashCode and the parcel.
        this.a		  = rpId;
        this.b		  = userId;
        this.c = attestationData;
        this.d	= credentialId;
        this.e	  = isResident;
        this.f	  = isVerified;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (!(other instanceof FidoCredentialDetails)) {
            return false;
        }
        FidoCredentialDetails that = (FidoCredentialDetails) other;
        // Byte arrays are compared with Arrays.equals, so two instances built from distinct arrays
        // holding the same bytes are equal.
        return ObjectUtils.equal(this.a, that.a)
                && ObjectUtils.equal(this.b, that.b)
                && Arrays.equals(this.c, that.c)
                && Arrays.equals(this.d, that.d)
                && this.e == that.e
                && this.f == that.f;
    }

    @Override
    public final int hashCode() {
        // Array hashes are taken by content to match equals; the two booleans are boxed into the
        // Object array.
        return Arrays.hashCode(new Object[] {
                a, b, Arrays.hashCode(c), Arrays.hashCode(d), e, f
        });
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        int headerPos = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeString(dest, 1, this.a, false);
        ParcelWriter.writeString(dest, 2, this.b, false);
        ParcelWriter.writeByteArray(dest, 3, this.c, false);
        ParcelWriter.writeByteArray(dest, 4, this.d, false);
        // Each flag is written as a field header followed by an int, 1 for true and 0 for false.
        ParcelWriter.writeHeader(dest, 5, 4);
        dest.writeInt(this.e ? 1 : 0);
        ParcelWriter.writeHeader(dest, 6, 4);
        dest.writeInt(this.f ? 1 : 0);
        ParcelWriter.finishObjectHeader(headerPos, dest);
    }

    @NonNull
    public static final Parcelable.Creator<FidoCredentialDetails> CREATOR = new FidoCredentialDetailsCreator();
}
