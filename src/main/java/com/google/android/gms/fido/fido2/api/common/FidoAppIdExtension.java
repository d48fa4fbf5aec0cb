package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import fido.FidoAppIdExtensionCreator;

import safeparcel.ParcelWriter;

/**
 * Extension carrying an app ID.
 */
public class FidoAppIdExtension extends AbstractSafeParcelable {

    /** The app ID. */
    @NonNull
    public final String a;

    /**
     * A null app ID is rejected here. This lets equals and hashCode use a without null checks.
     */
    public FidoAppIdExtension(@NonNull String appId) {
        if (appId == null) {
            throw new NullPointerException("null reference");
        }
        this.a = appId;
    }

    /**
     * Defines the equality of this object and the {@code other} object.
     *
     * other The object to compare this object to.
     * @return Whether this object is equivalent to the {@code other} object.
     */
    @Override
    public final boolean equals(@NonNull Object other) {
        if (!(other instanceof FidoAppIdExtension)) {
            return false;
        }
        FidoAppIdExtension that = (FidoAppIdExtension) other;
        // This is an exact string comparison, so differences in case or whitespace make two
        // extensions unequal.
        return this.a.equals(that.a);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { a });
    }

    @Override
    public final void writeToParcel(@NonNull Parcel out, int flags) {
        int headerPos = ParcelWriter.beginObjectHeader(20293, out);
        // The app ID is field id 2. This writer uses no field id 1.
        ParcelWriter.writeString(out, 2, a, false);
        ParcelWriter.finishObjectHeader(headerPos, out);
    }

    @NonNull
    public static final Parcelable.Creator<FidoAppIdExtension> CREATOR = new FidoAppIdExtensionCreator();
}
