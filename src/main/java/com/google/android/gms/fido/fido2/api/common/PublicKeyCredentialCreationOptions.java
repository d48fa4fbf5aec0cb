/*
 * Immutable parcelable set of options for creating a credential: relying party and user entities,
 * a challenge, a list of parameters, and an optional timeout, exclusion list, selection criteria,
 * request id, token binding, conveyance preference and extensions. The constructor rejects nulls
 * in the first four and parses the conveyance preference string, turning a parse failure into
 * IllegalArgumentException. equals treats both lists as unordered collections, and hashCode hashes
 * them as sets to stay consistent with it. writeToParcel emits the values as fields 2 to 12 inside
 * one object header.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import common.ObjectUtils;

import fido.PublicKeyCredentialCreationOptionsCreator;

import safeparcel.ParcelWriter;

/**
 * Options for creating a public key credential.
 */
public class PublicKeyCredentialCreationOptions extends RequestOptions {

    @NonNull
    public final PublicKeyCredentialRpEntity a;
    @NonNull
    public final PublicKeyCredentialUserEntity b;
    @NonNull
    public final byte[] c;
    @NonNull
    public final List d;
    @Nullable
    public final Double e;
    @Nullable
    public final List f;
    @Nullable
    public final AuthenticatorSelectionCriteria g;
    /** Request identifier, or {@code null}. */
    @Nullable
    public final Integer h;
    @Nullable
    public final TokenBinding i;
    /**
     * The attestation conveyance preference, or {@code null} when not specified.
     */
    @Nullable
    public final AttestationConveyancePreference j;
    @Nullable
    public final AuthenticationExtensions k;

    /**
     * A constructor for a {@link PublicKeyCredentialCreationOptions}.
     * {@code rpEntity}, {@code accountEntity}, {@code challenge} and {@code parameters} must not be
     * null; a {@code conveyancePreference} that cannot be parsed causes an
     * {@link IllegalArgumentException}.
     */
    public PublicKeyCredentialCreationOptions(
            @NonNull PublicKeyCredentialRpEntity rpEntity,
            @NonNull PublicKeyCredentialUserEntity accountEntity,
            @NonNull byte[] challenge,
            @NonNull ArrayList parameters,
            @Nullable Double timeoutSeconds,
            @Nullable ArrayList excludeList,
            @Nullable AuthenticatorSelectionCriteria authenticatorSelection,
            @Nullable Integer requestId,
            @Nullable TokenBinding tokenBinding,
            @Nullable String conveyancePreference,
            @Nullable AuthenticationExtensions extensions) {
        // The four required arguments are checked in this order, so the first null among them is
        // the one that throws.
        if (rpEntity == null) {
            throw new NullPointerException("null reference");
        }
        this.a = rpEntity;
        if (accountEntity == null) {
            throw new NullPointerException("null reference");
        }
        this.b = accountEntity;
        if (challenge == null) {
            throw new NullPointerException("null reference");
        }
        this.c = challenge;
        if (parameters == null) {
            throw new NullPointerException("null reference");
        }
        // The caller's lists are kept by reference, not copied, so later changes to them alter
        // equals, hashCode and what is written to the parcel.
        this.d = parameters;
        this.e = timeoutSeconds;
        this.f = excludeList;
        this.g = authenticatorSelection;
        this.h = requestId;
        this.i = tokenBinding;
        // A null preference is left unspecified rather than parsed.
        if (conveyancePreference != null) {
            try {
                this.j = AttestationConveyancePreference.fromString(conveyancePreference);
            } catch (AttestationConveyancePreference.UnsupportedAttestationConveyancePreferenceException exception) {
                // The checked parse exception becomes unchecked, so callers see an
                // IllegalArgumentException with the parse exception as its cause.
                throw new IllegalArgumentException(exception);
            }
        } else {
            this.j = null;
        }
        this.k = extensions;
    }

    /**
     * Defines the equality of this object and the {@code other} object.
     *
     * @param other The object to compare this object to.
     * @return Whether this object is equivalent to the {@code other} object.
     */
    @Override
    public final boolean equals(@NonNull Object other) {
        if (!(other instanceof PublicKeyCredentialCreationOptions)) {
            return false;
        }
        PublicKeyCredentialCreationOptions that = (PublicKeyCredentialCreationOptions) other;
        if (!(ObjectUtils.equal(this.a, that.a) && ObjectUtils.equal(this.b, that.b))) {
            return false;
        }
        // The challenge is compared byte by byte.
        if (!Arrays.equals(this.c, that.c)) {
            return false;
        }
        // Parameters compare as unordered collections through mutual containsAll. For example, [A,
        // B] equals [B, A], and [A, A, B] equals [A, B] because duplicates are not counted.
        if (!(ObjectUtils.equal(this.e, that.e)
                && this.d.containsAll(that.d)
                && that.d.containsAll(this.d))) {
            return false;
        }
        // The exclusion lists must both be null, or both be non-null with the same elements in any
        // order; a null list never equals an empty one.
        if (!((this.f == null && that.f == null)
                || (this.f != null
                && that.f != null
                && this.f.containsAll(that.f)
                && that.f.containsAll(this.f)))) {
            return false;
        }
        // The remaining five optional values are compared last with ObjectUtils.equal; each check
        // above returns false early on the first mismatch.
        return ObjectUtils.equal(this.g, that.g)
                && ObjectUtils.equal(this.h, that.h)
                && ObjectUtils.equal(this.i, that.i)
                && ObjectUtils.equal(this.j, that.j)
                && ObjectUtils.equal(this.k, that.k);
    }

    /**
     * Fields may be null.
     */
    @Override
    public final int hashCode() {
        // Lists are hashed as HashSets so that order and duplicates, which equals ignores, do not
        // change the hash; a null exclusion list contributes null.
        return Arrays.hashCode(new Object[]{
                a,
                b,
                Integer.valueOf(Arrays.hashCode(c)),
                new HashSet(d),
                e,
                f == null ? null : new HashSet(f),
                g,
                h,
                i,
                j,
                k
        });
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        int headerPos = ParcelWriter.beginObjectHeader(20293, parcel);
        // Field ids run from 2 to 12 in constructor order; nested parcelables are passed the
        // caller's flags.
        ParcelWriter.writeParcelable(parcel, 2, this.a, flags, false);
        ParcelWriter.writeParcelable(parcel, 3, this.b, flags, false);
        ParcelWriter.writeByteArray(parcel, 4, this.c, false);
        ParcelWriter.writeTypedList(parcel, 5, this.d, false);
        ParcelWriter.writeDouble(parcel, 6, this.e);
        ParcelWriter.writeTypedList(parcel, 7, this.f, false);
        ParcelWriter.writeParcelable(parcel, 8, this.g, flags, false);
        ParcelWriter.writeInteger(parcel, 9, this.h);
        ParcelWriter.writeParcelable(parcel, 10, this.i, flags, false);
        // The conveyance preference is written as its string form, or null when unspecified.
        ParcelWriter.writeString(parcel, 11, this.j == null ? null : this.j.toString(), false);
        ParcelWriter.writeParcelable(parcel, 12, this.k, flags, false);
        ParcelWriter.finishObjectHeader(headerPos, parcel);
    }

    @NonNull
    public static final Parcelable.Creator<PublicKeyCredentialCreationOptions> CREATOR = new PublicKeyCredentialCreationOptionsCreator();
}
