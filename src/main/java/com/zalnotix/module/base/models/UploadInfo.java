/*
 * Holds one upload item (display and full names, upload id, local path, a flag and a size) and
 * lets Android pass it between components as a Parcelable. writeToParcel and the Parcel
 * constructor are a pair: fields are written and read back in one fixed order, so both must change
 * together.
 */
package com.zalnotix.module.base.models;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadInfo implements Parcelable {
    public String displayName;
    public String uploadId;
    public String originalFullName;
    public String realFullName;
    public String filePath;
    public boolean isAdd;
    public int size;


    public UploadInfo() {
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray returns a null-filled array of
     * the requested length.
     */
    public static final Creator<UploadInfo> CREATOR = new Creator<UploadInfo>() {
        @Override
        public UploadInfo createFromParcel(Parcel in) {
            return new UploadInfo(in);
        }

        @Override
        public UploadInfo[] newArray(int size) {
            return new UploadInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.displayName);
        parcel.writeString(this.uploadId);
        parcel.writeString(this.originalFullName);
        parcel.writeString(this.realFullName);
        parcel.writeString(this.filePath);
        // The boolean travels as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        parcel.writeByte(this.isAdd ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.size);
    }

    /**
     * Sets only filePath and isAdd, so the names and id stay null and size stays 0.
     */
    public UploadInfo(String url, boolean isAdd) {
        this.filePath = url;
        this.isAdd = isAdd;
    }

    public UploadInfo(Parcel in) {
        this.displayName = in.readString();
        this.uploadId = in.readString();
        this.originalFullName = in.readString();
        this.realFullName = in.readString();
        this.filePath = in.readString();
        this.isAdd = in.readByte() != 0;
        this.size = in.readInt();
    }
}
