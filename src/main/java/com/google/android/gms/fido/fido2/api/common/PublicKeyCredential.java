/*
 * Immutable parcelable credential result that holds an id, a type, raw id bytes, exactly one of an
 * attestation, assertion or error response, optional client extension outputs and an optional
 * attachment string. The constructor enforces the one-response rule before storing anything.
 * equals and hashCode cover every field, with the raw bytes compared by content. writeToParcel
 * emits the fields as ids 1 to 8 inside one object header.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import common.Checks;
import common.ObjectUtils;

import fido.PublicKeyCredentialCreator;

import safeparcel.ParcelWriter;

/**
 * A public key credential holding exactly one of an attestation, an assertion or an error response.
 */
public class PublicKeyCredential extends AbstractSafeParcelable {

    @NonNull
    public final String a;
    @NonNull
    public final String b;
    @NonNull
    public final byte[] c;
    @Nullable
    public final AuthenticatorAttestationResponse d;
    @Nullable
    public final AuthenticatorAssertionResponse e;
    @Nullable
    public final AuthenticatorErrorResponse f;
    @Nullable
    public final AuthenticationExtensionsClientOutputs g;
    @Nullable
    public final String h;

    /**
     * Constructs a {@link PublicKeyCredential}; exactly one of the three responses must be non-null.
     */
    public PublicKeyCredential(
            @NonNull String id,
            @NonNull String type,
            @NonNull byte[] rawId,
            @Nullable AuthenticatorAttestationResponse response,
            @Nullable AuthenticatorAssertionResponse assertionResponse,
            @Nullable AuthenticatorErrorResponse errorResponse,
            @Nullable AuthenticationExtensionsClientOutputs clientExtensionResults,
            @Nullable String attachment) {
        // Exactly one response may be non-null. An attestation plus an assertion fails this check,
        // and so do three nulls, before any field is assigned.
        Checks.checkArgument(
                (response != null && assertionResponse == null && errorResponse == null)
                        || (response == null && assertionResponse != null && errorResponse == null)
                        || (response == null && assertionResponse == null && errorResponse != null));
        // The rawId array is stored by reference, not copied, so later changes to it by the caller
        // show through in equals, hashCode and the parcel.
        this.a = id;
        this.b = type;
        this.c = rawId;
        this.d = response;
        this.e = assertionResponse;
        this.f = errorResponse;
        this.g = clientExtensionResults;
        this.h = attachment;
    }

    /**
     * Defines the equality of this object and the {@code other} object.
     *
     * other The object to compare this object to.
     * @return Whether this object is equivalent to the {@code other} object.
     */
    @Override
    public final boolean equals(@Nullable Object other) {
        if (!(other instanceof PublicKeyCredential)) {
            return false;
        }
        PublicKeyCredential that = (PublicKeyCredential) other;
        // The raw id is compared by content with Arrays.equals; the responses, extension outputs
        // and attachment are compared with ObjectUtils.equal.
        return ObjectUtils.equal(this.a, that.a)
                && ObjectUtils.equal(this.b, that.b)
                && Arrays.equals(this.c, that.c)
                && ObjectUtils.equal(this.d, that.d)
                && ObjectUtils.equal(this.e, that.e)
                && ObjectUtils.equal(this.f, that.f)
                && ObjectUtils.equal(this.g, that.g)
                && ObjectUtils.equal(this.h, that.h);
    }

    /**
     * Fields may be null.
     */
    @Override
    public final int hashCode() {
        // The raw id contributes its content hash, consistent with equals. The assertion response
        // is listed before the attestation response; this affects the hash value but not its
        // agreement with equals.
        return Arrays
                .hashCode(
                        new Object[] {
                                this.a,
                                this.b,
                                Arrays.hashCode(this.c),
                                this.e,
                                this.d,
                                this.f,
                                this.g,
                                this.h
                        });
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        // Fields are written in constructor order as ids 1 to 8. The three responses and the
        // extension outputs each get their own id, 4 to 7, and are passed the caller's flags.
        int headerPos = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeString(dest, 1, this.a, false);
        ParcelWriter.writeString(dest, 2, this.b, false);
        ParcelWriter.writeByteArray(dest, 3, this.c, false);
        ParcelWriter.writeParcelable(dest, 4, this.d, flags, false);
        ParcelWriter.writeParcelable(dest, 5, this.e, flags, false);
        ParcelWriter.writeParcelable(dest, 6, this.f, flags, false);
        ParcelWriter.writeParcelable(dest, 7, this.g, flags, false);
        ParcelWriter.writeString(dest, 8, this.h, false);
        ParcelWriter.finishObjectHeader(headerPos, dest);
    }

    @NonNull
    public static final Parcelable.Creator<PublicKeyCredential> CREATOR = new PublicKeyCredentialCreator();
}
