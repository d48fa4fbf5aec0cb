/*
 * Parcelable description of where a notification should lead, so that it can be passed through an
 * Android Parcel. writeToParcel and the Parcel constructor handle the same seven fields in the
 * same order. CREATOR uses that constructor to rebuild single instances and allocates arrays.
 */
package com.zalnotix.module.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NotifyPath implements Parcelable {
    public int notifyStatus;//取值见 NotifyStatus
    public String originalPath;//原始路径
    public String path;//跳转任意文的路径,当notifytStatus == 1时有效
    public String id;//通知ID
    public String type;//消息类型
    public String params;//确定跳转类型的参数
    public String isLive = "";//账户类型 (true：实盘；false：模拟；“”:不做验证)

    public static String DEMO = "false";
    public static String LIVE = "true";


    /**
     * Passing null for isLiveStr replaces the empty-string default.
     */
    public NotifyPath(int notifyStatus, String originalPath, String path, String id, String type, String params, String isLiveStr) {
        this.notifyStatus = notifyStatus;
        this.originalPath = originalPath;
        this.path = path;
        this.id = id;
        this.type = type;
        this.params = params;
        this.isLive = isLiveStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match NotifyPath(Parcel) exactly. Adding or reordering a field on one
        // side only would shift every later read.
        dest.writeInt(notifyStatus);
        dest.writeString(originalPath);
        dest.writeString(path);
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(params);
        dest.writeString(isLive);
    }

    /**
     * originalPath, type and params stay null, and isLive keeps its empty-string default.
     */
    public NotifyPath(int notifyStatus, String path, String id) {
        this.notifyStatus = notifyStatus;
        this.path = path;
        this.id = id;
    }


    /**
     * The default is a path that goes nowhere: status NOTHING and an empty path, with id and the
     * other strings left null.
     */
    public NotifyPath() {
        this.notifyStatus = NotifyStatus.NOTHING;
        this.path = "";
    }

    public NotifyPath(Parcel source) {
        notifyStatus = source.readInt();
        originalPath = source.readString();
        path = source.readString();
        id = source.readString();
        type = source.readString();
        params = source.readString();
        isLive = source.readString();
    }

    public static final Creator<NotifyPath> CREATOR = new Creator<NotifyPath>() {
        @Override
        public NotifyPath createFromParcel(Parcel source) {
            return new NotifyPath(source);
        }

        @Override
        public NotifyPath[] newArray(int size) {
            return new NotifyPath[size];
        }
    };
}
