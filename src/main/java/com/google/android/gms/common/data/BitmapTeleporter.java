/*
 * Parcelable holder for a version code a, a ParcelFileDescriptor b and a flags value c, read back
 * through the a_2 creator. writeToParcel writes three numbered fields, an int, the descriptor and
 * an int, between the start offset returned by x3.a_2.m and the closing call to x3.a_2.n.
 */
package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import v3.a_2;

import w3.k_2;

public class BitmapTeleporter extends AbstractSafeParcelable implements ReflectedParcelable {
    @NonNull
    public static final Parcelable.Creator<BitmapTeleporter> CREATOR = new a_2();
    public final int a;

    @Nullable
    public ParcelFileDescriptor b;

    public final int c;

    public BitmapTeleporter(int versionCode, ParcelFileDescriptor fileDescriptor, int flags) {
        this.a = versionCode;
        this.b = fileDescriptor;
        this.c = flags;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int writeFlags) {
        ParcelFileDescriptor descriptor = this.b;
        // b is null after one successful write because it is cleared below, so writing the same
        // object a second time takes this branch.
        if (descriptor == null) {
            k_2.i(null);
            throw null;
        } else {
            int start = x3.a_2.m(20293, parcel);
            // The field id is passed with 4, the byte size of the int written next; field 3
            // follows the same pattern.
            x3.a_2.o(parcel, 0x1, 4);
            parcel.writeInt(this.a);
            x3.a_2.g(parcel, 0x2, this.b, writeFlags | 0x1, false);
            x3.a_2.o(parcel, 0x3, 4);
            parcel.writeInt(this.c);
            // n receives the start offset returned by m, so the two calls must bracket all the
            // field writes.
            x3.a_2.n(start, parcel);
            // The descriptor is handed over only once
            this.b = null;
            return;
        }
    }
}
