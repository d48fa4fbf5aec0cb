package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import safeparcel.ParcelWriter;

/**
 * Extension carrying a single third party payment flag.
 */
public class GoogleThirdPartyPaymentExtension extends AbstractSafeParcelable {

    @NonNull
    public final boolean a;

    public GoogleThirdPartyPaymentExtension(boolean useThirdPartyPayments) {
        this.a = useThirdPartyPayments;
    }

    /**
     * Defines the equality of this object and the {@code other} object.
     *
     * other The object to compare this object to.
     * @return Whether this object is equivalent to the {@code other} object.
     */
    @Override
    public final boolean equals(@Nullable Object other) {
        if (!(other instanceof GoogleThirdPartyPaymentExtension)) {
            return false;
        }
        // Equality depends only on the flag, so every instance equals either the true one or the
        // false one.
        return this.a
                == ((GoogleThirdPartyPaymentExtension) other).a;
    }

    @Override
    public final int hashCode() {
        // The flag is boxed into the array. This gives 31 + 1231 = 1262 for true and 31 + 1237 =
        // 1268 for false.
        return Arrays.hashCode(new Object[] { a });
    }

    @Override
    public final void writeToParcel(@NonNull Parcel out, int flags) {
        int headerPos = ParcelWriter.beginObjectHeader(20293, out);
        // Field 1 declares 4 bytes for the int written next: 1 for true, 0 for false.
        ParcelWriter.writeHeader(out, 1, 4);
        out.writeInt(a ? 1 : 0);
        ParcelWriter.finishObjectHeader(headerPos, out);
    }

    @NonNull
    public static final Parcelable.Creator<GoogleThirdPartyPaymentExtension> CREATOR =
            new fido.GoogleThirdPartyPaymentExtensionCreator();
}
