/*
 * Converts one upstream item into another according to the kind given at construction, acting as
 * one mapping function shared by several reactive chains. Kinds 0, 2 and 3 return plain values: a
 * guide banner list, or a failed BaseInfo built from an error. Kind 1, kind 4 and any other kind
 * wrap their result in an ApiObservable. Input is cast without checks, so each kind must be paired
 * with the matching source type.
 */
package com.zalnotix.app.splash.presenter;

import reactive.ApiObservable;

import com.google.gson.JsonObject;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ErrorMessageUtils;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.core.model.UserMixModel;
import com.zalnotix.module.core.socket.WebSocketManager;

import app.pref.RequestHeaders;
import app.devicetoken.DeviceTokenRegistrar;
import network.NetworkErrorChecker;

import functions.Mapper;

public final class ResponseMapper
        implements Mapper {
    // 选择具体的转换逻辑
    public final int kind;

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object source) {
        Object object;
        switch (this.kind) {
            // 运营 banner 转为引导页 banner
            case 0: {
                // May return null when the response carries no banners.
                return GuidePresenter.toGuideBanners((BaseInfo) source);
            }
            // 保存 deviceId 并连接 WebSocket，随后请求 device token
            case 1: {
                BaseInfo baseInfo = (BaseInfo) source;
                if (baseInfo.isSuccessful()) {
                    // The deviceId header is stored before the socket connects and before the
                    // device token is requested.
                    String deviceId = ((JsonObject) baseInfo.getValue()).get("deviceId").getAsString();
                    RequestHeaders.setHeader("deviceId", deviceId);
                    WebSocketManager.getInstance().connect(true);
                    object = DeviceTokenRegistrar.obtainDeviceToken();
                } else {
                    // A failed response still yields one item, an empty string, in place of a
                    // token.
                    object = ApiObservable.just("");
                }
                return object;
            }
            // 异常转为失败结果
            case 2: {
                Throwable throwable = (Throwable) source;
                BaseInfo baseInfo = android.support.v4.media.c_2.d(false);
                // An error the checker reports as a network error gets code 404, and any other
                // error gets 0; both keep the readable message.
                baseInfo.setErrCode(NetworkErrorChecker.isNetworkError(throwable) ? 404 : 0);
                baseInfo.setMessage(ErrorMessageUtils.getErrorMessage(throwable));
                return baseInfo;
            }
            // 异常转为失败结果
            case 3: {
                Throwable throwable = (Throwable) source;
                BaseInfo baseInfo = android.support.v4.media.c_2.d(false);
                // Same conversion as kind 2.
                baseInfo.setErrCode(NetworkErrorChecker.isNetworkError(throwable) ? 404 : 0);
                baseInfo.setMessage(ErrorMessageUtils.getErrorMessage(throwable));
                return baseInfo;
            }
            // 用户信息转换为 UserInfo
            case 4: {
                BaseInfo baseInfo = (BaseInfo) source;
                if (!baseInfo.isSuccessful()) {
                    // Only the message and error code are carried over; the failed response's
                    // value is dropped.
                    BaseInfo failedInfo = android.support.v4.media.c_2.d(false);
                    failedInfo.setMessage(baseInfo.getMessage());
                    failedInfo.setErrCode(baseInfo.getErrCode());
                    object = ApiObservable.just(failedInfo);
                } else {
                    UserMixModel userMixModel = (UserMixModel) baseInfo.getValue();
                    BaseInfo userInfo = android.support.v4.media.c_2.d(true);
                    userInfo.setErrCode(baseInfo.getErrCode());
                    userInfo.setMessage(baseInfo.getMessage());
                    // With no value, the success result leaves its value unset instead of
                    // converting null.
                    if (userMixModel != null) {
                        userInfo.setValue(UserInfo.StaticParams.mixToModel(userMixModel));
                    }
                    object = ApiObservable.just(userInfo);
                }
                return object;
            }
            // 失败时保留原始信息，成功时只保留成功状态
            default: {
                BaseInfo baseInfo = (BaseInfo) source;
                if (!baseInfo.isSuccessful()) {
                    // Unlike kind 4, a failure here keeps the original value along with its
                    // message and code.
                    BaseInfo failedInfo = new BaseInfo<>();
                    failedInfo.setValue(baseInfo.getValue());
                    failedInfo.setMessage(baseInfo.getMessage());
                    failedInfo.setErrCode(baseInfo.getErrCode());
                    object = ApiObservable.just(failedInfo);
                } else {
                    // Success keeps only the flag; the response's value, message and code are
                    // dropped.
                    BaseInfo successInfo = new BaseInfo<>();
                    successInfo.setSuccessful(true);
                    object = ApiObservable.just(successInfo);
                }
                return object;
            }
        }
    }
}
