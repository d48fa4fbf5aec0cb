package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import common.ObjectUtils;

import fido.AuthenticatorSelectionCriteriaCreator;

import safeparcel.ParcelWriter;

/**
 * Authenticator selection criteria used by {@link PublicKeyCredentialCreationOptions}.
 */
public class AuthenticatorSelectionCriteria extends AbstractSafeParcelable {

    /** The attachment modality, or {@code null} when not specified. */
    @Nullable
    public final Attachment a;
    /** The resident key requirement, or {@code null} when not specified. */
    @Nullable
    public final ResidentKeyRequirement d;
    /** Whether a resident key is required, or {@code null} when not specified. */
    @Nullable
    public final Boolean b;
    /**
     * c holds the parsed userVerificationString, or null when that argument was null.
     */
    @Nullable
    public final zzat c;

    /**
     * A constructor for {@link AuthenticatorSelectionCriteria}. Each string may be {@code null};
     * a string that cannot be parsed causes an {@link IllegalArgumentException}.
     */
    public AuthenticatorSelectionCriteria(
            @Nullable String attachmentString,
            @Nullable Boolean requireResidentKey,
            @Nullable String userVerificationString,
            @Nullable String residentKeyRequirementString) {
        // Null arguments stay null and are never parsed. Any parse failure is rethrown unchecked,
        // so callers never handle the three checked exception types.
        try {
            this.a = (attachmentString == null ? null : Attachment.fromString(attachmentString));
            this.b = requireResidentKey;
            this.c = (userVerificationString == null
                    ? null : zzat.zza(userVerificationString));
            this.d = residentKeyRequirementString == null
                    ? null : ResidentKeyRequirement.fromString(residentKeyRequirementString);
        } catch (Attachment.UnsupportedAttachmentException
                | zzas
                | ResidentKeyRequirement.UnsupportedResidentKeyRequirementException exception) {
            throw new IllegalArgumentException(exception);
        }
    }

    /**
     * Defines the equality of this object and the {@code other} object. Fields may be equal and null.
     *
     * other The object to compare this object to.
     * @return Whether this object is equivalent to the {@code other} object.
     */
    @Override
    public final boolean equals(@NonNull Object other) {
        if (!(other instanceof AuthenticatorSelectionCriteria)) {
            return false;
        }
        AuthenticatorSelectionCriteria that = (AuthenticatorSelectionCriteria) other;
        return ObjectUtils.equal(this.a, that.a)
                && ObjectUtils.equal(this.b, that.b)
                && ObjectUtils.equal(this.c, that.c)
                && ObjectUtils.equal(this.d, that.d);
    }

    /**
     * Fields may be null
     */
    @Override
    public final int hashCode() {
        // Arrays.hashCode accepts null elements, so unset fields hash without error.
        return Arrays.hashCode(new Object[]{
                a,
                b,
                c,
                d
        });
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        // Field ids 2 to 5 carry attachment, requireResidentKey, user verification and resident
        // key requirement. The creator that reads the parcel must use the same ids.
        int headerPos = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeString(dest, 2, this.a == null ? null : a.toString(), false);
        // The optional Boolean is only written when present.
        if (this.b != null) {
            // The field 3 header declares a 4-byte payload, matching the single int written next:
            // 1 for true, 0 for false. A null b writes no field 3 at all.
            ParcelWriter.writeHeader(dest, 3, 4);
            dest.writeInt(this.b ? 1 : 0);
        }
        ParcelWriter.writeString(dest, 4, this.c == null ? null : c.toString(), false);
        ParcelWriter.writeString(dest, 5, this.d == null ? null : d.toString(), false);
        ParcelWriter.finishObjectHeader(headerPos, dest);
    }

    @NonNull
    public static final Parcelable.Creator<AuthenticatorSelectionCriteria> CREATOR =
            new AuthenticatorSelectionCriteriaCreator();
}
